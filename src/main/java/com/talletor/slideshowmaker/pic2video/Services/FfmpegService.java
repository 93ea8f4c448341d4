/*
 * Runs one ffmpeg job on the IntentService worker thread. Subclasses supply the output file and
 * the arguments. onHandleIntent starts the ffmpeg binary from the app's files folder and reads its
 * merged output line by line. Each "time=" stamp becomes a percent of app.getDuration() and is
 * posted to the main thread. After the process ends, whatever its exit status, the file goes to
 * the media scanner and 100% with the path is reported.
 */
package com.talletor.slideshowmaker.pic2video.Services;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.talletor.slideshowmaker.pic2video.MyApplication;
import com.talletor.slideshowmaker.pic2video.ProgressCallback;
import com.talletor.slideshowmaker.pic2video.utils.ProcessUtils;
import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * IntentService that runs one ffmpeg command on the picked video(s) and writes output(name), for
 * extra "name". It reports progress against app.getDuration() (milliseconds) and the saved path
 * through app.progressCallback on the main thread.
 */
public abstract class FfmpegService extends IntentService {
    /**
     * Matches stamps like "time=00:01:02.50": hours, two-digit minutes, and seconds with a
     * fraction.
     */
    private static final Pattern timePattern = Pattern.compile("time=(\\d+):(\\d\\d):(\\d\\d\\.\\d+)");
    /**
     * Set at the start of onHandleIntent, before output() and arguments() run, because subclasses
     * read it there.
     */
    MyApplication app;

    protected FfmpegService(String name) {
        super(name);
    }

    /** The file this job writes for the name the user gave. */
    protected abstract File output(String name);

    /** ffmpeg's arguments, after the binary, that write outputPath. */
    protected abstract List<String> arguments(String outputPath);

    @Override
    protected void onHandleIntent(Intent intent) {
        app = MyApplication.getInstance();
        // output() runs before arguments(), so app is already set for both.
        String outputPath = output(intent.getStringExtra("name")).getAbsolutePath();
        List<String> command = new ArrayList<>();
        command.add(StoragePaths.getFfmpegPath(this));
        command.addAll(arguments(outputPath));
        Process process = null;
        try {
            // ffmpeg writes progress to stderr; merging it into stdout lets one reader see the
            // stamps, and reading drains the pipe as the process writes.
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                Matcher m = timePattern.matcher(line);
                if (m.find()) {
                    // Example: 00:01:02.50 gives 62.5 s; with a duration of 125000 ms, 62.5 *
                    // 100000 / 125000 = 50%. Multiplying by 1000 turns seconds into ms, and by 100
                    // turns the ratio into a percent.
                    float seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Float.parseFloat(m.group(3));
                    report(seconds * 100000f / app.getDuration(), null);
                }
            }
            // Reached only after the output stream ends; it waits for the process to exit.
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            // process is still null if start() threw; destroyProcess skips null.
            ProcessUtils.destroyProcess(process);
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outputPath))));
        report(100f, outputPath);
    }

    /**
     * Posts to the main looper. The callback is read when the Runnable runs, so a callback
     * registered or cleared in the meantime is respected. The toast and onSaved happen only when
     * savedPath is given.
     */
    private void report(final float progress, final String savedPath) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ProgressCallback callback = app.progressCallback;
                if (callback != null) {
                    callback.onProgress(progress);
                    if (savedPath != null) {
                        Toast.makeText(app.getApplicationContext(), "save at " + savedPath, Toast.LENGTH_SHORT).show();
                        callback.onSaved(savedPath);
                    }
                }
            }
        });
    }
}
