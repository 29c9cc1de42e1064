/*
 * Drives the app's start screens under Robolectric by moving the main looper's clock forward by
 * hand. The first test finds the launcher activity through the package manager and checks that it
 * opens QuizeActivity at 5000 ms and not earlier. The other tests check that back cancels that
 * start and that a rotation does not start the quiz twice.
 */
package com.solbenor;

import static android.os.Looper.getMainLooper;
import static com.solbenor.QuizTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app from the manifest's launcher, as a user does: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherShowsTheIntroThenOpensTheQuiz() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.solbenor");
		// The class comes from the launch intent by reflection, so the test follows whatever
		// activity the manifest names; setup() takes it through create, start, resume and visible.
		Activity intro = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertTrue(intro instanceof SecondIntroActivity);
		// 4900 ms must start nothing; the next 100 ms reach 5000 ms, and that is when the quiz
		// must open.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(shadowOf(intro).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(QuizeActivity.class.getName(), started(intro));
		assertTrue(intro.isFinishing());
	}

	@Test
	public void backClosesTheIntroAndOpensNothing() {
		SecondIntroActivity intro = Robolectric.buildActivity(SecondIntroActivity.class).setup().get();
		// Back before the delay has to finish the intro and also stop the start that is still
		// pending.
		intro.onBackPressed();
		assertTrue(intro.isFinishing());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertNull(shadowOf(intro).getNextStartedActivity());
	}

	@Test
	public void aTurnedIntroOpensTheQuizOnce() {
		ActivityController<SecondIntroActivity> controller = Robolectric.buildActivity(SecondIntroActivity.class).setup();
		// After the rotation, started() consumes one start and the null check below allows no
		// second, so a start from both the old and the new instance would fail.
		controller.configurationChange(QuizTest.turned());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(QuizeActivity.class.getName(), started(controller.get()));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
