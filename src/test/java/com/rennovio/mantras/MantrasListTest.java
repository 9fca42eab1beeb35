/*
 * Robolectric tests that start the app the way a launcher does and check the list screen. The grid
 * holds 22 entries in the order of Constants.strArrNames, and the last one shows the gurugraha
 * image. A tap opens PlayMantra and leaves the tapped position in the static Constants.mantraNo.
 * The rate-us image opens a market listing, or shows a toast when nothing can handle that. Back
 * must be pressed twice to finish. PlayMantraTest reuses launch() so that both suites reach the
 * player along the same path.
 */
package com.rennovio.mantras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MantrasListTest
{
	/** Starts the app as a launcher does: the package manager's launch intent names the activity. */
	static Activity launch() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.rennovio.mantras");
		Class<? extends Activity> start =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives create, start and resume, so the layout is inflated before any test calls
		// findViewById.
		return Robolectric.buildActivity(start, intent).setup().get();
	}

	@Test
	public void launchShowsTheGridOfMantras() throws Exception
	{
		Activity list = launch();
		assertTrue(list instanceof MantrasList);
		GridView grid = (GridView) list.findViewById(R.id.PhoneImageGrid);
		ListAdapter adapter = grid.getAdapter();
		assertEquals(22, adapter.getCount());
		for (int i = 0; i < 22; i++)
		{
			assertEquals(Constants.strArrNames[i], ((ModelRow) adapter.getItem(i)).getName());
		}
		// A null convertView makes the adapter inflate a fresh row; position 21 is the last of the
		// 22 entries.
		View row = adapter.getView(21, null, grid);
		assertEquals("Guru", ((TextView) row.findViewById(R.id.txtTitleRow)).getText().toString());
		ImageView image = (ImageView) row.findViewById(R.id.ivRow);
		assertEquals(R.mipmap.gurugraha, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tappingAMantraOpensThePlayer() throws Exception
	{
		Activity list = launch();
		GridView grid = (GridView) list.findViewById(R.id.PhoneImageGrid);
		for (int position : new int[] {0, 21})
		{
			// The view, position and id are all passed, with the id simply set to the position,
			// just as a real tap on that cell would.
			grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
			Intent started = shadowOf(list).getNextStartedActivity();
			assertEquals(PlayMantra.class.getName(), started.getComponent().getClassName());
			// mantraNo is static, so each tap overwrites it; checking it after each of positions 0
			// and 21 shows that the last tap wins.
			assertEquals(position, Constants.mantraNo);
		}
	}

	@Test
	public void rateUsOpensTheStoreListingOrSaysNoStoreIsThere() throws Exception
	{
		Activity list = launch();
		list.findViewById(R.id.ivRateUs).performClick();
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("market://details?id=com.rennovio.mantras"), started.getData());

		// With activity checking on, startActivity throws ActivityNotFoundException when no
		// activity resolves the market intent, which drives the activity's fallback branch.
		shadowOf(list.getApplication()).checkActivities(true);
		list.findViewById(R.id.ivRateUs).performClick();
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
		// The failed lookup only shows a toast; it does not close the screen.
		assertFalse(list.isFinishing());
	}

	@Test
	public void backAsksOnceThenLeaves() throws Exception
	{
		Activity list = launch();
		// The first back press only warns, and the second one finishes.
		list.onBackPressed();
		assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(list.isFinishing());
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}
}
