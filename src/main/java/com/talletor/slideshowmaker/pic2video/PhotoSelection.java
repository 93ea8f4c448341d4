/*
 * Shows the chosen photos and lets the user set the shared slideshow options before the preview.
 * Each photo in MyApplication.photoItems appears in a horizontal row, a third of the screen wide.
 * The music button opens the system audio picker, and onActivityResult stores the picked file's
 * path as app.overlay. The frame button toggles app.overlayResId. Next opens PreviewActivity,
 * which reads these options from the same MyApplication instance, so they must be set before Next
 * is pressed.
 */
package com.talletor.slideshowmaker.pic2video;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talletor.slideshowmaker.pic2video.model.PhotoItem;
import com.videoeditor.twovideo.mergevideos.R;

/** Shows the chosen photos; the user may add music and a frame, then goes on to the preview. */
public class PhotoSelection extends AppCompatActivity {
    static final int PICK_MUSIC = 21;
    MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selection);
        app = MyApplication.getInstance();
        // A new slideshow starts without the music and frame of the last one
        if (savedInstanceState == null) {
            app.overlay = null;
            app.overlayResId = -1;
        }
        LinearLayout photos = findViewById(R.id.photos);
        for (PhotoItem item : MyApplication.photoItems) {
            ImageView image = new ImageView(this);
            image.setImageURI(Uri.parse(item.path));
            // A third of screenWidth per photo puts three photos across the screen; more photos
            // extend the row past it.
            photos.addView(image, new LinearLayout.LayoutParams(MyApplication.screenWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        findViewById(R.id.music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI), PICK_MUSIC);
            }
        });
        findViewById(R.id.frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A toggle: -1 becomes the frame drawable, and any other value goes back to -1.
                app.overlayResId = app.overlayResId == -1 ? R.drawable.frame : -1;
                Toast.makeText(PhotoSelection.this, app.overlayResId == -1 ? "Frame Removed" : "Frame Added", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PhotoSelection.this, PreviewActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_MUSIC && resultCode == RESULT_OK) {
            // Turns the picked content Uri into a file path by reading its DATA column.
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            // With a null or empty cursor, overlay keeps its old value and no toast is shown.
            if (cursor != null && cursor.moveToFirst()) {
                app.overlay = new PhotoItem();
                app.overlay.path = cursor.getString(0);
                Toast.makeText(this, "Music Added", Toast.LENGTH_SHORT).show();
            }
            // The cursor is closed whether or not a row was read.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
