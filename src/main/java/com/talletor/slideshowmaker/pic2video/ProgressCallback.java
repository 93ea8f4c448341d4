package com.talletor.slideshowmaker.pic2video;

/** What a service reports, on the main thread, about the file it is writing. */
public interface ProgressCallback {
    void onProgress(float progress);

    void onSaved(String path);
}
