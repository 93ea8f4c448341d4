package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's interstitial ad. There is no ad network here: a load request is
 * answered, on the main thread, with "no fill" (error 3), so no ad is ever loaded or shown.
 */
public final class h {
    private static final int ERROR_CODE_NO_FILL = 3;

    /** a.a() tells whether an ad is loaded. */
    public final Loaded a = new Loaded();
    private a_2 listener;

    public h(Context context) {
    }

    /** Sets the ad unit id; without an ad network it names nothing. */
    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Shows the loaded ad; none ever loads here. */
    public void a() {
    }

    public static final class Loaded {
        public boolean a() {
            return false;
        }
    }
}
