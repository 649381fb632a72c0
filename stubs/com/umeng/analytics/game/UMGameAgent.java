// Stand-in for Umeng's game analytics module, which no registry serves: it hands each call on to
// the real MobclickAgent of Umeng's common module.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {
  private static Context context;

  public static void init(Context c) {
    context = c;
  }

  public static void startLevel(String level) {
    MobclickAgent.onEvent(context, "level_start", level);
  }

  public static void finishLevel(String level) {
    MobclickAgent.onEvent(context, "level_finish", level);
  }

  public static void failLevel(String level) {
    MobclickAgent.onEvent(context, "level_fail", level);
  }

  public static void onPause(Context c) {
    MobclickAgent.onPause(c);
  }

  public static void onResume(Context c) {
    MobclickAgent.onResume(c);
  }
}
