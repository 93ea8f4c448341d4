/*
 * Writes name.mp4 into reverseFolder, with the picture reversed by the reverse filter and the
 * sound by areverse. Video is re-encoded as H.264.
 */
package com.talletor.slideshowmaker.pic2video.Services;

import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Writes the picked video played backwards, sound too. */
public class ReverseVideoSer extends FfmpegService {

    public ReverseVideoSer() {
        super(ReverseVideoSer.class.getName());
    }

    @Override
    protected File output(String name) {
        return new File(StoragePaths.reverseFolder, name + ".mp4");
    }

    @Override
    protected List<String> arguments(String outputPath) {
        // yuv420p is the pixel format most players accept for H.264.
        return Arrays.asList("-i", app.getVideoPath(), "-vf", "reverse", "-af", "areverse",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", outputPath);
    }
}
