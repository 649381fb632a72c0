/*
 * Runs super.onCreate in every process, but sets up analytics, the shared config (via g), Recharge
 * and the daemon Sdk only in the process named "com.df.game.wbygl".
 */
package com.selbera.app;

import android.app.ActivityManager;
import android.content.Context;
import android.deamon.sdk.Sdk;

import com.df.recharge.Recharge;
import com.selbera.base.AnalyticsUtil;
import com.umeng.sdk.impl.b;

import java.util.List;

public class GameApplication extends b {
  /**
   * Finds this pid among the running processes; a null list or no match counts as not main.
   */
  private boolean isMainProcess() {
    int pid = android.os.Process.myPid();
    ActivityManager activityManager =
      (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> runningProcessList =
      activityManager.getRunningAppProcesses();
    if (runningProcessList != null) {
      for (ActivityManager.RunningAppProcessInfo appInfo : runningProcessList) {
        if (appInfo.pid == pid) {
          return appInfo.processName.equals("com.df.game.wbygl");
        }
      }
    }
    return false;
  }

  @Override public void onCreate() {
    super.onCreate();
    // 只在主进程初始化
    if (!isMainProcess()) {
      return;
    }
    AnalyticsUtil.init(this);
    g(GameConfig.getConfig());
    Recharge.get().init(this, GameConfig.getConfig());
    Sdk.init(this);
  }
}
