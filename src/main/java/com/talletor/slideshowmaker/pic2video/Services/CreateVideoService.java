/*
 * Renders the selected photos into an MP4 slideshow by writing an ffmpeg concat list, running
 * ffmpeg as a child process and reading its stderr for progress. onHandleIntent builds the list
 * and one of three command lines (plain, frame plus second input, or second input only), runs it,
 * registers the result with MediaStore and the media scanner, then reports to app.progressCallback
 * on the main thread. In video mode that first pass writes a temp file, and encodeWithOverlays
 * then runs a second ffmpeg pass that lays the saved sticker images over it. Both passes feed
 * parseProgress, which measures against the shared totalDuration field.
 */
package com.talletor.slideshowmaker.pic2video.Services;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.talletor.slideshowmaker.pic2video.MyApplication;
import com.talletor.slideshowmaker.pic2video.PreviewActivity;
import com.talletor.slideshowmaker.pic2video.ProgressCallback;
import com.talletor.slideshowmaker.pic2video.utils.ProcessUtils;
import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;
import com.videoeditor.twovideo.mergevideos.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateVideoService extends IntentService {

    /**
     * Expected output length in seconds, set once per intent and used for the -t limit, the
     * MediaStore duration and the progress percentage in both passes.
     */
    private int totalDuration;
    String[] command;
    MyApplication app;
    String outputPath;
    String videoName;

    public CreateVideoService() {
        this(CreateVideoService.class.getName());
    }

    public CreateVideoService(String name) {
        super(name);
    }

    /**
     * Matches ffmpeg's "time=HH:MM:SS.cc" stamp; the unescaped dot matches any character, so the
     * fractional part is read by position, not by the separator.
     */
    String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    ArrayList<String> arguments;
    int lastProgress = 0;



    @Override
    protected void onHandleIntent(Intent intent) {
        videoName = intent.getStringExtra("name");

        app = MyApplication.getInstance();
        // Multiplication binds first, so 3-second slides over 10 photos give 3 * 10 - 1 = 29; an
        // empty photo list gives -1.
        totalDuration = app.slideDuration * MyApplication.photoItems.size() - 1;
        // The list file is opened in append mode below, so it is removed first to keep lines from
        // an earlier run out of this one.
        new File(StoragePaths.tempDir, "video.txt").delete();
        // Build the ffmpeg concat list with one line per image
        for (int i = 0; i < MyApplication.photoItems.size(); i++) {
            // Single quotes in a path are closed, escaped and reopened for the concat demuxer,
            // e.g. a'b.jpg becomes file 'a'\''b.jpg'.
            String imgInput = String.format("file '%s'", MyApplication.photoItems.get(i).path.replace("'", "'\\''"));
            if (!StoragePaths.tempDir.exists()) {
                StoragePaths.tempDir.mkdirs();
            }
            File videoTxt = new File(StoragePaths.tempDir, "video.txt");
            if (!videoTxt.exists()) {
                try {
                    videoTxt.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                // Each image reopens and closes the file, so every line is flushed to disk before
                // the next one is appended.
                BufferedWriter buf = new BufferedWriter(new FileWriter(videoTxt, true));
                buf.append(imgInput);
                buf.newLine();
                buf.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        File file = new File(StoragePaths.tempDir, "video.txt");
        // Video mode writes to a "temp" prefixed file because encodeWithOverlays reads it and
        // produces the final name.mp4, deleting the temp file afterwards.
        if (MyApplication.isVideoMode()) outputPath = new File(StoragePaths.outputDir, "temp" + videoName + ".mp4").getAbsolutePath();
        else outputPath = new File(StoragePaths.outputDir, videoName + ".mp4").getAbsolutePath();

        // Three cases: no overlay gives a plain slideshow; an overlay with a frame resource adds
        // the rendered frame and app.overlay.path as inputs; any other overlay adds only
        // app.overlay.path.
        if (app.overlay == null) {
            // The -r 1/slideDuration before -i holds each image for slideDuration seconds, and the
            // -r 30 after it sets the output rate, e.g. slideDuration 3 shows each photo for 90
            // output frames.
            command = new String[]{
                    StoragePaths.getFfmpegPath(this),
                    "-r",
                    "1/" + String.valueOf(app.slideDuration),
                    "-f",
                    "concat",
                    "-safe", "0",
                    "-i",
                    file.getAbsolutePath(),
                    "-r",
                    "30",
                    "-vf",
                    "scale=480:720",
                    "-c:v",
                    "libx264",
                    "-preset",
                    "ultrafast",
                    "-pix_fmt",
                    "yuv420p",
                    outputPath
            };
        } else if (app.overlayResId != -1) {
            // Deleting first means the exists check normally passes, so the frame PNG is rebuilt
            // from the resource on every run.
            StoragePaths.overlayFile.delete();
            if (!(StoragePaths.overlayFile.exists())) {
                try {
                    // Scale the frame resource to the screen size and save it as a PNG
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), app.overlayResId);
                    int newWidth = MyApplication.screenWidth, newHeight = MyApplication.screenHeight;
                    Bitmap resized = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                    // The two factors are computed separately, so the frame is stretched to fill
                    // the screen without keeping its aspect, e.g. 540x960 onto 1080x1920 gives 2.0
                    // on both axes.
                    final float scaleX = newWidth / (float) bitmap.getWidth();
                    final float scaleY = newHeight / (float) bitmap.getHeight();
                    final Matrix m = new Matrix();
                    m.setScale(scaleX, scaleY, 0, 0);
                    final Canvas canvas = new Canvas(resized);
                    canvas.setMatrix(m);
                    canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
                    FileOutputStream out = new FileOutputStream(StoragePaths.overlayFile);
                    resized.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    resized.recycle();
                    System.gc();


                    // A second ffmpeg run rescales the saved PNG to the 480x720 slideshow size,
                    // reading and writing the same file.
                    command = new String[]{
                            StoragePaths.getFfmpegPath(this),
                            "-i",
                            StoragePaths.overlayFile.getAbsolutePath(),
                            "-vf",
                            "scale=480:720",
                            StoragePaths.overlayFile.getAbsolutePath()
                    };
                    // ffmpeg asks before it overwrites, so its input is closed and the run is waited for.
                    Process scaling = Runtime.getRuntime().exec(command);
                    scaling.getOutputStream().close();
                    scaling.waitFor();
                } catch (Exception e) {

                }
                // Built after the try block, so this command is used even when rendering or
                // rescaling the frame threw; overlay=0:0 puts the frame at the top-left of each
                // slide and -t cuts the output at totalDuration seconds.
                command = new String[]{
                        StoragePaths.getFfmpegPath(this),
                        "-r",
                        "1/" + String.valueOf(app.slideDuration),
                        "-f",
                        "concat",
                        "-safe", "0",
                        "-i",
                        file.getAbsolutePath(),
                        "-i",
                        StoragePaths.overlayFile.getAbsolutePath(),
                        "-i",
                        app.overlay.path,
                        "-filter_complex",
                        "overlay=" + " 0" + ":" + "0",
                        "-strict",
                        "experimental",
                        "-r",
                        "1/" + String.valueOf(app.slideDuration),
                        "-t",
                        String.valueOf(totalDuration),
                        "-c:v",
                        "libx264",
                        "-preset",
                        "ultrafast",
                        "-pix_fmt",
                        "yuv420p",
                        "-ac",
                        "2",

                        outputPath
                };
            }
        } else {
            // Here the second input is added without a filter, and -ac 2 gives the output audio
            // two channels.
            command = new String[]{
                    StoragePaths.getFfmpegPath(this),
                    "-r",
                    "1/" + String.valueOf(app.slideDuration),
                    "-f",
                    "concat",
                    "-safe", "0",
                    "-i",
                    file.getAbsolutePath(),
                    "-i",
                    app.overlay.path,
                    "-strict",
                    "experimental",
                    "-t",
                    String.valueOf(totalDuration),
                    "-c:v",
                    "libx264",
                    "-preset",
                    "ultrafast",
                    "-pix_fmt",
                    "yuv420p",
                    "-ac",
                    "2",

                    outputPath
            };
        }

            System.gc();
            Process process = null;

            // The empty loop spins until the concat list exists before ffmpeg is started with it.
            try {
                while (!file.exists()) ;
                process = Runtime.getRuntime().exec(command);
                // ffmpeg writes its progress lines to stderr, so that stream is the one read for
                // the time= stamps.
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                // readLine blocks until a line or end of stream, so each pass of the loop handles
                // at most one progress line until ProcessUtils.isFinished reports the process
                // done.
                while (!ProcessUtils.isFinished(process)) {
                    try {
                        String text = reader.readLine();
                        if (text != null) {
                            parseProgress(text);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on a failed exec, in which case process is still null.
                ProcessUtils.destroyProcess(process);
            }

            try {
                File file1 = new File(outputPath);
                // File.length returns 0 when ffmpeg produced no file, so the row is still inserted
                // with a zero size.
                long fileSize = file1.length();
                String ARTIST = getResources().getText(R.string.artist_name).toString();
                // Adds the file to the MediaStore video table with a "video/mp4" MIME type. Any
                // failure here is ignored.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.AudioColumns.DATA, outputPath);
                values.put(MediaStore.Audio.AudioColumns.SIZE, fileSize);
                values.put(MediaStore.Audio.AudioColumns.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Audio.AudioColumns.ARTIST, ARTIST);
                // MediaStore durations are in milliseconds, so 29 seconds is stored as 29000.
                int duration = totalDuration * 1000;
                values.put(MediaStore.Audio.AudioColumns.DURATION, duration);
                getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {

            }

            try {
                // Asks the media scanner to index the new file so it shows up in galleries.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outputPath))));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The callback and the Toast touch the UI, so they are posted to the main looper
            // rather than run on the worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    ProgressCallback callback = app.progressCallback;
                    if (callback != null) {
                        if (!MyApplication.isVideoMode()) {
                            StoragePaths.deleteTempFiles();
                            StoragePaths.clearCache();
                            callback.onProgress(100f);
                            Toast.makeText(app.getApplicationContext(), "save at " + outputPath, Toast.LENGTH_SHORT).show();
                            callback.onSaved(outputPath);
                        } else {
                            // The second ffmpeg pass gets its own thread, so that it does not hold
                            // the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    encodeWithOverlays();
                                }
                            }).start();
                        }
                    }
                }
            });

            // The posted runnable runs later on the main thread, so these lines can run before it;
            // the second pass uses the outputPath and videoName fields, not photoItems.
            stopSelf();
            MyApplication.photoItems.clear();
            StoragePaths.overlayFile.delete();
        }



    /**
     * Second pass for video mode: takes the temp video from onHandleIntent plus each image in
     * PreviewActivity.savedImagePaths as inputs and lays them at the matching stickerPositions. It
     * then registers name.mp4 and, on the main thread, clears temp files, deletes the temp video
     * and reports completion. Outside video mode it only stops the service and clears the shared
     * state.
     */
    public void encodeWithOverlays() {

        String stickerOutputPath = new File(StoragePaths.outputDir, videoName+".mp4").getAbsolutePath();
        if (MyApplication.isVideoMode()) {
            arguments = new ArrayList<>();
            arguments.add(StoragePaths.getFfmpegPath(this));
            arguments.add("-i");
            arguments.add(outputPath);
            // Inputs follow the video in list order, so input i + 1 is the sticker whose position
            // is stickerPositions.get(i).
            for (int i=0; i<PreviewActivity.savedImagePaths.size(); i++) {
                arguments.add("-i");
                arguments.add(PreviewActivity.savedImagePaths.get(i));
            }
            arguments.add("-preset");
            arguments.add("ultrafast");
            arguments.add("-strict");
            arguments.add("-2");
            arguments.add("-filter_complex");
            StringBuilder builder = new StringBuilder();
            // Each overlay after the first takes the previous result through the label [vi]; two
            // stickers at (10,20) and (30,40) give "overlay=10:20[v1];[v1]overlay=30:40".
            // stickerPositions needs at least as many entries as savedImagePaths, and no stickers
            // leave the filter string empty.
            for (int i=0; i<PreviewActivity.savedImagePaths.size(); i++) {
                if (i==0) {
                    builder.append("overlay="+ PreviewActivity.stickerPositions.get(i).x+":"+PreviewActivity.stickerPositions.get(i).y);

                }else{
                    builder.append("[v"+i+"]"+";"+"[v"+i+"]"+"overlay="+ PreviewActivity.stickerPositions.get(i).x+":"+PreviewActivity.stickerPositions.get(i).y);
                }
            }
            arguments.add(builder.toString());
            // The audio stream is copied unchanged, so only the video is re-encoded.
            arguments.add("-codec:a");
            arguments.add("copy");
            arguments.add(stickerOutputPath);

            System.gc();
            Process process = null;

            try {
                String[] stringArr = arguments.toArray(new String[arguments.size()]);
                command = new String[]
                        {
                                StoragePaths.getFfmpegPath(this),
                                "-i",
                                outputPath,
                                "-i",
                                PreviewActivity.savedImagePaths.get(0) ,
                                "-preset",
                                "ultrafast",
                                "-strict",
                                "-2",
                                "-filter_complex",
                                "overlay=10:10",
                                "-codec:a",
                                "copy",
                                stickerOutputPath
                        };

                // The command run here is the one assembled in the arguments list.
                process = Runtime.getRuntime().exec(stringArr);
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while (!ProcessUtils.isFinished(process)) {
                    try {
                        String text = reader.readLine();
                        if (text != null) {
                            parseProgress(text);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                ProcessUtils.destroyProcess(process);
            }

            try {
                File file1 = new File(stickerOutputPath);
                long fileSize = file1.length();
                String ARTIST = getResources().getText(R.string.artist_name).toString();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.AudioColumns.DATA, stickerOutputPath);
                values.put(MediaStore.Audio.AudioColumns.SIZE, fileSize);
                values.put(MediaStore.Audio.AudioColumns.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Audio.AudioColumns.ARTIST, ARTIST);
                // The duration comes from the first pass, since the overlays do not change the
                // length.
                int duration = totalDuration * 1000;
                values.put(MediaStore.Audio.AudioColumns.DURATION, duration);
                getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {

            }

            try {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(stickerOutputPath))));
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    ProgressCallback callback = app.progressCallback;
                    if (callback != null) {
                        StoragePaths.deleteTempFiles();
                        StoragePaths.clearCache();
                        // The temp video from the first pass is removed only after this pass has
                        // finished and the callback is present.
                        new File(outputPath).delete();
                        callback.onProgress(100f);
                        Toast.makeText(app.getApplicationContext(), "save at " + stickerOutputPath, Toast.LENGTH_SHORT).show();
                        callback.onSaved(stickerOutputPath);
                    }
                }
            });
        }

        stopSelf();
        MyApplication.photoItems.clear();
        StoragePaths.overlayFile.delete();
    }

    /**
     * Reads the last time= stamp in an ffmpeg line as seconds, posts it to the callback as a
     * percentage of totalDuration and returns the integer percentage; lines without a stamp return
     * the previous value.
     */
    private int parseProgress(String line) {
        int progress = lastProgress;
        Pattern r = Pattern.compile(timePattern);
        Matcher m = r.matcher(line);
        // A line without "time=" leaves lastProgress untouched, so the returned value carries over
        // between lines.
        if (!TextUtils.isEmpty(line) && line.contains("time=")) {
            progress = 0;
            while (m.find()) {
                String temp = m.group();
                String time = temp.substring(temp.lastIndexOf('=') + 1);
                String parts[] = time.split(":");
                // The stamp is split on colons, e.g. time=00:00:14.50 gives 0 + 0 + 14.5 = 14.5
                // seconds.
                float hour = Float.valueOf(parts[0]) * 3600f;
                float minute = Float.valueOf(parts[1]) * 60f;
                float second = Float.valueOf(parts[2]);
                float seconds = hour + minute + second;
                // With totalDuration 29, 14.5 seconds gives 50; the float division means a
                // totalDuration of zero raises no exception.
                progress = (int) (seconds * 100f / totalDuration);
                // A double copy is kept because the posted runnable needs an effectively final
                // value and the callback takes fractional percentages.
                double finalProgress = seconds * 100.0 / totalDuration;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressCallback callback = app.progressCallback;
                        if (callback != null) {
                            callback.onProgress((float) finalProgress);
                        }
                    }
                });
            }
            // Only lines that carried a stamp update the stored value used as the fallback for
            // later lines.
            lastProgress = progress;
        }
        return progress;
    }


}
