/*
 * Builds a full-screen VideoView in code, attaches playback controls, and starts playing the path
 * an earlier screen stored in MyApplication.
 */
package com.talletor.slideshowmaker.pic2video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/** Shows and plays the picked video. */
public class VideoEditorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(MyApplication.getInstance().getVideoPath());
        videoView.start();
    }
}
