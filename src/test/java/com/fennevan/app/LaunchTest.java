/*
 * Robolectric tests of the launch flow. Each test starts GameLaunchActivity, checks its permission
 * request, answers it with denials, and then drives the main looper to see when the game screen
 * opens. gameStarts empties the started-activity queue, so each call counts only the starts since
 * the previous call and fails on any other screen. Together the tests fix the timing: the 3 s
 * timer, the 3.5 s fallback and the splash callbacks must add up to exactly one game start.
 */
package com.fennevan.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.selbera.app.GameLaunchActivity;
import com.selbera.app.UnityPlayerActivity;
import com.umeng.sdk.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
  private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
  private Activity launcher;

  @Before public void launch() {
    launcher = Robolectric.buildActivity(GameLaunchActivity.class).setup().get();
    // The launcher is expected to ask for three permissions with request code 1024.
    PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
    assertEquals(1024, request.requestCode);
    assertEquals(3, request.requestedPermissions.length);
    // Takes the permission screen's intent off the queue; otherwise gameStarts would meet it and
    // fail its class check.
    shadowOf(launcher).getNextStartedActivity(); // the system's permission screen
    // Denied: the splash loads whatever the answer.
    launcher.onRequestPermissionsResult(1024, request.requestedPermissions, new int[] { -1, -1, -1 });
  }

  /** Game screens started since the last call; no other screen may start. */
  private int gameStarts() {
    int n = 0;
    // Each getNextStartedActivity call removes one intent, so the loop empties the queue while
    // counting it.
    for (Intent i; (i = shadowOf(launcher).getNextStartedActivity()) != null; n++) {
      assertEquals(UnityPlayerActivity.class.getName(), i.getComponent().getClassName());
    }
    return n;
  }

  @Test public void splashShownThenGameOpensOnceOnTimeOver() {
    // Runs the posted ad load and show, so the splash view is in sp_layout by the next line.
    looper.idle();
    ViewGroup splash = launcher.findViewById(a_2.a_3.sp_layout);
    assertEquals(1, splash.getChildCount());
    looper.idleFor(Duration.ofMillis(3500)); // the 3 s timer was cancelled by the show
    assertEquals(0, gameStarts());
    // The extra 10 s cover the splash's own time-out, which is expected to open the game exactly
    // once.
    looper.idleFor(Duration.ofSeconds(10));
    assertEquals(1, gameStarts());
    assertTrue(launcher.isFinishing());
  }

  @Test public void skipOpensGameOnce() {
    looper.idle();
    ((ViewGroup) launcher.findViewById(a_2.a_3.sp_layout)).getChildAt(0).performClick();
    // The long wait covers every later timer, so it shows that a skip followed by any time-out or
    // fallback still gives only one start.
    looper.idleFor(Duration.ofSeconds(10));
    assertEquals(1, gameStarts());
  }

  @Test public void withoutAnAdCallbackTheFallbackOpensGameAt3500ms() {
    launcher.finish(); // an ad that loads once finishing has begun is not shown
    // At 3499 ms nothing has started yet, and the next millisecond is expected to trigger the
    // fallback.
    looper.idleFor(Duration.ofMillis(3499));
    assertEquals(0, gameStarts());
    looper.idleFor(Duration.ofMillis(1));
    assertEquals(1, gameStarts());
  }

  @Test public void anAdCallbackAfterTheTimerOpenedGameDoesNotOpenItAgain() throws Exception {
    looper.runOneTask(); // the ad loads and is shown
    // The 3 s timer fires before the show is reported; the ad then times over.
    Field timer = LaunchActivity.class.getDeclaredField("mHandler");
    timer.setAccessible(true);
    Handler handler = (Handler) timer.get(launcher);
    handler.dispatchMessage(handler.obtainMessage(10));
    // The show and the ad's time-out then run, and the test expects them not to add a second
    // start.
    looper.idleFor(Duration.ofSeconds(10));
    assertEquals(1, gameStarts());
  }
}
