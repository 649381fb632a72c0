/*
 * Compares two epoch-millisecond times by calendar day in the default time zone.
 */
package com.umeng.sdk.impl;

import java.util.Calendar;

public class l {
    /** True when both times (ms) fall on the same calendar day in the device's time zone. */
    public static boolean d(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        // Year and day-of-year are both needed: 23:59 and 00:01 on the next day differ in
        // DAY_OF_YEAR, and day 40 of two different years differs in YEAR.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
