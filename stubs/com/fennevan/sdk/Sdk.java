// Stand-in for the ad SDK, which is not rebuilt: it serves no real ads. Before init (for the
// application at hand, as a process's SDK is) every load fails; after it a load answers loaded on
// the main looper, and a shown ad is a plain placeholder.
package com.fennevan.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class Sdk {
    private static final long SPLASH_MS = 5000L;
    private static final Sdk INSTANCE = new Sdk();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Ad> loaded = new HashMap<>();
    private record Ad(Activity activity, AdListener listener, FrameLayout container) {}
    private Context app;

    public static Sdk get() {
        return INSTANCE;
    }

    public void init(Context context, Map<String, Object> config) {
        app = context.getApplicationContext();
    }

    public void loadSplash(Activity activity, String placement, FrameLayout container, AdListener listener) {
        handler.post(() -> {
            if (activity.getApplicationContext() != app) {
                listener.onSplashLoadFailed(placement);
                return;
            }
            loaded.put(placement, new Ad(activity, listener, container));
            listener.onSplashLoaded();
        });
    }

    public void loadInterstitial(Activity activity, String placement, AdListener listener) {
        handler.post(() -> {
            if (activity.getApplicationContext() != app) {
                listener.onInterstitialLoadFailed(placement, "sdk not initialised");
                return;
            }
            loaded.put(placement, new Ad(activity, listener, null));
            listener.onInterstitialLoaded(placement);
        });
    }

    /** Puts the placeholder into the container; it times out, or is skipped by a tap. */
    public void showSplash(String placement) {
        Ad ad = loaded.remove(placement);
        if (ad == null) return;
        AdListener listener = ad.listener();
        TextView view = new TextView(ad.activity());
        view.setText("AD \u00b7 tap to skip");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        view.setGravity(Gravity.CENTER);
        Runnable timeOver = listener::onSplashTimeOver;
        view.setOnClickListener(v -> {
            if (handler.hasCallbacks(timeOver)) {
                handler.removeCallbacks(timeOver);
                listener.onSplashSkip();
            }
        });
        ad.container().addView(view);
        handler.post(listener::onSplashShow);
        handler.postDelayed(timeOver, SPLASH_MS);
    }

    /** Shows a placeholder dialog whose Close button closes the ad. */
    public void showInterstitial(String placement) {
        Ad ad = loaded.remove(placement);
        if (ad == null) return;
        AdListener listener = ad.listener();
        new AlertDialog.Builder(ad.activity())
                .setMessage("AD")
                .setCancelable(false)
                .setPositiveButton("Close", (d, w) -> listener.onInterstitialClosed(placement))
                .show();
        listener.onInterstitialShow(placement);
    }

    public void onGamePause() {}

    public void onGameResume() {}
}
