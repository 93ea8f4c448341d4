package com.google.android.gms.ads;

/** Stand-in for the ads SDK's listener (no ad network here): the calls the app overrides. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
