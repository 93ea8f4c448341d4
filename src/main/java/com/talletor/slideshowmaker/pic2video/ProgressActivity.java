/*
 * Registers itself as app.progressCallback on create, so running services report to it. It shows
 * progress as a whole percent capped at 100, and shows the saved path.
 */
package com.talletor.slideshowmaker.pic2video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.videoeditor.twovideo.mergevideos.R;

/** Shows how far the running service has come and, at the end, where it saved the file. */
public class ProgressActivity extends AppCompatActivity implements ProgressCallback {
    TextView progressText;
    TextView savedPathText;
    MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        progressText = findViewById(R.id.progress);
        savedPathText = findViewById(R.id.savedpath);
        app = MyApplication.getInstance();
        app.progressCallback = this;
    }

    @Override
    public void onProgress(float progress) {
        // The cast truncates and min caps the value, so 99.7 shows 99% and 104 shows 100%.
        progressText.setText(Math.min(100, (int) progress) + "%");
    }

    @Override
    public void onSaved(String path) {
        savedPathText.setText(path);
    }

    @Override
    protected void onDestroy() {
        // It clears the callback only while it still points here, so a newer ProgressActivity's
        // registration is kept.
        if (app.progressCallback == this) {
            app.progressCallback = null;
        }
        super.onDestroy();
    }
}
