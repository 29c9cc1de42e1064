/*
 * Tests ShowResultActivity's display and its three buttons, the exit screen's timed close, and
 * ThumbActivity's answer key, reusing QuizTest's helpers. Each test sets the static quiz fields it
 * needs before the screen is built.
 */
package com.solbenor;

import static android.os.Looper.getMainLooper;
import static com.solbenor.QuizTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
	/** The results' buttons act on ACTION_UP after ACTION_DOWN, as a finger gives them. */
	static void touch(View button) {
		// obtain(downTime, eventTime, action, x, y, metaState): both events happen at time 0 at
		// the view's origin.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	static ShowResultActivity results() {
		return Robolectric.buildActivity(ShowResultActivity.class).setup().get();
	}

	@Test
	public void showsScoreAndSpeedThenZeroesThem() {
		// 15 of 26 right is 15 / 26 * 100 = 57.6923…, expected on screen as 57.69 %, while 100.0
		// is expected as 100 %.
		QuizeActivity.score = 15.0 / 26 * 100;
		QuizeActivity.speed = 100.0;
		QuizeActivity.startTime = 1234L;
		ActivityController<ShowResultActivity> controller = Robolectric.buildActivity(ShowResultActivity.class).setup();
		// The statics are zeroed by the first create, so the texts checked after this rotation
		// show that the results are kept without them.
		controller.configurationChange(QuizTest.turned());
		ShowResultActivity results = controller.get();
		assertEquals("57.69 %", results.textScore.getText().toString());
		assertEquals("100 %", results.timeScore.getText().toString());
		assertEquals(0.0, QuizeActivity.score, 0);
		assertEquals(0.0, QuizeActivity.speed, 0);
		// startTime has to be zeroed along with score and speed.
		assertEquals(0L, QuizeActivity.startTime);
	}

	@Test
	public void exitOpensTheExitScreenAndClosesTheResults() {
		ShowResultActivity results = results();
		touch(results.exit);
		assertEquals(ExitActivity.class.getName(), started(results));
		assertTrue(results.isFinishing());
	}

	@Test
	public void testAgainOpensANewQuizAndClosesTheResults() {
		ShowResultActivity results = results();
		QuizeActivity.score = 50.0;
		// The score set after the screen opened must be zeroed by Test again.
		touch(results.textAgain);
		assertEquals(QuizeActivity.class.getName(), started(results));
		assertTrue(results.isFinishing());
		assertEquals(0.0, QuizeActivity.score, 0);
	}

	@Test
	public void correctAnswersOpensTheKeyAndKeepsTheResults() {
		ShowResultActivity results = results();
		touch(results.correctAns);
		assertEquals(ThumbActivity.class.getName(), started(results));
		// The key opens on top of the results, which stay unfinished underneath.
		assertFalse(results.isFinishing());
	}

	@Test
	public void exitScreenClosesItself() {
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
		assertFalse(exit.isFinishing());
		// 3000 ms of idle time runs the finish that was posted.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertTrue(exit.isFinishing());
	}

	@Test
	public void answerKeyShowsEachQuestionWithItsAnswer() {
		QuizeActivity quiz = QuizTest.quiz().get();
		ThumbActivity key = Robolectric.buildActivity(ThumbActivity.class).create().get();
		for (int i = 0; i < 26; i++) {
			// Rows q1 to q26 are found by name, in question order rather than solutionArray's
			// order; each row's text is its number and its letter, and its left compound drawable
			// is that question's image.
			TextView row = key.findViewById(key.getResources().getIdentifier("q" + (i + 1), "id", "com.solbenor"));
			assertEquals((i + 1) + ". " + QuizeActivity.ansList.get(i), row.getText().toString());
			assertEquals((int) quiz.question.get(i), shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId());
		}
	}
}
