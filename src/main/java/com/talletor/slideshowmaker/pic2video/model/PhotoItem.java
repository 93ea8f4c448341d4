package com.talletor.slideshowmaker.pic2video.model;

/** A photo of the slideshow, or its music file. */
public class PhotoItem {
    public String path;
}
