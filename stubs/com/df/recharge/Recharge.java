// Stand-in for the billing SDK, which is not rebuilt: it takes no payment, and its lifecycle calls
// do nothing. exitConfirm asks whether to quit.
package com.df.recharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

public class Recharge {
  private static final Recharge INSTANCE = new Recharge();

  public static Recharge get() {
    return INSTANCE;
  }

  public void init(Context context, Map<String, Object> config) {}
  public void onCreate(Activity activity, Map<String, Object> config) {}
  public void handleIntent(Intent intent) {}
  public void onActivityResult(int requestCode, int resultCode, Intent data) {}
  public void onPause(Activity activity) {}
  public void onResume(Activity activity) {}
  public void onStop(Activity activity) {}
  public void onDestroy(Activity activity) {}

  public void exitConfirm(Activity activity, ExitConfirmCallback callback) {
    new AlertDialog.Builder(activity)
      .setMessage("Quit the game?")
      .setPositiveButton("Quit", (d, w) -> callback.onExitConfirmed())
      .setNegativeButton("Cancel", null)
      .show();
  }
}
