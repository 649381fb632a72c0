/*
 * Holds app settings in one static map. BuildConfig.PAY_MAP is merged last, so its keys overwrite
 * same-named entries. getConfig hands out the same mutable map, so any change a caller makes is
 * seen by every user.
 */
package com.selbera.app;

import com.selbera.base.BuildConfig;

import java.util.HashMap;
import java.util.Map;

public class GameConfig {
  protected static Map<String, Object> config = new HashMap<String, Object>() {
    {
      put("appName", "\u6211\u8981\u7fd8\u8bfe\u5927\u4f5c\u6218");
      put("debuggable", false);
      put("isPortrait", true);
      put("lcClassName", "wbygl");
      put("flavor", "taptap");
      put("versionCode", BuildConfig.VERSION_CODE);
      put("packageName", "com.df.game.wbygl");
      put("useLocalCfg", false);
      putAll(BuildConfig.PAY_MAP);
    }
  };

  public static Map<String, Object> getConfig() {
    return config;
  }
}
