/*
 * Static wrapper over UMeng analytics. init stores the context and configures UMConfigure and
 * UMGameAgent. It must run before onEventValue, which reuses that stored context, while the level
 * calls go straight to UMGameAgent.
 */
package com.selbera.base;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class AnalyticsUtil {
  private static Context mContext;

  public static void failLevel(String level) {
    UMGameAgent.failLevel(level);
  }

  public static void finishLevel(String level) {
    UMGameAgent.finishLevel(level);
  }

  public static void init(Context context) {
    mContext = context;
    // The build flavor is passed as the channel, so a taptap build reports "taptap".
    UMConfigure.init(mContext, BuildConfig.UMENG_APPKEY, BuildConfig.FLAVOR,
      UMConfigure.DEVICE_TYPE_PHONE, "");
    UMConfigure.setEncryptEnabled(true);
    UMConfigure.setLogEnabled(false);
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    UMConfigure.setProcessEvent(true);
    UMGameAgent.init(mContext);
  }

  public static void onEventValue(String eventId, Map<String, String> map, int numValue) {
    // Uses the context saved by init, which stays null until init runs.
    MobclickAgent.onEventValue(mContext, eventId, map, numValue);
  }

  public static void startLevel(String level) {
    UMGameAgent.startLevel(level);
  }
}
