package com.talletor.slideshowmaker.pic2video;

import android.os.Bundle;

import com.videoeditor.twovideo.mergevideos.R;

/** Shows the privacy text. */
public class DisplayPData extends android.support.v7.app.c {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_pdata);
    }
}
