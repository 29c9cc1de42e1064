/*
 * Displays the quiz result percentages left in QuizeActivity's static score and speed, then resets
 * them along with startTime so the next quiz starts from zero. Three image views act as buttons
 * through touch listeners: one opens ExitActivity, one restarts QuizeActivity, and one opens
 * ThumbActivity while keeping this screen. Each acts when the finger lifts and consumes every
 * touch event.
 */
package com.solbenor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class ShowResultActivity extends Activity {
	ImageView exit,textAgain,correctAns;
	TextView textScore,timeScore;
	Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.activity_show_result);
	exit=(ImageView)findViewById(R.id.exit);
	textAgain=(ImageView)findViewById(R.id.test_again);
	correctAns=(ImageView)findViewById(R.id.correct_ans);
	textScore=(TextView)findViewById(R.id.test_score);
	timeScore=(TextView)findViewById(R.id.time_score);
	// The pattern "##.##" prints at most two decimals and drops trailing zeros; for example,
	// 76.923… becomes "76.92" and 50.0 becomes "50".
	textScore.setText(new DecimalFormat("##.##").format(QuizeActivity.score)+" %");
	timeScore.setText(new DecimalFormat("##.##").format(QuizeActivity.speed)+" %");
	// Reset right after reading, so the values from this run do not carry over.
	QuizeActivity.score=0.0;
	QuizeActivity.startTime=0L;
	QuizeActivity.speed=0.0;
	exitClick(exit);
	testAgainClick(textAgain);
	correctAns(correctAns);
	}
	public void exitClick(ImageView exit){
		exit.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	            // The ACTION_DOWN branch is empty, but returning true still claims the gesture, so
	            // ACTION_UP reaches this listener.
	            if (event.getAction()==MotionEvent.ACTION_DOWN)
	            {
	            	
	            	
	            }
	            else if (event.getAction()==MotionEvent.ACTION_UP)
	            {
	            	intent=new Intent(ShowResultActivity.this,ExitActivity.class);
	            	startActivity(intent);
	            	finish();
	            	
	            }
	            return true;
	            
	        }
	    });
	}
	public void testAgainClick(ImageView test_again){
		test_again.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	            if (event.getAction()==MotionEvent.ACTION_DOWN)
	            {
	            	
	            	
	            }
	            else if (event.getAction()==MotionEvent.ACTION_UP)
	            {
	            	// Resets again before restarting, so the new quiz sees zero values even if
	            	// they changed after onCreate.
	            	QuizeActivity.score=0.0;
	            	QuizeActivity.startTime=0L;
	            	QuizeActivity.speed=0.0;
	            	intent=new Intent(ShowResultActivity.this,QuizeActivity.class);
	            	startActivity(intent);
	            	finish();
	            	
	            }
	            return true;
	            
	        }
	    });
	}
	public void correctAns(ImageView correct_ans){
		correct_ans.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	            if (event.getAction()==MotionEvent.ACTION_DOWN)
	            {
	            	
	            	
	            }
	            else if (event.getAction()==MotionEvent.ACTION_UP)
	            {
	            	intent=new Intent(ShowResultActivity.this,ThumbActivity.class);
	            	// There is no finish here, so Back from ThumbActivity returns to this result
	            	// screen.
	            	startActivity(intent);
	            	
	            }
	            return true;
	            
	        }
	    });
	}
}
