/*
 * Tests QuizeActivity by reading its views and its static score, speed and answer fields directly,
 * and by clicking its buttons. Its helpers are shared with LaunchTest and ResultTest. Because the
 * statics outlive an activity, each test starts with them zeroed. Quizzes built by quiz() have no
 * window, so a test can check its state before visible() lets the clock reach its twenty-minute
 * end.
 */
package com.solbenor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	/**
	 * score and speed are static, so without this a value left by an earlier test would leak into
	 * this test's assertions.
	 */
	@Before
	public void noEarlierResults() {
		QuizeActivity.score = 0.0;
		QuizeActivity.speed = 0.0;
	}

	/** The quiz with no window: its clock runs only pass by pass, until visible() lets it run. */
	static ActivityController<QuizeActivity> quiz() {
		return Robolectric.buildActivity(QuizeActivity.class).create().start().resume();
	}

	/**
	 * Gives the drawable resource a background was inflated from, which is how the tests tell
	 * tick_pink from tick_blue and match question images.
	 */
	static int resId(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/**
	 * Pops the next started intent and returns its class; if nothing was started it throws a
	 * NullPointerException, so each call both checks that a start happened and consumes it.
	 */
	static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Keys the five option views by the letters ansList stores, so a stored answer such as "C"
	 * finds its button.
	 */
	static Map<String, View> options(QuizeActivity quiz) {
		return Map.of("A", quiz.A, "B", quiz.B, "C", quiz.C, "D", quiz.D, "E", quiz.E);
	}

	/**
	 * Copies the current configuration and sets it to landscape, so configurationChange can check
	 * what survives a rotation.
	 */
	static Configuration turned() {
		Configuration turned = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		return turned;
	}

	@Test
	public void pickMarksOneOptionAndNextNeedsAPick() {
		ActivityController<QuizeActivity> controller = quiz();
		QuizeActivity quiz = controller.get();
		// question maps an index to an image and solutionArray gives the order, so position 0 of
		// the quiz shows question solutionArray[0].
		assertEquals((int) quiz.question.get(quiz.solutionArray[0]), resId(quiz.image));
		// Next with no pick must toast and stay on question 1.
		quiz.Next.performClick();
		assertEquals("Please select any one option first..!", ShadowToast.getTextOfLatestToast());
		assertEquals("Question # 1", quiz.tvQuestion.getText().toString());
		quiz.C.performClick();
		assertEquals(R.drawable.tick_pink, resId(quiz.C));
		// One pick turns only the chosen option pink; the other four stay blue.
		for (View other : new View[] {quiz.A, quiz.B, quiz.D, quiz.E}) {
			assertEquals(R.drawable.tick_blue, resId(other));
		}
		quiz.Next.performClick();
		assertEquals("Question # 2", quiz.tvQuestion.getText().toString());
		assertEquals((int) quiz.question.get(quiz.solutionArray[1]), resId(quiz.image));
		// Moving on clears the pick, so C is blue again on question 2.
		assertEquals(R.drawable.tick_blue, resId(quiz.C));
		// The question number has to survive a rotation rather than reset to 1.
		controller.configurationChange(turned());
		assertEquals("Question # 2", controller.get().tvQuestion.getText().toString());
	}

	@Test
	public void lastNextGradesTheLastPicksOpensResultsOnceAndStopsTheClock() {
		ActivityController<QuizeActivity> controller = quiz();
		QuizeActivity quiz = controller.get();
		Map<String, View> options = options(quiz);
		// The quiz has 26 questions, so the 26th Next ends it.
		for (int i = 0; i < 26; i++) {
			String right = QuizeActivity.ansList.get(quiz.solutionArray[i]);
			View wrong = options.get(right.equals("A") ? "B" : "A");
			// A second pick replaces the first: half the questions end on the right answer.
			(i < 13 ? wrong : options.get(right)).performClick();
			(i < 13 ? options.get(right) : wrong).performClick();
			quiz.Next.performClick();
		}
		assertEquals(ShowResultActivity.class.getName(), started(quiz));
		assertTrue(quiz.isFinishing());
		// 13 right out of 26 is 13 / 26 * 100 = 50.0; ending this early is expected to give speed
		// 100.0.
		assertEquals(50.0, QuizeActivity.score, 1e-9);
		assertEquals(100.0, QuizeActivity.speed, 1e-9);
		// visible() lets the clock run on; since no second results screen may open and speed may
		// not change, the clock must have stopped when the quiz ended.
		controller.visible();
		assertNull(shadowOf(quiz).getNextStartedActivity());
		assertEquals(100.0, QuizeActivity.speed, 1e-9);
	}

	@Test
	public void clockShowsMinutesAndSecondsAndEndsTheQuizAtTwentyMinutes() {
		ActivityController<QuizeActivity> controller = quiz();
		QuizeActivity quiz = controller.get();
		TextView min = quiz.findViewById(R.id.tvmin), sec = quiz.findViewById(R.id.tvsec);
		// 754000 ms is 754 s, or 12 min 34 s, so a single clock pass must show 12 and 34.
		ShadowSystemClock.advanceBy(Duration.ofMillis(754000));
		shadowOf(getMainLooper()).runOneTask();
		assertEquals("12", min.getText().toString());
		assertEquals("34", sec.getText().toString());
		// The first pick, replaced, is the second question's answer: it must not count for it.
		options(quiz).get(QuizeActivity.ansList.get(quiz.solutionArray[1])).performClick();
		options(quiz).get(QuizeActivity.ansList.get(quiz.solutionArray[0])).performClick();
		// The last pick is the first question's answer, so question 1 counts as right.
		quiz.Next.performClick();
		// With the clock now free, it reaches twenty minutes and ends the quiz after one graded
		// question.
		controller.visible();
		assertEquals(ShowResultActivity.class.getName(), started(quiz));
		assertTrue(quiz.isFinishing());
		// One right answer out of 26 gives 100 / 26, about 3.85, and speed is expected to equal it
		// here.
		assertEquals(100.0 / 26, QuizeActivity.score, 1e-9);
		assertEquals(100.0 / 26, QuizeActivity.speed, 1e-9);
	}

	@Test
	public void aRecreatedQuizEndsIntoTheResultsOnce() {
		ActivityController<QuizeActivity> controller = quiz();
		// After recreate both the old and the new instance have run a clock, yet the results must
		// open only once when time runs out.
		controller.recreate();
		controller.visible();
		assertEquals(ShowResultActivity.class.getName(), started(controller.get()));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void exitAndBackOpenTheExitScreenAndStopTheClock() {
		// Runs once with the exit button and once with back.
		for (boolean back : new boolean[] {false, true}) {
			ActivityController<QuizeActivity> controller = quiz();
			if (back) {
				controller.get().onBackPressed();
			} else {
				controller.get().exitQuize.performClick();
			}
			assertEquals(ExitActivity.class.getName(), started(controller.get()));
			assertTrue(controller.get().isFinishing());
			controller.visible();
			assertNull(shadowOf(controller.get()).getNextStartedActivity());
		}
	}

	@Test
	public void aNewQuizGradesNoPicksOfAnEarlierOne() {
		// The first quiz picks E for all 26 questions and ends.
		QuizeActivity first = quiz().get();
		for (int i = 0; i < 26; i++) {
			first.E.performClick();
			first.Next.performClick();
		}
		// Creating the results screen zeroes score, as ResultTest checks, so any score after this
		// can only come from the new quiz.
		Robolectric.buildActivity(ShowResultActivity.class).create();
		quiz().visible();
		// The new quiz times out with no picks, so picks left over from the first quiz must not be
		// graded.
		assertEquals(0.0, QuizeActivity.score, 0);
	}
}
