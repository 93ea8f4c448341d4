package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Thin adapter, under the obfuscated name the app uses, over Universal Image Loader's
 * DisplayImageOptions. Builder a: a = image while loading, b = image for an empty uri,
 * c = image on failure, h = cache in memory, i = cache on disk.
 */
public final class c_2 {
    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a {
        public int a;
        public int b;
        public int c;
        public boolean h;
        public boolean i;

        public c_2 a() {
            return new c_2(new DisplayImageOptions.Builder()
                    .showImageOnLoading(a)
                    .showImageForEmptyUri(b)
                    .showImageOnFail(c)
                    .cacheInMemory(h)
                    .cacheOnDisk(i)
                    .build());
        }
    }
}
