/*
 * Runs AppFirst as a launcher would against the local store server and prints its main screen: the
 * app name, each tile's label, the top banner and the promoted apps grid row by row. With no
 * @Before, it sets up TestSupport itself, and it reuses AppFirstTest's launch and tileLabels.
 */
package com.talletor.slideshowmaker.pic2video;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
        RecyclerView grid = activity.findViewById(R.id.recyler_grid_ads);
        int perRow = ((GridLayoutManager) grid.getLayoutManager()).getSpanCount();
        // Rows follow the grid's span count: with 5 cells and 3 per row, row 0 prints cells 0 to 2
        // and row 1 cells 3 and 4, the min keeping the last row within the child count.
        for (int row = 0; row * perRow < grid.getChildCount(); row++) {
            StringBuilder line = new StringBuilder("  promoted apps:");
            for (int cell = row * perRow; cell < Math.min(grid.getChildCount(), (row + 1) * perRow); cell++) {
                line.append(" [").append(((TextView) grid.getChildAt(cell).findViewById(R.id.appname_gridview_ads)).getText()).append(']');
            }
            System.out.println(line);
        }
        store.stop(0);
    }
}
