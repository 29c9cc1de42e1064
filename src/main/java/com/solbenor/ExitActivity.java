/*
 * Shows a full-screen, title-less exit screen, then closes it after a fixed delay using a handler
 * that runs on the main thread.
 */
package com.solbenor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class ExitActivity extends Activity {
	/**
	 * Created with the activity on the main thread, so the runnable posted below runs on that
	 * thread's looper.
	 */
	private Handler mHandler=new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_exit);
		
				// The exit screen shows for 3000 ms, then closes, which ends the app.
				mHandler.postDelayed(new Runnable(){
					public void run(){
						finish();
					}
				}, 3000);
	}

}
