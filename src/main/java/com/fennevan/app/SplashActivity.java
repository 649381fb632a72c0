/*
 * Hosts one ad, chosen by the "type" extra. "oi" loads an interstitial and "s" loads a splash. "i"
 * passes this activity by reflection to the static delegate set through setObj, which also gets
 * onRes and onDes calls. The activity finishes when an ad fails, closes, times out or is skipped,
 * and back presses are ignored. Each shown ad updates a daily count and a last-show time through
 * v, under keys prefixed per ad kind.
 */
package com.fennevan.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fennevan.sdk.AdListener;
import com.fennevan.sdk.Sdk;
import com.umeng.sdk.impl.l;
import com.umeng.sdk.impl.t;
import com.umeng.sdk.impl.v;

public class SplashActivity extends Activity
{
    private FrameLayout splashContainer;
    /**
     * Detaches the ad views from the container before the activity finishes.
     */
    private void closeSplash() {
        this.splashContainer.removeAllViews();
        finish();
    }

    private void showInterstitialAd() {
        Sdk.get().loadInterstitial(this, "oi", new AdListener()
        {
            public void onInterstitialLoadFailed(String placement, String msg) {
                t.d("ad load fail");
                // A failed interstitial load ends the activity at once, so nothing is left on
                // screen.
                SplashActivity.this.finish();
            }

            public void onInterstitialLoaded(String placement) {
                t.d();
                Sdk.get().showInterstitial("oi");
            }

            public void onInterstitialClicked(String placement) {
            }

            public void onInterstitialClosed(String placement) {
                t.d();
                SplashActivity.this.finish();
            }

            public void onInterstitialShow(String placement) {
                t.d();
                // Example: stored count 2 and l.d(last, now) true gives 3; false gives 1. The new
                // time is saved after the count, so the comparison uses the previous show time.
                long now = System.currentTimeMillis();
                // The casts require v.e to return a Long and an Integer for these keys.
                long lastShowTime = (Long) v.e("sp_gt_last_show_time", 0L);
                int count = (Integer) v.e("sp_gt_day_max_count", 0);
                boolean todaySameDay = l.d(lastShowTime, now);
                int newCount = todaySameDay ? count + 1 : 1;
                v.f("sp_gt_day_max_count", newCount);

                v.f("sp_gt_last_show_time", now);
            }
        });
    }

    private void loadSplashAd()
    {
        // The container's parent must be a LinearLayout, or the cast on the next line throws
        // ClassCastException.
        this.splashContainer = findViewById(com.umeng.sdk.a_2.a_3.container);
        ((LinearLayout)this.splashContainer.getParent()).setBackgroundColor(Color.WHITE);

        Sdk.get().loadSplash(this, "os", this.splashContainer, new AdListener()
        {
            public void onSplashLoadFailed(String placement) {
                t.e("load fail " + placement);
                SplashActivity.this.closeSplash();
            }
            public void onSplashLoaded() {
                t.e("onSplashLoaded ");
                Sdk.get().showSplash("os");
            }

            public void onSplashClicked() {  }

            public void onSplashTimeOver() {
                SplashActivity.this.closeSplash();
            }

            public void onSplashSkip() {
                SplashActivity.this.closeSplash();
            }

            // Same daily counting as the interstitial, kept apart under the "sp_st_" keys.
            public void onSplashShow() {
                long now = System.currentTimeMillis();
                long lastShowTime = (Long) v.e("sp_st_last_show_time", 0L);
                int count = (Integer) v.e("sp_st_day_max_count", 0);
                boolean todaySameDay = l.d(lastShowTime, now);
                int newCount = todaySameDay ? count + 1 : 1;
                v.f("sp_st_day_max_count", newCount);

                v.f("sp_st_last_show_time", now);
            }
        });
    }

    /**
     * Left empty so back cannot dismiss the ad early; the ad callbacks close the screen.
     */
    public void onBackPressed() {}

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.umeng.sdk.a_2.b.activity_splash);
        t.d();
        Intent intent = getIntent();
        // Without an intent there is no type, so the activity closes.
        if (intent == null) {
            finish();
            return;
        }
        String type = intent.getStringExtra("type");
        // A missing or unmatched type loads nothing, and the activity stays open.
        if ("oi".equals(type)) {
            showInterstitialAd();
        } else if ("s".equals(type)) {
            loadSplashAd();
        }else if ("i".equals(type)) {
            try {
                // A null delegate makes getClass throw, and that exception is caught and logged
                // like a missing method.
                delegate.getClass().getMethod("snii", Activity.class).invoke(delegate, this);
            } catch (Exception e) {
                t.e("no impl sa!");
            }
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Reflection failures here are only logged, never rethrown.
        if (delegate != null) {
            try {
                delegate.getClass().getMethod("onDes").invoke(delegate);
            } catch (Exception e) {
                t.e("no impl sa onDestroy!");
            }
        }
    }

    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        // Clears the shared delegate, so an onDestroy that follows finish finds it null and skips
        // onDes unless setObj runs again in between.
        setObj(null);
    }

    protected void onResume() {
        super.onResume();
        if (delegate != null) {
            try {
                delegate.getClass().getMethod("onRes").invoke(delegate);
            } catch (Exception e) {
                t.e("no impl sa onResume!");
            }
        }
    }

    /**
     * Static, so it is shared by every instance and kept until setObj replaces it or finish clears
     * it.
     */
    private static Object delegate = null;
    public static void setObj(Object obj) {
        delegate = obj;
    }
}
