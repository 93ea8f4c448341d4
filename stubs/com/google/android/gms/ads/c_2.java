package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad request (no ad network here); a is its builder. */
public final class c_2 {
    public static final class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
