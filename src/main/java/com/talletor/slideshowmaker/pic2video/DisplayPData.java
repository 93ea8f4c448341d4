/*
 * Opens a screen made only of the activity_display_pdata layout, with no state or input handling.
 */
package com.talletor.slideshowmaker.pic2video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.videoeditor.twovideo.mergevideos.R;

/** Shows the privacy text. */
public class DisplayPData extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must run before setContentView so AppCompatActivity can prepare its
        // window.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_pdata);
    }
}
