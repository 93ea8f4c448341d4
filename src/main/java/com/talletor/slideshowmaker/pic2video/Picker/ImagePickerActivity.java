/*
 * Lists the file names of every MediaStore item under getMediaUri() as a multiple-choice list. The
 * paths field and the list rows share indices, so row i is paths.get(i). Done collects the checked
 * rows in list order and passes them to putResult. Subclasses override putResult and getMediaUri;
 * Gallery, for example, lists videos and returns plain path strings instead of file Uris.
 */
package com.talletor.slideshowmaker.pic2video.Picker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.videoeditor.twovideo.mergevideos.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the device's images; the user ticks several and "Done" returns them as "image_uris", a
 * list of file Uris, in the order of the list.
 */
public class ImagePickerActivity extends AppCompatActivity {
    final ArrayList<String> paths = new ArrayList<>();
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        ArrayList<String> names = new ArrayList<>();
        // A null cursor leaves both lists empty, so Done returns an empty selection.
        Cursor cursor = getContentResolver().query(getMediaUri(), new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // paths and names are filled in the same step, which keeps their indices aligned
                // with the adapter's rows.
                paths.add(cursor.getString(0));
                names.add(new File(cursor.getString(0)).getName());
            }
            cursor.close();
        }
        listView = findViewById(R.id.list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> chosen = new ArrayList<>();
                // checked.get(i) is false both for rows that were unticked and for rows never
                // touched.
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        chosen.add(paths.get(i));
                    }
                }
                Intent data = new Intent();
                putResult(data, chosen);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * A subclass overrides this to list another media collection.
     */
    protected Uri getMediaUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    protected void putResult(Intent data, ArrayList<String> chosen) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : chosen) {
            uris.add(Uri.fromFile(new File(path)));
        }
        data.putParcelableArrayListExtra("image_uris", uris);
    }
}
