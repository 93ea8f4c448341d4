/*
 * Builds one ffmpeg filter graph for all inputs in getMergeVideoPaths. Each input is scaled to fit
 * 480x720, centred on padding, and then the clips are concatenated with their audio in list order
 * into mergeFolder.
 */
package com.talletor.slideshowmaker.pic2video.Services;

import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Joins the picked videos in order, each fitted into one size, with their sound. */
public class VideoMerger extends FfmpegService {
    /**
     * Width:height, used by both scale and pad, so every clip ends up the same size for concat.
     */
    static final String SIZE = "480:720";

    public VideoMerger() {
        super(VideoMerger.class.getName());
    }

    @Override
    protected File output(String name) {
        return new File(StoragePaths.mergeFolder, name + ".mp4");
    }

    @Override
    protected List<String> arguments(String outputPath) {
        ArrayList<String> paths = app.getMergeVideoPaths();
        List<String> arguments = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder parts = new StringBuilder();
        for (int i = 0; i < paths.size(); i++) {
            arguments.add("-i");
            arguments.add(paths.get(i));
            // For i=0 this appends
            // "[0:v]scale=480:720:force_original_aspect_ratio=decrease,pad=480:720:(ow-iw)/2:(oh-ih)/2,setsar=1[v0];".
            // The clip shrinks keeping its aspect, is centred, and gets square pixels.
            filter.append("[").append(i).append(":v]scale=").append(SIZE).append(":force_original_aspect_ratio=decrease,pad=")
                    .append(SIZE).append(":(ow-iw)/2:(oh-ih)/2,setsar=1[v").append(i).append("];");
            // concat takes each clip's [i:a], so every input needs an audio stream.
            parts.append("[v").append(i).append("][").append(i).append(":a]");
        }
        // For two inputs the tail is "[v0][0:a][v1][1:a]concat=n=2:v=1:a=1[v][a]".
        filter.append(parts).append("concat=n=").append(paths.size()).append(":v=1:a=1[v][a]");
        arguments.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]", "-map", "[a]",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", outputPath));
        return arguments;
    }
}
