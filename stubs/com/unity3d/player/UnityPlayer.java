// Stand-in for the Unity engine's player view, which is not rebuilt: a solid placeholder for the
// game view. Input is not taken, lifecycle calls do nothing, and messages to the game are logged.
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
  public UnityPlayer(Activity activity) {
    super(activity);
    setBackgroundColor(0xFF2E7D32);
    setFocusable(true);
  }

  /**
   * This version only logs the message; Unity's UnitySendMessage delivers the call to the named
   * method of the named GameObject in the running game.
   */
  public static void UnitySendMessage(String object, String method, String arg) {
    Log.i("Unity", object + "." + method + "(" + arg + ")");
  }

  public boolean injectEvent(KeyEvent event) { return false; }
  public boolean injectEvent(MotionEvent event) { return false; }
  public void configurationChanged(Configuration configuration) {}
  public void destroy() {}
  public void lowMemory() {}
  public void newIntent(Intent intent) {}
  public void pause() {}
  public void resume() {}
  public void start() {}
  public void stop() {}
  public void windowFocusChanged(boolean hasFocus) {}
}
