/*
 * Gathers the files in the slideshow, reverse, audio and merge folders into one list, with files
 * and names sharing indices, and shows the names. A tap opens the file at that row with
 * ACTION_VIEW, typed by its extension.
 */
package com.talletor.slideshowmaker.pic2video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;

import java.io.File;
import java.util.ArrayList;

/** Lists the files the app has made; a tap opens one. */
public class SaveItems extends AppCompatActivity {
    final ArrayList<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> names = new ArrayList<>();
        for (File folder : new File[]{StoragePaths.outputDir, StoragePaths.reverseFolder, StoragePaths.audioFolder, StoragePaths.mergeFolder}) {
            // listFiles returns null for a missing folder or a non-directory; such folders add
            // nothing.
            File[] list = folder.listFiles();
            if (list != null) {
                for (File file : list) {
                    files.add(file);
                    names.add(file.getName());
                }
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = files.get(position);
                // The extension is the text after the last dot. For example, "trip.mp4" gives
                // "mp4", which maps to "video/mp4". A name without a dot gives the whole name,
                // since lastIndexOf returns -1.
                String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
                startActivity(intent);
            }
        });
        // The list is built in code, so this screen uses no layout file.
        setContentView(listView);
    }
}
