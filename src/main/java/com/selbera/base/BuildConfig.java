package com.selbera.base;

import java.util.HashMap;
import java.util.Map;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.df.game.wbygl";

  public static final String FLAVOR = "taptap";
  public static final int VERSION_CODE = 103;
  public static final String VERSION_NAME = "1.0.3";
  public static final String BUILD_TYPE = "release";
  public static final String APP_NAME = "\u6211\u8981\u7fd8\u8bfe\u5927\u4f5c\u6218";
  public static final String LC_CLASS_NAME = "wbygl";
  public static final Map<String, Object> PAY_MAP = new HashMap<>();
  public static final boolean IS_PORTRAIT = true;
  public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
}
