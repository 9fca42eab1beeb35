/*
 * Robolectric tests for the player screen. Each test opens it by tapping the grid, so the player
 * gets the same intent and Constants.mantraNo that a real tap would give it. The @Before hook
 * gives every media source a length of one second, so advancing the main looper by 1000 ms
 * completes exactly one play. The helpers read a view's drawable resource, text or colour. The
 * tests cover which asset is loaded, pause and resume, repeat counts with their tally, stop, and
 * the effect of pausing, resuming, going back and destroying the activity.
 */
package com.rennovio.mantras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayMantraTest
{
	/** Each play lasts one second; a data source is known by its offset, so each asset has its own. */
	@Before
	public void oneSecondSources()
	{
		// MediaInfo(1000, 0) means a 1000 ms duration with no preparation delay, so prepare
		// completes at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		// Assets can share one file descriptor, so each data source is keyed by its start offset;
		// an asset at offset X becomes the source "offset X", and two assets never collide.
		DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
	}

	/** Opens the player as the list does, by tapping grid item n. */
	static ActivityController<PlayMantra> open(int n) throws Exception
	{
		Activity list = MantrasListTest.launch();
		GridView grid = (GridView) list.findViewById(R.id.PhoneImageGrid);
		grid.performItemClick(grid.getAdapter().getView(n, null, grid), n, n);
		// The intent the list started becomes the player's intent, and setup() brings the player
		// to resumed.
		return Robolectric.buildActivity(PlayMantra.class, shadowOf(list).getNextStartedActivity()).setup();
	}

	static void click(Activity player, int id)
	{
		player.findViewById(id).performClick();
	}

	static ShadowMediaPlayer audio(PlayMantra player)
	{
		// mp is the player's own MediaPlayer field; its shadow exposes the state and data source
		// that the real class hides.
		return shadowOf(player.mp);
	}

	static int image(Activity player, int id)
	{
		return shadowOf(((ImageView) player.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static String text(Activity player, int id)
	{
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	static int colour(Activity player, int id)
	{
		return ((TextView) player.findViewById(id)).getCurrentTextColor();
	}

	static void finishPlays(int plays)
	{
		for (int i = 0; i < plays; i++)
		{
			// The clock moves in 1000 ms steps rather than one long step, so each completion
			// callback runs and can start the next play before time moves on; plays = 3 means
			// three separate completions.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		}
	}

	/** Count= 0, the play image and no option highlighted. */
	static void assertReset(PlayMantra player)
	{
		assertEquals("Count= 0", text(player, R.id.txtCountValue));
		assertEquals(R.mipmap.play, image(player, R.id.ivPlayPause));
		for (int id : new int[] {R.id.txtFirst, R.id.txtSecond, R.id.txtThird, R.id.txtFourth})
		{
			assertEquals(Color.BLACK, colour(player, id));
		}
	}

	@Test
	public void openingAMantraShowsItAndPlaysItsAsset() throws Exception
	{
		for (int n : new int[] {0, 21})
		{
			PlayMantra player = open(n).get();
			assertEquals(Constants.strArrNames[n], text(player, R.id.txtMantratitle));
			assertEquals(Constants.mantraImages[n], image(player, R.id.ivDashboardImage));
			click(player, R.id.ivPlayPause);
			// Assets are named by grid index, for example 21.mp3; the offset of that file rebuilds
			// the key the transform produced.
			long offset = player.getAssets().openFd(n + ".mp3").getStartOffset();
			assertEquals(DataSource.toDataSource("offset " + offset), audio(player).getDataSource());
			assertTrue(player.mp.isPlaying());
		}
	}

	@Test
	public void playPausesAndResumesWhereItStopped() throws Exception
	{
		PlayMantra player = open(3).get();
		click(player, R.id.ivPlayPause);
		assertTrue(player.mp.isPlaying());
		assertEquals(R.mipmap.pause, image(player, R.id.ivPlayPause));

		// Pausing 400 ms into a one-second play; the later check for position 400 shows that pause
		// keeps the position and does not rewind.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		click(player, R.id.ivPlayPause);
		assertEquals(State.PAUSED, audio(player).getState());
		assertEquals(R.mipmap.play, image(player, R.id.ivPlayPause));

		click(player, R.id.ivPlayPause);
		assertTrue(player.mp.isPlaying());
		assertEquals(400, player.mp.getCurrentPosition());
		assertEquals(R.mipmap.pause, image(player, R.id.ivPlayPause));
	}

	@Test
	public void repeatsTheChosenCountWithATally() throws Exception
	{
		PlayMantra player = open(5).get();
		click(player, R.id.llRepeatFirst);
		// The chosen repeat option turns #9c4a0d and the others stay black.
		assertEquals(Color.parseColor("#9c4a0d"), colour(player, R.id.txtFirst));
		assertEquals(Color.BLACK, colour(player, R.id.txtSecond));
		click(player, R.id.ivPlayPause);

		// With the first option, the tally reads 3 and audio is still running after three plays;
		// the fourth completion stops playback and resets the controls.
		finishPlays(3);
		assertEquals("Count= 3", text(player, R.id.txtCountValue));
		assertTrue(player.mp.isPlaying());
		finishPlays(1);
		assertFalse(player.mp.isPlaying());
		assertReset(player);

		// a count picked mid-play starts the tally again
		click(player, R.id.ivPlayPause);
		click(player, R.id.llRepeatFirst);
		// Two plays are counted under the first option before the fourth option is picked; one
		// more play then reads Count= 1, not 3, because the new choice restarts the tally.
		finishPlays(2);
		click(player, R.id.llRepeatfourth);
		assertEquals(Color.parseColor("#9c4a0d"), colour(player, R.id.txtFourth));
		assertEquals(Color.BLACK, colour(player, R.id.txtFirst));
		finishPlays(1);
		assertEquals("Count= 1", text(player, R.id.txtCountValue));
		assertTrue(player.mp.isPlaying());
	}

	@Test
	public void stopResetsAndPlayStartsAgain() throws Exception
	{
		PlayMantra player = open(2).get();
		click(player, R.id.llRepeatSecond);
		click(player, R.id.ivPlayPause);
		finishPlays(2);
		click(player, R.id.ivStop);
		assertFalse(player.mp.isPlaying());
		assertReset(player);

		click(player, R.id.ivPlayPause);
		assertTrue(player.mp.isPlaying());
		// After stop, play begins again from position 0 rather than where the audio was stopped.
		assertEquals(0, player.mp.getCurrentPosition());
	}

	@Test
	public void leavingStopsTheAudioAndComingBackResetsTheControls() throws Exception
	{
		ActivityController<PlayMantra> controller = open(7);
		PlayMantra player = controller.get();
		click(player, R.id.llRepeatThired);
		click(player, R.id.ivPlayPause);
		finishPlays(1);
		// Pausing the activity silences the audio, and resuming shows the reset controls rather
		// than the third option and tally chosen before.
		controller.pause();
		assertFalse(player.mp.isPlaying());
		controller.resume();
		assertReset(player);

		click(player, R.id.ivPlayPause);
		player.onBackPressed();
		assertTrue(player.isFinishing());
		assertFalse(player.mp.isPlaying());
		// n was 7, so reading 0 shows that back resets the shared mantraNo as well as stopping the
		// audio.
		assertEquals(0, Constants.mantraNo);

		// The shadow is kept before destroy so its state can still be read afterwards; END is the
		// state the shadow enters after release().
		ShadowMediaPlayer audio = audio(player);
		controller.pause().stop().destroy();
		assertEquals(State.END, audio.getState());
	}
}
