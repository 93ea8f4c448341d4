/*
 * Prepares the sticker layer on the first photo, so photoItems.get(0) must exist when this screen
 * opens. Each tap-up on the preview does three things. It copies the sticker drawable once to a
 * temp PNG. It records the PNG's path and the tap point, scaled to video pixels, in the two static
 * lists. It draws a sticker at the tap. The lists are cleared on every create, so
 * MyApplication.isVideoMode becomes true only after a tap on this screen. Save checks the name,
 * starts CreateVideoService with it and opens ProgressActivity to follow the job.
 */
package com.talletor.slideshowmaker.pic2video;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.talletor.slideshowmaker.pic2video.Services.CreateVideoService;
import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;
import com.videoeditor.twovideo.mergevideos.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shows the first photo; each tap places a sticker there. "Save" asks for a name and starts
 * CreateVideoService. The stickers' image files and their points in video pixels go to
 * savedImagePaths and stickerPositions, index for index.
 */
public class PreviewActivity extends AppCompatActivity {
    /**
     * One entry per tap; every entry is the same sticker.png path.
     */
    public static ArrayList<String> savedImagePaths = new ArrayList<>();
    /**
     * Tap points scaled to the output video's pixel size, matching savedImagePaths by index.
     */
    public static ArrayList<Point> stickerPositions = new ArrayList<>();
    // Size of a slideshow without music; one with music keeps the photos' size
    static final int VIDEO_WIDTH = 480, VIDEO_HEIGHT = 720;
    ImageView preview;
    FrameLayout stickers;
    Dialog saveDialog;
    EditText fileNameInput;
    /**
     * Decoding with inJustDecodeBounds fills only outWidth and outHeight here, never a bitmap.
     */
    BitmapFactory.Options photoSize = new BitmapFactory.Options();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        savedImagePaths.clear();
        stickerPositions.clear();
        Uri firstPhoto = Uri.parse(MyApplication.photoItems.get(0).path);
        // Only the size of the first photo is read, without allocating its pixels.
        photoSize.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(firstPhoto.getPath(), photoSize);
        stickers = findViewById(R.id.stickers);
        preview = findViewById(R.id.preview);
        preview.setImageURI(firstPhoto);
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    placeSticker(event.getX(), event.getY());
                }
                // Returning true consumes ACTION_DOWN; without it, the view would not deliver
                // ACTION_UP to this listener.
                return true;
            }
        });

        saveDialog = new Dialog(this);
        saveDialog.setContentView(R.layout.savevideo);
        fileNameInput = saveDialog.findViewById(R.id.savefile);
        saveDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDialog.dismiss();
            }
        });
        saveDialog.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = fileNameInput.getText().toString();
                // Only the empty string is rejected here.
                if (name.equals("")) {
                    Toast.makeText(PreviewActivity.this, "Please Enter Name", Toast.LENGTH_SHORT).show();
                } else if (new File(StoragePaths.outputDir, name + ".mp4").exists()) {
                    Toast.makeText(PreviewActivity.this, "File All Ready Exist", Toast.LENGTH_SHORT).show();
                } else {
                    saveDialog.dismiss();
                    // The service receives only the name and reads everything else from the shared
                    // static and MyApplication state.
                    startService(new Intent(PreviewActivity.this, CreateVideoService.class).putExtra("name", name));
                    startActivity(new Intent(PreviewActivity.this, ProgressActivity.class));
                }
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDialog.show();
            }
        });
    }

    void placeSticker(float x, float y) {
        File sticker = new File(StoragePaths.tempDir, "sticker.png");
        // The copy happens only when the file is missing, so later taps reuse it.
        if (!sticker.exists()) {
            StoragePaths.tempDir.mkdirs();
            try (InputStream in = getResources().openRawResource(R.drawable.sticker);
                 OutputStream out = new FileOutputStream(sticker)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks and stops when read returns -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // If the copy fails, the tap records nothing and draws nothing.
                return;
            }
        }
        // Without music the output is 480x720; with music it keeps the first photo's own pixel
        // size.
        boolean scaled = MyApplication.getInstance().overlay == null;
        float videoWidth = scaled ? VIDEO_WIDTH : photoSize.outWidth;
        float videoHeight = scaled ? VIDEO_HEIGHT : photoSize.outHeight;
        savedImagePaths.add(sticker.getAbsolutePath());
        // Example: a 960x1440 preview tapped at (480, 720) with no music stores (480*480/960,
        // 720*720/1440) = (240, 360).
        stickerPositions.add(new Point((int) (x * videoWidth / preview.getWidth()), (int) (y * videoHeight / preview.getHeight())));
        ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.sticker);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The drawn sticker's top-left corner sits at the tap in view pixels, while the stored
        // point is in video pixels.
        params.leftMargin = (int) x;
        params.topMargin = (int) y;
        stickers.addView(image, params);
    }
}
