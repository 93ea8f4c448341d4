package com.talletor.slideshowmaker.pic2video;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.videoeditor.twovideo.mergevideos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs AppFirst under Robolectric as a launcher would, with the store
 * stand-in, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        TestSupport.setUp();
        HttpServer store = TestSupport.startStore();
        AppFirst activity = AppFirstTest.launch(true);
        System.out.println("Main screen of " + activity.getString(R.string.app_name) + ":");
        for (String label : AppFirstTest.tileLabels(activity)) {
            System.out.println("  tile: " + label);
        }
        System.out.println("  top banner: " + ((TextView) activity.findViewById(R.id.topadname)).getText());
        ViewGroup grid = activity.findViewById(R.id.recyler_grid_ads);
        for (int row = 0; row < grid.getChildCount(); row++) {
            StringBuilder line = new StringBuilder("  promoted apps:");
            ViewGroup cells = (ViewGroup) grid.getChildAt(row);
            for (int cell = 0; cell < cells.getChildCount(); cell++) {
                line.append(" [").append(((TextView) cells.getChildAt(cell).findViewById(R.id.appname_gridview_ads)).getText()).append(']');
            }
            System.out.println(line);
        }
        store.stop(0);
    }
}
