package com.talletor.slideshowmaker.pic2video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

import store.StoreServer;

/** What the tests share: ffmpeg as the app's binary, a media store, the store stand-in, and media files. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Links Debian's ffmpeg where StoragePaths.getFfmpegPath looks, and gives the app a media store. */
    public static void setUp() throws IOException {
        File ffmpeg = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ffmpeg");
        ffmpeg.delete();
        Files.createSymbolicLink(ffmpeg.toPath(), Paths.get("/usr/bin/ffmpeg"));
        MediaStoreProvider.rows.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Starts AppFirst, after setUp, without a network. */
    public static AppFirst startOffline() throws IOException {
        setUp();
        offline();
        return Robolectric.buildActivity(AppFirst.class).setup().get();
    }

    /** Takes the network away, so that AppFirst does not ask the store. */
    public static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Starts the store stand-in and points AppFirst's store addresses at it. */
    public static HttpServer startStore() throws IOException {
        HttpServer server = StoreServer.start(new File("stubs/store"));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppFirst.productsUrl = base + StoreServer.PRODUCTS;
        AppFirst.imageBaseUrl = base + StoreServer.IMAGES;
        return server;
    }

    /** Puts a file in the media store as kind ("images", "video" or "audio"); returns its content Uri. */
    public static Uri addMedia(String kind, File file) throws Exception {
        MediaStoreProvider.rows.add(new String[]{kind, file.getAbsolutePath()});
        Uri uri = Uri.parse("content://media/external/" + kind + "/media/" + MediaStoreProvider.rows.size());
        if (!kind.equals("images")) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo((int) (duration(file) * 1000), 0));
        }
        return uri;
    }

    /** Makes a test file with ffmpeg's own sources: arguments between the inputs and the output. */
    public static File make(String name, String... arguments) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir().getParentFile(), name);
        ArrayList<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        command.addAll(Arrays.asList(arguments));
        command.add(file.getAbsolutePath());
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        return file;
    }

    /** A video of the given seconds, with a tone, whose colour changes from red to blue halfway. */
    public static File makeVideo(String name, int seconds) throws Exception {
        return make(name, "-f", "lavfi", "-i", "color=red:s=64x96:r=10:d=" + seconds / 2.0,
                "-f", "lavfi", "-i", "color=blue:s=64x96:r=10:d=" + seconds / 2.0,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-filter_complex", "[0:v][1:v]concat=n=2:v=1:a=0[v]", "-map", "[v]", "-map", "2:a",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p");
    }

    /** What ffprobe says of the file: "duration", or the types of its streams joined by ",". */
    public static String probe(File file, String entry) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                entry.equals("duration") ? "format=duration" : "stream=codec_type", "-of", "csv=p=0", file.getAbsolutePath()).start();
        String out = new Scanner(process.getInputStream()).useDelimiter("\\A").next().trim().replace("\n", ",");
        process.waitFor();
        return out;
    }

    public static double duration(File file) throws Exception {
        return Double.parseDouble(probe(file, "duration"));
    }

    /** The colour {r, g, b} of the video's pixel at x, y in the frame at the time. */
    public static int[] pixel(File video, String time, int x, int y) throws Exception {
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", time, "-i", video.getAbsolutePath(),
                "-frames:v", "1", "-vf", "crop=2:2:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = process.getInputStream().readAllBytes();
        process.waitFor();
        return new int[]{rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff};
    }

    /** Idles the main looper until the view shows text, for at most two minutes. */
    public static String awaitText(TextView view) throws InterruptedException {
        for (int i = 0; i < 1200 && view.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("nothing shown in time", view.getText().length() > 0);
        return view.getText().toString();
    }

    /** The device's media store: rows of {kind, path}, the n-th row at content://media/external/kind/media/n. */
    public static class MediaStoreProvider extends ContentProvider {
        static final ArrayList<String[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            String id = uri.getPathSegments().size() > 3 ? uri.getLastPathSegment() : null;
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i)[0].equals(uri.getPathSegments().get(1)) && (id == null || id.equals(String.valueOf(i + 1)))) {
                    cursor.addRow(new Object[]{rows.get(i)[1]});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
