package com.c.a.b;

import android.widget.ImageView;

import com.c.a.b.f.c;
import com.nostra13.universalimageloader.core.ImageLoader;

/** Thin adapter, under the obfuscated name the app uses, over Universal Image Loader's ImageLoader. */
public class d_2 extends ImageLoader {
    private static d_2 instance;

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public void a(e_2 configuration) {
        init(configuration.configuration);
    }

    public void a(String uri, ImageView imageView, c_2 options, c listener) {
        displayImage(uri, imageView, options.options, listener);
    }
}
