package com.talletor.slideshowmaker.pic2video.eclass;

import com.google.android.gms.ads.InterstitialAd;

/** Shared by the ad views: the screen width they are sized from, and a preloaded interstitial. */
public class AdHelper {
    public static int screenWidth;
    public static InterstitialAd interstitial;
}
