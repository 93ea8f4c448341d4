package com.c.a.b.f;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Thin adapter, under the obfuscated name the app uses, over Universal Image Loader's empty listener. */
public class c extends SimpleImageLoadingListener {
}
