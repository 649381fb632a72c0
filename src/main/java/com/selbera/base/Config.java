/*
 * Derives channel flags from BuildConfig.FLAVOR and reads the UUID from b.
 */
package com.selbera.base;

import com.umeng.sdk.impl.b;

public class Config {
    public static  String getApp(){
        return BuildConfig.LC_CLASS_NAME;
    }
    public static  String getChannel(){
        return BuildConfig.FLAVOR;
    }

    public static String getUUID(){
        return b.getUUID();
    }

    public static boolean isShowOpening() {
        // False only for the "mi" channel.
        return !"mi".equals(getChannel());
    }

    public static boolean isGl() {
        // False for "mi", "haoyou" and "taptap" and true for any other channel; the current FLAVOR
        // "taptap" gives false.
        return
                !("mi".equals(getChannel()) || "haoyou".equals(getChannel()))&&
                        !("taptap".equals(getChannel()))
                ;
    }
}
