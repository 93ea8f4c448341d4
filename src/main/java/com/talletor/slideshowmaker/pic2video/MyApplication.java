package com.talletor.slideshowmaker.pic2video;

import android.app.Application;
import android.util.DisplayMetrics;

import com.talletor.slideshowmaker.pic2video.eclass.AdHelper;
import com.talletor.slideshowmaker.pic2video.model.PhotoItem;
import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds what the screens and services share: the chosen photos, the slideshow settings, the
 * picked video(s) and the callback that shows a job's progress.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    public static ArrayList<PhotoItem> photoItems = new ArrayList<>();
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public static int screenWidth;
    public static int screenHeight;

    // Seconds each photo stays on screen
    public int slideDuration = 3;
    // The music file; null makes a slideshow without sound
    public PhotoItem overlay;
    // Frame drawable laid over a slideshow with music; -1 means no frame
    public int overlayResId = -1;
    public ProgressCallback progressCallback;
    private String videoPath;
    // Length of the picked video(s) in milliseconds
    private int duration;
    private ArrayList<String> mergeVideoPaths;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        AdHelper.screenWidth = screenWidth;
        for (File folder : new File[]{StoragePaths.tempDir, StoragePaths.outputDir, StoragePaths.reverseFolder,
                StoragePaths.audioFolder, StoragePaths.mergeFolder}) {
            folder.mkdirs();
        }
    }

    public static void addPhotoItem(PhotoItem item) {
        photoItems.add(item);
    }

    // Video mode: stickers are laid over the slideshow in a second ffmpeg pass
    public static boolean isVideoMode() {
        return !PreviewActivity.savedImagePaths.isEmpty();
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public ArrayList<String> getMergeVideoPaths() {
        return mergeVideoPaths;
    }

    public void setMergeVideoPaths(ArrayList<String> mergeVideoPaths) {
        this.mergeVideoPaths = mergeVideoPaths;
    }
}
