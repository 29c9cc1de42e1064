/*
 * Shows a full-screen intro layout for five seconds, then opens QuizeActivity and finishes;
 * pressing back or destroying the activity removes the pending post, so the quiz does not open
 * afterwards.
 */
package com.solbenor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class SecondIntroActivity extends Activity {
	Intent i;
	private Handler mHandler=new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.second_intro_activity);
		
				mHandler.postDelayed(new Runnable(){
					public void run(){
						i=new Intent(SecondIntroActivity.this,QuizeActivity.class);
						startActivity(i);
						finish();
					}
				}, 5000);
	}
	public void onBackPressed(){
		super.onBackPressed();
		// Without removing the pending runnable, the quiz would still open five seconds in, even
		// after the user has left.
		mHandler.removeCallbacksAndMessages(null);
		finish();
	}
	protected void onDestroy(){
		super.onDestroy();
		mHandler.removeCallbacksAndMessages(null);
	}

}
