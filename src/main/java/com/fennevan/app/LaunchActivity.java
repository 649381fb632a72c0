/*
 * Shows a splash ad at launch, then replaces itself with the activity returned by getMainClass,
 * which returns null in this class and is protected so a subclass can supply the target. onCreate
 * asks for three permissions, and their result starts the application's mc() and the ad. Message
 * 10 on mHandler is a fallback timer that calls goToMain, and the ad callbacks restart or cancel
 * it. goToMain is guarded by mGoneToMain, so it acts only once.
 */
package com.fennevan.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.widget.FrameLayout;

import com.fennevan.sdk.AdListener;
import com.fennevan.sdk.Sdk;
import com.umeng.sdk.impl.b;
import com.umeng.sdk.impl.t;

public class LaunchActivity extends Activity
        implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Runs on the main looper, so ad callbacks and timer messages touch state on one thread; only
     * message 10 is handled, and any other message returns false.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback()
    {
        public boolean handleMessage(Message msg) {
            if (msg.what == 10) {
                t.d();
                LaunchActivity.this.goToMain();
                return true;
            }
            return false;
        }
    });

    private boolean mGoneToMain;

    /**
     * Runs once: pending messages are cleared first, and a late timer or ad callback cannot start
     * the main activity a second time.
     */
    private void goToMain() {
        if (this.mGoneToMain)
            return;
        this.mGoneToMain = true;
        this.mHandler.removeCallbacksAndMessages(null);
        finish();
        // finish comes before startActivity, and the zero transition turns off the switch
        // animation so the splash does not animate out.
        startActivity(new Intent(this, getMainClass()));
        overridePendingTransition(0, 0);
    }

    protected Class<?> getMainClass() {
        return null;
    }

    private void loadSplashAd() {
        // Fallback: if no ad callback calls goToMain within 3500 ms, message 10 moves on anyway.
        mHandler.sendEmptyMessageDelayed(10, 3500L);
        FrameLayout container = findViewById(com.umeng.sdk.a_2.a_3.sp_layout);
        Sdk.get().loadSplash(this, "s", container, new AdListener()
        {

            public void onSplashLoaded() {
                // Skips the show once goToMain has already run and finished this activity.
                if (LaunchActivity.this.isFinishing())
                    return;
                Sdk.get().showSplash("s");
                // Swaps the 3500 ms load timer for a 3000 ms one, so the app still leaves if the
                // ad never reports being shown.
                LaunchActivity.this.mHandler.removeCallbacksAndMessages(null);
                LaunchActivity.this.mHandler.sendEmptyMessageDelayed(10, 3000L);
            }

            public void onSplashShow() {
                // Once the ad is visible, every timer is cleared and only the ad's own callbacks
                // can end the screen.
                LaunchActivity.this.mHandler.removeCallbacksAndMessages(null);
            }

            public void onSplashLoadFailed(String placement)
            {
                LaunchActivity.this.goToMain();
            }

            public void onSplashTimeOver() {
                LaunchActivity.this.goToMain();
            }

            public void onSplashSkip() {
                LaunchActivity.this.goToMain();
            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(com.umeng.sdk.a_2.b.activity_main_df);
        // The result arrives in onRequestPermissionsResult under the same request code, 1024.
        ActivityCompat.requestPermissions(this, new String[] { "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION" }, 1024);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 1024) {
            // grantResults is not read, so the ad loads whether permissions were granted or
            // denied; the application must extend b or the cast below throws ClassCastException.
            t.d("onRequestPermissionsResult");
            ((b)getApplication()).mc();
            loadSplashAd();
        }
    }
}
