// Stand-in for the ad SDK's listener (not rebuilt): one empty method a callback.
package com.fennevan.sdk;

public class AdListener {
    public void onSplashLoaded() {}
    public void onSplashLoadFailed(String placement) {}
    public void onSplashShow() {}
    public void onSplashClicked() {}
    public void onSplashSkip() {}
    public void onSplashTimeOver() {}
    public void onInterstitialLoaded(String placement) {}
    public void onInterstitialLoadFailed(String placement, String message) {}
    public void onInterstitialShow(String placement) {}
    public void onInterstitialClicked(String placement) {}
    public void onInterstitialClosed(String placement) {}
}
