/*
 * Plays the mantra chosen on the list screen, using the index in Constants.mantraNo for its title,
 * its numbered asset file and its image. A play/pause button and a stop button drive one
 * MediaPlayer through the flags bPlay and bPause. Four repeat buttons set a target count.
 * onCompletion then counts each finished play and restarts the file until the count is passed,
 * after which everything returns to the idle state. Lifecycle callbacks stop and reset the player
 * on pause, and release it on destroy. onResume clears the counters and button state, so every
 * visit starts fresh.
 */
package com.rennovio.mantras;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

public class PlayMantra extends Activity implements View.OnClickListener , MediaPlayer.OnCompletionListener
{
	TextView txtFirst,txtSecond,txtThird,txtFourth, txtCountValue, txtMantraTitle;
	ImageView ivPlayPause,ivStop,ivDashboard,ivRateus;
	MediaPlayer mp;
	String strFileName="";
	LinearLayout llRepeatFirst,llRepeatSecond,llRepeatThired,llRepeatFourth;
	/**
	 * The repeat target is static, so every instance shares it. A value of 0 means no repeat was
	 * chosen, and the file then plays once.
	 */
	static int count=0;
	/**
	 * Counts the plays finished in the current run. onCompletion compares it against count.
	 */
	public int playedCount=0;
	/**
	 * When bPlay is true, the next tap starts or resumes playback. When bPause is true, the player
	 * is paused partway through, so start() continues from that point instead of reloading the
	 * file.
	 */
	boolean bPlay=true,bPause=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play);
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
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
		
		txtCountValue=findViewById(R.id.txtCountValue);
		txtMantraTitle=findViewById(R.id.txtMantratitle);
		txtFirst=findViewById(R.id.txtFirst);
		txtSecond=findViewById(R.id.txtSecond);
		txtThird=findViewById(R.id.txtThird);
		txtFourth=findViewById(R.id.txtFourth);
		llRepeatFirst=findViewById(R.id.llRepeatFirst);
		llRepeatSecond=findViewById(R.id.llRepeatSecond);
		llRepeatThired=findViewById(R.id.llRepeatThired);
		llRepeatFourth=findViewById(R.id.llRepeatfourth);
		ivDashboard=findViewById(R.id.ivDashboardImage);
		ivPlayPause=findViewById(R.id.ivPlayPause);
		ivStop=findViewById(R.id.ivStop);
		llRepeatFirst.setOnClickListener(this);
		llRepeatSecond.setOnClickListener(this);
		llRepeatThired.setOnClickListener(this);
		llRepeatFourth.setOnClickListener(this);
		ivPlayPause.setOnClickListener(this);
		ivStop.setOnClickListener(this);
		
			// The player is created once here. onResume replaces it only if it has been set to
			// null.
			mp=new MediaPlayer();
		
		
		 // An out-of-range mantraNo throws here, even though setFileNameAndImage falls back to
		 // index 0.
		 txtMantraTitle.setText(Constants.strArrNames[Constants.mantraNo]);
		 setFileNameAndImage();
		mp.setOnCompletionListener(this);
		
		ivRateus=findViewById(R.id.ivRateUs);
		// The shared action bar layout includes the rate button, which is hidden on this screen.
		ivRateus.setVisibility(View.INVISIBLE);
		
	
	}
	
	private void playAudio()
	{
		Log.e("PlayMantra", "play audio");
        try 
        {
        	 
        		// Files are named by mantra index, as set in setFileNameAndImage.
        		AssetFileDescriptor descriptor = getAssets().openFd(strFileName);
                // setDataSource works only on a player in the idle state. Every path here comes
                // from a new player, from stop() (which resets it) or from the reset in
                // onCompletion.
                mp.setDataSource(descriptor.getFileDescriptor(),descriptor.getStartOffset(),
                		descriptor.getLength());
	       		  descriptor.close();
	       	      // prepare() is synchronous, so it blocks the UI thread until the file is ready.
	       	      mp.prepare();
	       	      mp.start();
	       	      mp.setVolume(1.0f, 1.0f);
       		
       		
        	 
           
        } 
        catch (IllegalArgumentException e) 
        {
	           // Failures are printed and not rethrown, so the caller goes on and sets the pause
	           // icon regardless.
	           e.printStackTrace();
        } 
        catch (IllegalStateException e)
        {
	           e.printStackTrace();
        } 
        catch (IOException e) 
        {
	           e.printStackTrace(); 
        }
	}
	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.ivPlayPause:
			

						if(mp!=null)
						{
							if(bPlay)
							{
								bPlay=false;
								// Resuming from a pause calls start() on the prepared player. The
								// break leaves the switch before playAudio, which would otherwise
								// try to set a new data source on a player that is not idle.
								if(bPause)
								{
									bPause=false;
									mp.start();
									ivPlayPause.setImageResource(R.mipmap.pause);	
									break;
								}
								playAudio();
								ivPlayPause.setImageResource(R.mipmap.pause);
							}
							else
							{
								bPlay=true;
								bPause=true;
								// The playback position is kept, and bPause makes the next tap
								// resume from it.
								mp.pause();
								ivPlayPause.setImageResource(R.mipmap.play);
							}
									
							}
						
				
			 
			break;
		case R.id.ivStop:
			// Stop resets the player, the flags, both counters, the count label and all label
			// colours, the same as when a run of repeats ends.
			stop();
			bPlay=true;
			bPause=false;
			count=0;
			playedCount=0;
			ivPlayPause.setImageResource(R.mipmap.play);
			txtCountValue.setText("Count= "+0);
			txtFirst.setTextColor(Color.parseColor("#000000"));
			txtSecond.setTextColor(Color.parseColor("#000000"));
			txtThird.setTextColor(Color.parseColor("#000000"));
			txtFourth.setTextColor(Color.parseColor("#000000"));
			break;	
		case R.id.llRepeatFirst:
			
			// Each repeat option sets the target and restarts the count at 0, highlighting only
			// its own label. None of them starts playback; that still needs the play button.
			count=3;
			Log.e("PlayMantra", "11 clicked "+count);
			playedCount=0;
			txtFirst.setTextColor(Color.parseColor("#9c4a0d"));			
			txtSecond.setTextColor(Color.parseColor("#000000"));
			txtThird.setTextColor(Color.parseColor("#000000"));
			txtFourth.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.llRepeatSecond:
			
			count=21;
			Log.e("PlayMantra", "21 clicked "+count);
			playedCount=0;
			txtFirst.setTextColor(Color.parseColor("#000000"));			
			txtSecond.setTextColor(Color.parseColor("#9c4a0d"));
			txtThird.setTextColor(Color.parseColor("#000000"));
			txtFourth.setTextColor(Color.parseColor("#000000"));
			
			break;
		case R.id.llRepeatThired:
			
			count=51;
			Log.e("PlayMantra", "51 clicked "+count);
			playedCount=0;
			txtFirst.setTextColor(Color.parseColor("#000000"));			
			txtSecond.setTextColor(Color.parseColor("#000000"));
			txtThird.setTextColor(Color.parseColor("#9c4a0d"));
			txtFourth.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.llRepeatfourth:
			
			count=108;
			Log.e("PlayMantra", "108 clicked "+count);
			playedCount=0;
			txtFirst.setTextColor(Color.parseColor("#000000"));			
			txtSecond.setTextColor(Color.parseColor("#000000"));
			txtThird.setTextColor(Color.parseColor("#000000"));
			txtFourth.setTextColor(Color.parseColor("#9c4a0d"));
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		stop();
		// release() frees the player's native resources. mp is then set to null, so the null
		// checks in stop() and onClick skip it.
		mp.release();
		mp=null;

	}
	
	private void stop()
	{
		if(mp!=null)
		{
			if(mp.isPlaying())
			     mp.stop();
			// reset also when paused or completed so the next play can set the data source again
			mp.reset();
		}
		
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Because stop() resets the player, playback after returning restarts from the beginning
		// of the file rather than from where it was.
		stop();
		
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		// The repeat choice, the counters and the button state are cleared on every return to the
		// front, matching the reset that onPause applied to the player.
		count=0;
		playedCount=0;
		bPlay=true;
		bPause=false;
		
		if(mp==null)
		mp=new MediaPlayer();
		
		ivPlayPause.setImageResource(R.mipmap.play);
		txtCountValue.setText("Count= "+playedCount);
		txtFirst.setTextColor(Color.parseColor("#000000"));			
		txtSecond.setTextColor(Color.parseColor("#000000"));
		txtThird.setTextColor(Color.parseColor("#000000"));
		txtFourth.setTextColor(Color.parseColor("#000000"));
	}

	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// super.onBackPressed() finishes this activity. The shared index is then set back to 0,
		// and the player is stopped and reset.
		Constants.mantraNo=0;
		stop();
	}

	public void setFileNameAndImage()
	{
		// Each case maps the index n to asset "n.mp3" and mantraImages[n]; any other value falls
		// back to 0.
		switch (Constants.mantraNo)
		{
		case 0:
			strFileName="0.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[0]);
			break;
		case 1:
			strFileName="1.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[1]);
			break;
		case 2:
			strFileName="2.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[2]);
			break;
		case 3:
			strFileName="3.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[3]);
			break;
		case 4:
			strFileName="4.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[4]);
			break;
		case 5:
			strFileName="5.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[5]);
			break;
		case 6:
			strFileName="6.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[6]);
			break;
		case 7:
			strFileName="7.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[7]);
			break;
		case 8:
			strFileName="8.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[8]);
			break;
		case 9:
			strFileName="9.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[9]);
			break;
		case 10:
			strFileName="10.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[10]);
			break;
		case 11:
			strFileName="11.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[11]);
			break;
		case 12:
			strFileName="12.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[12]);
			break;
		case 13:
			strFileName="13.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[13]);
			break;
		case 14:
			strFileName="14.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[14]);
			break;
		case 15:
			strFileName="15.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[15]);
			break;
		case 16:
			strFileName="16.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[16]);
			break;
		case 17:
			strFileName="17.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[17]);
			break;
		case 18:
			strFileName="18.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[18]);
			break;
		case 19:
			strFileName="19.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[19]);
			break;
		case 20:
			strFileName="20.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[20]);
			break;
		case 21:
			strFileName="21.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[21]);
			break;

		default:
			strFileName="0.mp3";
			ivDashboard.setImageResource(Constants.mantraImages[0]);
			break;
		}
		
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer)
	{
		playedCount++;
		txtCountValue.setText("Count= "+playedCount);
		Log.e("PlayMantra", "on completion");
		Log.e("PlayMantra", "on completion playcount "+playedCount);
		Log.e("PlayMantra", "on completion count "+count);
		
		// Example with count 3: completions 1, 2 and 3 each restart the file, and the fourth goes
		// to the else branch, so the file plays four times. With count 0, the first completion
		// ends the run.
		if(playedCount<=count)
		{
			Log.e("PlayMantra", "on completion in if loop");
			mp.stop();
			// A completed player is not idle, so it has to be reset before playAudio can set its
			// data source again.
			mp.reset();
			playAudio();
		}
		else
		{
			// The run is over, so the screen returns to the same state the stop button leaves it
			// in.
			stop();
			bPlay=true;
			bPause=false;
			count=0;
			playedCount=0;
			ivPlayPause.setImageResource(R.mipmap.play);
			txtCountValue.setText("Count= "+0);
			txtFirst.setTextColor(Color.parseColor("#000000"));
			txtSecond.setTextColor(Color.parseColor("#000000"));
			txtThird.setTextColor(Color.parseColor("#000000"));
			txtFourth.setTextColor(Color.parseColor("#000000"));
		}
		
	}

}
