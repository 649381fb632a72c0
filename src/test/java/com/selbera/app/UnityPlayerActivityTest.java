/*
 * Robolectric tests of the game screen, opened with an intent extra "unity". They check that the
 * player view hosts the overlay view at bottom centre and that a new intent replaces the screen's
 * intent. They also check how Back is handled: both key events are consumed and passed to the game
 * as a message, and the exit dialog appears only when the game answers false.
 */
package com.selbera.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
  private static ActivityController<UnityPlayerActivity> open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnityPlayerActivity.class);
    return Robolectric.buildActivity(UnityPlayerActivity.class, intent.putExtra("unity", "-x"))
      .setup();
  }

  @Test public void gameScreenHostsThePlayerAndTheOverlay() {
    ActivityController<UnityPlayerActivity> c = open();
    UnityPlayerActivity a = c.get();
    assertEquals("-x", a.getIntent().getStringExtra("unity"));
    // getViewB is expected to be a direct child of the player view.
    assertSame(a.mUnityPlayer, a.getViewB().getParent());
    assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
      ((FrameLayout.LayoutParams) a.getViewB().getLayoutParams()).gravity);
    // A multiple-key event is expected not to be consumed.
    assertFalse(a.dispatchKeyEvent(
      new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2)));
    // newIntent is expected to replace the screen's intent, so getIntent returns the new extra
    // afterwards.
    c.newIntent(new Intent().putExtra("unity", "-y")).pause().stop().destroy();
    assertEquals("-y", a.getIntent().getStringExtra("unity"));
  }

  @Test public void backIsConsumedAndAsksTheGame() {
    UnityPlayerActivity a = open().get();
    assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    assertFalse(a.isFinishing());
    // The game is asked through UnitySendMessage, which logs object.method(arg); an empty arg
    // produces exactly this line.
    assertTrue(ShadowLog.getLogs().stream()
      .anyMatch(l -> l.msg.equals("BackController.TryBackToMain()")));
  }

  @Test public void exitConfirmedOnlyAfterAFalseBackResult() {
    UnityPlayerActivity a = open().get();
    // true means the game handled Back itself, so no dialog appears.
    a.onBackResult(true);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    a.onBackResult(false);
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertFalse(a.isFinishing());
    // Confirming Quit is expected to finish the screen.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(a.isFinishing());
  }
}
