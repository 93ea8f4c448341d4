package com.talletor.slideshowmaker.pic2video.multiple_media_picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.talletor.slideshowmaker.pic2video.Picker.ImagePickerActivity;

import java.util.ArrayList;

/** Lists the device's videos under the title in extra "title"; returns the ticked ones' paths as "result". */
public class Gallery extends ImagePickerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected Uri getMediaUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected void putResult(Intent data, ArrayList<String> chosen) {
        data.putStringArrayListExtra("result", chosen);
    }
}
