/*
 * Hosts a full-screen UnityPlayer and forwards lifecycle, input, configuration and memory events
 * to it, to Recharge, to the fennevan Sdk and to UMGameAgent. Back is routed to Unity's
 * BackController.TryBackToMain. When onBackResult is called with false, Recharge asks for exit
 * confirmation. A bottom-centred FrameLayout overlay on the player is exposed through getViewB.
 */
package com.selbera.app;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.df.recharge.ExitConfirmCallback;
import com.df.recharge.Recharge;
import com.fennevan.sdk.Sdk;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
  /**
   * Created in onCreate; every later callback dereferences it without a null check.
   */
  protected UnityPlayer mUnityPlayer;
  private View mViewB;

  /**
   * ACTION_MULTIPLE events go straight to the player, and all others take the normal dispatch path.
   */
  public boolean dispatchKeyEvent(KeyEvent paramKeyEvent) {
    if (paramKeyEvent.getAction() == KeyEvent.ACTION_MULTIPLE)
      return this.mUnityPlayer.injectEvent(paramKeyEvent);
    return super.dispatchKeyEvent(paramKeyEvent);
  }

  /**
   * Hook that returns the arguments unchanged; onCreate writes the result back into the "unity"
   * extra before building the player.
   */
  protected String updateUnityCommandLineArguments(String paramString) {
    return paramString;
  }

  public View getViewB() {
    return mViewB;
  }

  protected void onActivityResult(int requestCode, int resultCode,
    final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Recharge.get().onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Only false acts: Recharge shows an exit confirmation and the activity finishes once it is
   * confirmed. true does nothing.
   */
  public void onBackResult(boolean success) {
    if (!success) {
      Recharge.get().exitConfirm(this, new ExitConfirmCallback() {
        @Override public void onExitConfirmed() {
          UnityPlayerActivity.this.finish();
        }
      });
    }
  }

  public void onConfigurationChanged(Configuration paramConfiguration) {
    super.onConfigurationChanged(paramConfiguration);
    this.mUnityPlayer.configurationChanged(paramConfiguration);
  }


  protected void onCreate(Bundle paramBundle) {
    // This has to be requested before any content view is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(paramBundle);
    String str = getIntent().getStringExtra("unity");
    str = updateUnityCommandLineArguments(str);
    // Written back before the UnityPlayer is constructed, so the player reads the updated
    // arguments.
    getIntent().putExtra("unity", str);
    this.mUnityPlayer = new UnityPlayer(this);
    setContentView(this.mUnityPlayer);
    this.mUnityPlayer.requestFocus();

    // Built only when absent; WRAP_CONTENT with BOTTOM and CENTER_HORIZONTAL places it at the
    // bottom centre.
    if (this.mViewB == null) {
      this.mViewB = new FrameLayout(this);
      FrameLayout.LayoutParams localLayoutParams =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      localLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      this.mViewB.setLayoutParams(localLayoutParams);
      // Added as a child of the player view, so it is drawn above the game.
      this.mUnityPlayer.addView(this.mViewB);
    }
    // 充值
    Recharge.get().onCreate(this, GameConfig.getConfig());
    // The launch intent is handled here; later intents come through onNewIntent.
    Recharge.get().handleIntent(getIntent());
    UMGameAgent.init(this);
  }

  protected void onDestroy() {
    // The player is destroyed before Recharge and the framework teardown.
    this.mUnityPlayer.destroy();
    Recharge.get().onDestroy(this);
    super.onDestroy();
  }

  /**
   * Every generic motion event goes to the player, and its injectEvent result is returned as
   * handled.
   */
  public boolean onGenericMotionEvent(MotionEvent paramMotionEvent) {
    return this.mUnityPlayer.injectEvent(paramMotionEvent);
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
    // Back is consumed and sent to BackController.TryBackToMain, so it never reaches the player or
    // the default handler.
    if (paramInt == KeyEvent.KEYCODE_BACK) {
      // BackController#TryBackToMain()
      UnityPlayer.UnitySendMessage("BackController", "TryBackToMain", "");
      return true;
    } else {
      return this.mUnityPlayer.injectEvent(paramKeyEvent);
    }
  }

  public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent) {
    // Back is consumed on key-up as well as key-down, so the player never receives half of a back
    // press.
    if (paramInt == KeyEvent.KEYCODE_BACK) return true;
    return this.mUnityPlayer.injectEvent(paramKeyEvent);
  }

  public void onLowMemory() {
    super.onLowMemory();
    this.mUnityPlayer.lowMemory();
  }

  protected void onNewIntent(Intent paramIntent) {
    // Stored first so that later getIntent calls return the newest intent.
    setIntent(paramIntent);
    this.mUnityPlayer.newIntent(paramIntent);
    Recharge.get().handleIntent(paramIntent);
  }

  protected void onPause() {
    // Pause order: framework, Recharge, Sdk, player, then analytics; onResume resumes the player
    // before the Sdk.
    super.onPause();
    Recharge.get().onPause(this);
    Sdk.get().onGamePause();
    mUnityPlayer.pause();
    UMGameAgent.onPause(this);
  }

  protected void onResume() {
    super.onResume();
    Recharge.get().onResume(this);
    this.mUnityPlayer.resume();
    Sdk.get().onGameResume();
    UMGameAgent.onResume(this);
  }

  protected void onStart() {
    super.onStart();
    this.mUnityPlayer.start();
  }

  protected void onStop() {
    super.onStop();
    Recharge.get().onStop(this);
    this.mUnityPlayer.stop();
  }

  public boolean onTouchEvent(MotionEvent paramMotionEvent) {
    return this.mUnityPlayer.injectEvent(paramMotionEvent);
  }

  public void onTrimMemory(int paramInt) {
    super.onTrimMemory(paramInt);
    // Other trim levels are ignored.
    if (paramInt == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      this.mUnityPlayer.lowMemory();
    }
  }

  public void onWindowFocusChanged(boolean paramBoolean) {
    super.onWindowFocusChanged(paramBoolean);
    this.mUnityPlayer.windowFocusChanged(paramBoolean);
  }
}
