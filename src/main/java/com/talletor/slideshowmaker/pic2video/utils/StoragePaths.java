package com.talletor.slideshowmaker.pic2video.utils;

import android.content.Context;
import android.os.Environment;

import com.talletor.slideshowmaker.pic2video.MyApplication;

import java.io.File;

/** Where the app keeps its work files and the files it makes, under external storage. */
public class StoragePaths {
    private static final File root = new File(Environment.getExternalStorageDirectory(), "SlideshowMaker");
    public static final File tempDir = new File(root, ".temp");
    public static final File outputDir = new File(root, "Slideshow");
    public static final File reverseFolder = new File(root, "Reverse");
    public static final File audioFolder = new File(root, "Audio");
    public static final File mergeFolder = new File(root, "Merge");
    // The frame, scaled to the screen, that is laid over a slideshow with music
    public static final File overlayFile = new File(tempDir, "overlay.png");

    // The ffmpeg binary in the app's files folder
    public static String getFfmpegPath(Context context) {
        return new File(context.getFilesDir(), "ffmpeg").getAbsolutePath();
    }

    public static void deleteTempFiles() {
        deleteFiles(tempDir);
    }

    public static void clearCache() {
        deleteFiles(MyApplication.getInstance().getCacheDir());
    }

    private static void deleteFiles(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
