/*
 * Lists the "appname" of each map in AppFirst.otherApps; a tap opens that map's "url" with
 * ACTION_VIEW. Exit sends message 111 to AppFirst.handler and finishes, leaving what follows to
 * that handler. Cancel only finishes.
 */
package com.talletor.slideshowmaker.pic2video.eclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talletor.slideshowmaker.pic2video.AppFirst;
import com.videoeditor.twovideo.mergevideos.R;

import java.util.ArrayList;
import java.util.HashMap;

/** Shown on back: the other apps to try, then "Exit" closes the app and "Cancel" goes back to it. */
public class AdScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_screen);
        ArrayList<String> names = new ArrayList<>();
        // Names are added in otherApps order, so a row position indexes the same map in the click
        // handler.
        for (HashMap<String, String> app : AppFirst.otherApps) {
            names.add(app.get("appname"));
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppFirst.otherApps.get(position).get("url"))));
            }
        });
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is sent before finish, so the handler gets it even as this screen
                // closes.
                AppFirst.handler.sendEmptyMessage(111);
                finish();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
