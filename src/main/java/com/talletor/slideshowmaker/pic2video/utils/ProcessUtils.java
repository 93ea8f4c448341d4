/*
 * Helpers for a Process. isFinished checks exitValue, which throws while the process runs.
 * destroyProcess ignores null.
 */
package com.talletor.slideshowmaker.pic2video.utils;

public class ProcessUtils {
    public static boolean isFinished(Process process) {
        try {
            process.exitValue();
            return true;
        } catch (IllegalThreadStateException e) {
            return false;
        }
    }

    public static void destroyProcess(Process process) {
        if (process != null) {
            process.destroy();
        }
    }
}
