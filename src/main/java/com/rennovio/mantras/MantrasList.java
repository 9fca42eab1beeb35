/*
 * Shows the mantras as a grid of name and image cells and opens the player screen for a tapped
 * cell. The tap hands its choice over by writing the position into the shared static
 * Constants.mantraNo before starting PlayMantra, which reads it while it is being created. Names
 * come from strArrNames and images from mantraImages, both indexed by grid position. onResume sets
 * the shared index back to 0 each time this screen returns to the front.
 */
package com.rennovio.mantras;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MantrasList extends Activity
{
	GridView gvMantras;
	MyCustomAdapter dataAdapter = null;
	ImageView ivRateus;
	/**
	 * Set by the first back press; once it is true, the next back press finishes the activity.
	 */
	boolean isBack=false;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mantras_list);
		// Keeps the display awake for as long as this window is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
		init();
	}

	private void init()
	{
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater mInflater = LayoutInflater.from(this);

		View mCustomView = mInflater
				.inflate(R.layout.custom_actionbar, null);
		// The default home icon and title are hidden, and the custom_actionbar view takes their
		// place. setDisplayShowCustomEnabled is needed for that view to be drawn.
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
		
		gvMantras=findViewById(R.id.PhoneImageGrid);
		ivRateus=findViewById(R.id.ivRateUs);
		ivRateus.setOnClickListener(new View.OnClickListener() 
		{
	      @Override
	      public void onClick(View view)
	      {
	         // The market: URI asks for the store listing of this app's own package. If no
	         // installed app can handle it, startActivity throws ActivityNotFoundException, and
	         // the catch turns that into a toast instead of a crash.
	         Uri uri = Uri.parse("market://details?id=" + getPackageName());
	         Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
	      try {
	      startActivity(myAppLinkToMarket);
	      } catch (ActivityNotFoundException e) {
	      Toast.makeText(MantrasList.this, " unable to find market app", Toast.LENGTH_LONG).show();
	       }
	      }
	    });
		setAdapter();
	}
	private void setAdapter()
	{
		//Array list of mantras
		  ArrayList<ModelRow> mantraRows = new ArrayList<ModelRow>();
		  ModelRow modelrow;
		  // getView reads mantraImages at the same positions, so it must be as long as strArrNames.
		  for(int i=0;i<Constants.strArrNames.length;++i)
		  {
			  
			  // Every row starts unselected, and nothing on this screen reads the flag.
			  modelrow=new ModelRow(Constants.strArrNames[i], false);
			  mantraRows.add(modelrow);
		  }

		//create an ArrayAdapter from the row list
		dataAdapter = new MyCustomAdapter(this,R.layout.row, mantraRows);

		// Assign adapter to GridView
		gvMantras.setAdapter(dataAdapter);

		gvMantras.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Log.e("Mantras", "Item selected "+Constants.strArrNames[position]);
				// This must be written before startActivity, because PlayMantra picks its title,
				// audio file and image from this value during onCreate. The position also indexes
				// strArrNames directly, which holds because the rows were added in array order.
				Constants.mantraNo=position;
				Intent intent=new Intent(MantrasList.this,PlayMantra.class);
				startActivity(intent);
				
			}
		});
	}

	private class MyCustomAdapter extends ArrayAdapter<ModelRow> 
	{

		private ArrayList<ModelRow> mantraRows;

		public MyCustomAdapter(Context context, int textViewResourceId,ArrayList<ModelRow> mantraRows) 
		{
			super(context, textViewResourceId, mantraRows);
			// The adapter keeps its own copy of the rows and getView reads only that copy. Rows
			// added or removed through the ArrayAdapter list afterwards never reach getView.
			this.mantraRows = new ArrayList<ModelRow>();
			this.mantraRows.addAll(mantraRows);
		}

		private class ViewHolder 
		{
			TextView title;
			ImageView iv;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			Log.v("ConvertView", String.valueOf(position));

			ViewHolder holder = null;

			// Row views are inflated and their child views looked up only when no recycled view is
			// offered. A recycled view brings its ViewHolder in its tag, so the findViewById calls
			// are skipped.
			if (convertView == null) 
			{
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.row, null);

				holder = new ViewHolder();
				holder.title = convertView.findViewById(R.id.txtTitleRow);
				holder.iv = convertView.findViewById(R.id.ivRow);
				
				convertView.setTag(holder);
			} 
			else 
			{
				holder = (ViewHolder) convertView.getTag();
			}

			ModelRow mantraRow = mantraRows.get(position);
			holder.title.setText(mantraRow.getName());
			// The image is chosen by position, not from the row, so row order must match
			// mantraImages.
			holder.iv.setImageResource(Constants.mantraImages[position]);
			return convertView;
		}
	}

	@Override
	public void onBackPressed()
	{
		if(isBack)
		{
			finish();
		}
		else
		{
			isBack=true;
			// The first press only warns; the flag makes the next press exit.
			Toast.makeText(this, "Press again to exit", Toast.LENGTH_LONG).show();
		}
		
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		
		// After coming back from PlayMantra, the shared index reads 0 until another cell is
		// tapped.
		Constants.mantraNo=0;
	}
}
