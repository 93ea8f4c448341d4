package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener (no ad network here), under the obfuscated names the app
 * overrides: a() an ad loaded, a(int) loading failed with an error code, c() an ad opened.
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }
}
