/*
 * Robolectric tests of SplashActivity, opened with an intent extra "type": "s" puts a splash in
 * the container, "oi" shows an interstitial, "i" is used by the delegate tests, and any other
 * value loads nothing. The ad SDK is set up only by calling the application's mc, so a test that
 * skips this sees every load fail. Daily show counts are read back through v under
 * sp_gt_day_max_count and sp_st_day_max_count. A delegate object given to setObj receives the
 * screen and its lifecycle.
 */
package com.fennevan.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.umeng.sdk.a_2;
import com.umeng.sdk.impl.b;
import com.umeng.sdk.impl.v;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
  private static ActivityController<SplashActivity> open(String type) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    ActivityController<SplashActivity> c =
      Robolectric.buildActivity(SplashActivity.class, intent.putExtra("type", type)).setup();
    // Runs the posted ad load and its callbacks before the caller inspects the screen.
    shadowOf(Looper.getMainLooper()).idle();
    return c;
  }

  /**
   * Casts the test application to b and calls mc, which initialises the ad SDK for this
   * application; without it every load fails.
   */
  private static void initAds() {
    ((b) RuntimeEnvironment.getApplication()).mc();
  }

  private static ViewGroup container(Activity a) {
    return a.findViewById(a_2.a_3.container);
  }

  private static void showInterstitialAndClose() {
    Activity a = open("oi").get();
    AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(ad.isShowing());
    assertFalse(a.isFinishing());
    // Close on the dialog fires the close callback, after which the screen is expected to finish.
    ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(a.isFinishing());
  }

  @Test public void interstitialCountsShowsPerDay() {
    initAds();
    showInterstitialAndClose();
    showInterstitialAndClose();
    // Two shows on the same day give a count of 2.
    assertEquals(2, v.e("sp_gt_day_max_count", 0));
    // Moving the last show time back 24 hours puts it on an earlier calendar day, so the next show
    // is expected to restart the count at 1 instead of reaching 3.
    v.f("sp_gt_last_show_time", System.currentTimeMillis() - 86400000L);
    showInterstitialAndClose();
    assertEquals(1, v.e("sp_gt_day_max_count", 0));
    // Interstitials leave the splash count untouched.
    assertEquals(0, v.e("sp_st_day_max_count", 0));
  }

  @Test public void splashShowsInContainerCountsApartAndIgnoresBack() {
    initAds();
    Activity a = open("s").get();
    ViewGroup container = container(a);
    assertEquals(1, container.getChildCount());
    // The container's parent is expected to have a plain white background behind the splash.
    assertEquals(Color.WHITE, ((ColorDrawable) ((ViewGroup) container.getParent()).getBackground()).getColor());
    // A splash is counted under its own key, separate from interstitials.
    assertEquals(1, v.e("sp_st_day_max_count", 0));
    assertEquals(0, v.e("sp_gt_day_max_count", 0));
    // Back is expected to be ignored while the splash is showing.
    a.onBackPressed();
    assertFalse(a.isFinishing());
    container.getChildAt(0).performClick(); // skip
    assertTrue(a.isFinishing());
    // Finishing is expected to remove the ad view from the container.
    assertEquals(0, container.getChildCount());
  }

  @Test public void loadFailureClosesTheScreenAtOnce() {
    // The ad SDK is not set up until the launch's permission answer.
    assertTrue(open("s").get().isFinishing());
    assertTrue(open("oi").get().isFinishing());
  }

  @Test public void unknownTypeLoadsNothing() {
    initAds();
    Activity a = open("x").get();
    assertEquals(0, container(a).getChildCount());
    // No dialog appeared: an unknown type neither loads an ad nor closes the screen.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertFalse(a.isFinishing());
  }

  /**
   * Records calls by name, because the tests expect SplashActivity to call snii, onRes and onDes
   * on whatever object setObj received.
   */
  public static class Delegate {
    final List<String> calls = new ArrayList<>();
    public void snii(Activity a) { calls.add("snii " + a.getClass().getSimpleName()); }
    public void onRes() { calls.add("onRes"); }
    public void onDes() { calls.add("onDes"); }
  }

  @Test public void delegateGetsTheScreenAndItsLifecycle() {
    Delegate d = new Delegate();
    SplashActivity.setObj(d);
    open("i").pause().resume().destroy();
    // onRes appears twice, once from setup and once from the explicit resume, and onDes appears
    // once on destroy.
    assertEquals(List.of("snii SplashActivity", "onRes", "onRes", "onDes"), d.calls);

    d.calls.clear();
    SplashActivity.setObj(d);
    ActivityController<SplashActivity> c = open("i");
    // Once the screen is finishing, the later resume and destroy are expected not to reach the
    // delegate.
    c.get().finish();
    c.pause().resume().destroy();
    assertEquals(List.of("snii SplashActivity", "onRes"), d.calls);
  }

  @Test public void missingDelegateOrMethodIsOnlyLogged() {
    // A null delegate, or one without the expected methods, must neither finish nor crash the
    // screen.
    SplashActivity.setObj(null);
    assertFalse(open("i").get().isFinishing());
    SplashActivity.setObj(new Object());
    assertFalse(open("i").pause().resume().destroy().get().isFinishing());
  }
}
