/*
 * Nests the ids in a_3 for views and b for layouts, and each field copies the matching R constant,
 * so other code can look these resources up through a_2 instead of R.
 */
package com.umeng.sdk;

import com.df.game.wbygl.R;

/** The resource ids under the names that the code uses; the values are aapt's R. */
public final class a_2 {
    public static final class a_3 {
        public static final int sp_layout = R.id.sp_layout;
        public static final int container = R.id.container;
    }

    public static final class b {
        public static final int activity_main_df = R.layout.activity_main_df;
        public static final int activity_splash = R.layout.activity_splash;
    }
}
