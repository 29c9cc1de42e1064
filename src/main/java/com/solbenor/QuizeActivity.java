/*
 * Runs a timed 26-question multiple-choice quiz in which each question is an image, shown in a
 * random order, with five option buttons A to E and a Next button. onCreate shuffles the order,
 * loads the question images with their correct letters, and starts a Handler-driven timer. onClick
 * records one letter for each shown question and moves on. The quiz ends when the 26th question is
 * confirmed or the timer reaches 20 minutes. Either ending calls testResult, which leaves
 * percentages in the static score and speed fields, then opens ShowResultActivity, which reads and
 * resets them. Back and the exit text both stop the timer and open ExitActivity.
 */
package com.solbenor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class QuizeActivity extends Activity implements View.OnClickListener {

	ImageView image;
	/**
	 * Holds the count of correct answers while testResult runs and the percentage afterwards; it
	 * is static so ShowResultActivity can read and reset it.
	 */
	public static double score = 0.0;
	TextView exitQuize;
	ImageButton A,B,C,D,E;
	TextView Next;
	/**
	 * Drawable ids of the question images, in the same order as ansList, so index k in both lists
	 * refers to one question.
	 */
	ArrayList<Integer> question=new ArrayList<Integer>();
	public static ArrayList<String> ansList=new ArrayList<String>();
	/**
	 * Letter chosen for each displayed position, stored at index reselect; cleared in onCreate.
	 */
	public static ArrayList<String> selectedAns=new ArrayList<String>();
	TextView tvQuestion;
	/**
	 * Position in the shuffled order of the question on screen, from 0 to 25.
	 */
	int nextQuestn=0;
	/**
	 * Index into selectedAns for the current question; it moves in step with nextQuestn.
	 */
	int reselect=0;
	/**
	 * Number of questions confirmed with Next, used for the speed percentage.
	 */
	double quesSelected=0.0;
	/**
	 * Whether the current question already has a letter in selectedAns, so a second choice
	 * replaces it instead of adding another entry.
	 */
	boolean selected=false;
	/**
	 * Share of the 26 questions answered, as a percentage; set by testResult.
	 */
	public static  double speed=0.0;
	/* 
	 * code for solution set
	 */
	int []solutionArray={
			/*0*/0,
			/*1*/1,
			/*2*/2,
			/*3*/3,
			/*4*/4,
			/*5*/5,
			/*6*/6,
			/*7*/7,
			/*8*/8,
			/*9*/9,
			/*10*/10,
			/*11*/11,
			/*12*/12,
			/*13*/13,
			/*14*/14,
			/*15*/15,
			/*16*/16,
			/*17*/17,
			/*18*/18,
			/*19*/19,
			/*20*/20,
			/*21*/21,
			/*22*/22,
			/*23*/23,
			/*24*/24,
			/*25*/25
			};
	/* 
	 * code for solution set end
	 */
	private TextView timerMin,timerSec;
			private Handler customHandler = new Handler();
			 /**
			  * Uptime at quiz start; static, and reset to 0 by ShowResultActivity.
			  */
			 public static  long startTime = 0L;
			long timeInMilliseconds = 0L;
			long timeSwapBuff = 0L;
			long updatedTime = 0L;
			int mins ;
			int secs;
			/**
			 * Recomputes elapsed time from startTime, updates the minute and second labels, and
			 * reposts itself with no delay while the quiz runs.
			 */
			private Runnable updateTimerThread = new Runnable() {
 
		
				public void run() {
 
				timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
 
				updatedTime = timeSwapBuff + timeInMilliseconds;
 
				 // For example, 125000 ms gives secs 125 and mins 2, then secs 5, shown as "02"
				 // and "05".
				 secs = (int) (updatedTime / 1000);
			 mins = secs / 60;
 
				secs = secs % 60;
				// At 20 minutes elapsed the quiz ends as if finished: the timer stops, counters
				// reset, and testResult scores whatever answers exist.
				if(mins==20){
					customHandler.removeCallbacksAndMessages(null);
					Intent showResult=new Intent(QuizeActivity.this,ShowResultActivity.class);
					nextQuestn=0;
					reselect=0;
					testResult();
					startActivity(showResult);
					finish();
				}else{
					if(mins<10){
						timerMin.setText("0"+mins);
					}else{
					timerMin.setText(""+mins);
					}
				timerSec.setText(""+String.format("%02d", secs));
				// Re-queues the same runnable, so the display keeps refreshing until callbacks are
				// removed.
				customHandler.postDelayed(this, 0);}
			}
 
		};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_quize);
		image=(ImageView)findViewById(R.id.image1);
		exitQuize=(TextView)findViewById(R.id.exitQuize);
		exitQuize.setOnClickListener(this);
		A=(ImageButton)findViewById(R.id.a);
		B=(ImageButton)findViewById(R.id.b);
		C=(ImageButton)findViewById(R.id.c);
		D=(ImageButton)findViewById(R.id.d);
		E=(ImageButton)findViewById(R.id.e);
		A.setOnClickListener(this);
		B.setOnClickListener(this);
		C.setOnClickListener(this);
		D.setOnClickListener(this);
		E.setOnClickListener(this);
		Next=(TextView)findViewById(R.id.btNext);
		Next.setOnClickListener(this);
		tvQuestion=(TextView)findViewById(R.id.tvQuestion);
		timerMin=(TextView)findViewById(R.id.tvmin);
		timerSec=(TextView)findViewById(R.id.tvsec);
		// Shuffled once per activity creation; solutionArray[p] is the question index shown at
		// position p.
		shuffleArray(solutionArray);
		selectedAns.clear();
		// Entries are added in matching pairs so that question and ansList stay aligned.
		question.add(R.drawable.q_one);
		ansList.add("E");
		question.add(R.drawable.q_two);
		ansList.add("C");
		question.add(R.drawable.q_three);
		ansList.add("D");
		question.add(R.drawable.q_four);
		ansList.add("E");
		question.add(R.drawable.q_five);
		ansList.add("E");
		question.add(R.drawable.q_six);
		ansList.add("E");
		question.add(R.drawable.q_seven);
		ansList.add("B");
		question.add(R.drawable.q_eight);
		ansList.add("C");
		question.add(R.drawable.q_nine);
		ansList.add("C");
		question.add(R.drawable.q_ten);
		ansList.add("D");
		question.add(R.drawable.q_eleven);
		ansList.add("B");
		question.add(R.drawable.q_tweleve);
		ansList.add("A");
		question.add(R.drawable.q_thirteen);
		ansList.add("C");
		question.add(R.drawable.q_fourteen);
		ansList.add("D");
		question.add(R.drawable.q_fifteen);
		ansList.add("B");
		//15
		question.add(R.drawable.q_sixteen);
		ansList.add("E");
		question.add(R.drawable.q_seventeen);
		ansList.add("D");
		question.add(R.drawable.q_eighteen);
		ansList.add("E");
		question.add(R.drawable.q_ninteen);
		ansList.add("C");
		question.add(R.drawable.q_tweenty);
		ansList.add("C");
		//20
		question.add(R.drawable.q_tweenty_one);
		ansList.add("D");
		question.add(R.drawable.q_tweenty_two);
		ansList.add("B");
		question.add(R.drawable.q_tweenty_three);
		ansList.add("E");
		question.add(R.drawable.q_tweenty_four);
		ansList.add("D");
		question.add(R.drawable.q_tweenty_five);
		ansList.add("D");
		question.add(R.drawable.q_tweenty_six);
		ansList.add("D");
		// Shows the question picked for position 0 of the shuffled order.
		image.setBackgroundResource(question.get(solutionArray[nextQuestn]));
		tvQuestion.setText("Question # 1");
		// startTime must be set before the first post, because run measures elapsed time from it.
		startTime = SystemClock.uptimeMillis();
		customHandler.postDelayed(updateTimerThread, 0);

	}
	/**
	 * Fisher–Yates shuffle in place: each pass swaps slot i with a random slot from 0 to i, so
	 * every permutation is equally likely.
	 */
	static void shuffleArray(int[] ar)
	  {
	    Random rnd = new Random();
	    for (int i = ar.length - 1; i > 0; i--)
	    {
	      int index = rnd.nextInt(i + 1);
	      // Simple swap
	      int a = ar[index];
	      ar[index] = ar[i];
	      ar[i] = a;
	    }
	  }
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.a:
				// Replaces the earlier choice for this question at the same index, so selectedAns
				// keeps one entry per position.
				if(selected){selectedAns.remove(reselect);}
				selectedAns.add(reselect,"A");
				selected=true;
				// Pink marks the chosen option and the others go back to blue.
				A.setBackgroundResource(R.drawable.tick_pink);
				B.setBackgroundResource(R.drawable.tick_blue);
				C.setBackgroundResource(R.drawable.tick_blue);
				D.setBackgroundResource(R.drawable.tick_blue);
				E.setBackgroundResource(R.drawable.tick_blue);
				break;
			case R.id.b:
				if(selected){selectedAns.remove(reselect);}
				selectedAns.add(reselect,"B");
				selected=true;
				A.setBackgroundResource(R.drawable.tick_blue);
				B.setBackgroundResource(R.drawable.tick_pink);
				C.setBackgroundResource(R.drawable.tick_blue);
				D.setBackgroundResource(R.drawable.tick_blue);
				E.setBackgroundResource(R.drawable.tick_blue);
				break;
			case R.id.c:
				if(selected){selectedAns.remove(reselect);}
				selectedAns.add(reselect,"C");
				selected=true;
				A.setBackgroundResource(R.drawable.tick_blue);
				B.setBackgroundResource(R.drawable.tick_blue);
				C.setBackgroundResource(R.drawable.tick_pink);
				D.setBackgroundResource(R.drawable.tick_blue);
				E.setBackgroundResource(R.drawable.tick_blue);
				break;
			case R.id.d:
				if(selected){selectedAns.remove(reselect);}
				selectedAns.add(reselect,"D");
				selected=true;
				A.setBackgroundResource(R.drawable.tick_blue);
				B.setBackgroundResource(R.drawable.tick_blue);
				C.setBackgroundResource(R.drawable.tick_blue);
				D.setBackgroundResource(R.drawable.tick_pink);
				E.setBackgroundResource(R.drawable.tick_blue);
				break;
			case R.id.e:
				if(selected){selectedAns.remove(reselect);}
				selectedAns.add(reselect,"E");
				selected=true;
				A.setBackgroundResource(R.drawable.tick_blue);
				B.setBackgroundResource(R.drawable.tick_blue);
				C.setBackgroundResource(R.drawable.tick_blue);
				D.setBackgroundResource(R.drawable.tick_blue);
				E.setBackgroundResource(R.drawable.tick_pink);
				break;
			case R.id.btNext:
				// Next is refused until a letter is chosen, so every position passed has an entry
				// in selectedAns.
				if(selected){
					nextQuestn=nextQuestn+1;
					quesSelected=quesSelected+1;
					selected=false;
					reselect++;
					// nextQuestn reaching 26 means positions 0 to 25 have all been answered.
					if(nextQuestn>25){
					customHandler.removeCallbacksAndMessages(null);
					Intent showResult=new Intent(this,ShowResultActivity.class);
					nextQuestn=0;
					reselect=0;
					testResult();
					startActivity(showResult);
					finish();
					}else{
						// Clears the highlight before showing the next question.
						A.setBackgroundResource(R.drawable.tick_blue);
						B.setBackgroundResource(R.drawable.tick_blue);
						C.setBackgroundResource(R.drawable.tick_blue);
						D.setBackgroundResource(R.drawable.tick_blue);
						E.setBackgroundResource(R.drawable.tick_blue);
						tvQuestion.setText("Question # "+(nextQuestn+1));
					image.setBackgroundResource(question.get(solutionArray[nextQuestn]));
					}
					
				}else{
					Toast.makeText(this, "Please select any one option first..!", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.exitQuize:
			// Stops the timer before leaving, so it cannot fire and open the results screen after
			// this activity finishes.
			customHandler.removeCallbacksAndMessages(null);
			Intent exit_quize=new Intent(this,ExitActivity.class);
			startActivity(exit_quize);
			finish();
			break;
		}
		
	}
	/**
	 * Compares the letter chosen at each position p with the correct letter of question
	 * solutionArray[p], then turns the counts into percentages of 26; for example, 13 matches give
	 * a score of 50.0, and 20 answered questions give a speed of about 76.92.
	 */
	public void testResult(){
		try{
			for (int i=0;i<=25;i++){
				// If time ran out with fewer than 26 entries, selectedAns.get throws, and the
				// catch converts the matches counted so far.
				if(ansList.get(solutionArray[i]).equals(selectedAns.get(i))){
					score=score+1;
				}
			}
			score=score/26*100;
			speed=quesSelected/26*100;
			// Reset so that a later run starts counting from zero.
			quesSelected=0.0;
		}
		catch(Exception e){
			score=score/26*100;
			speed=quesSelected/26*100;
			quesSelected=0.0;
		}
		}
	public void onBackPressed(){
			super.onBackPressed();
			// Removes timer callbacks so that no delayed run ends the quiz after the user has
			// left.
			customHandler.removeCallbacksAndMessages(null);
			Intent exit_quize=new Intent(QuizeActivity.this,ExitActivity.class);
			startActivity(exit_quize);
			finish();
		}
	protected void onDestroy(){
		super.onDestroy();
		// Makes sure no timer callback keeps running once the activity is gone.
		customHandler.removeCallbacksAndMessages(null);
	}

}
