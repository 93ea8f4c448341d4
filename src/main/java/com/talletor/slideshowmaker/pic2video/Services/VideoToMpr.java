/*
 * Writes the sound of app.getVideoPath() to audioFolder as name.mp3. -vn drops the video, and
 * libmp3lame encodes at variable-bitrate quality 2.
 */
package com.talletor.slideshowmaker.pic2video.Services;

import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Writes the sound of the picked video as an MP3. */
public class VideoToMpr extends FfmpegService {

    public VideoToMpr() {
        super(VideoToMpr.class.getName());
    }

    @Override
    protected File output(String name) {
        return new File(StoragePaths.audioFolder, name + ".mp3");
    }

    @Override
    protected List<String> arguments(String outputPath) {
        return Arrays.asList("-i", app.getVideoPath(), "-vn", "-c:a", "libmp3lame", "-q:a", "2", outputPath);
    }
}
