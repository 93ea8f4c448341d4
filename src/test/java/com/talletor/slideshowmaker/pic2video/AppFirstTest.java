/*
 * Checks AppFirst, the main screen, under Robolectric: its six feature tiles, the permission
 * request, the privacy menu, the grid of promoted apps loaded from a local HTTP store server, and
 * what back does with and without a network. setUp empties AppFirst's static app lists and starts
 * the server before each test. tearDown stops the server and destroys the ImageLoader singleton.
 * The static helpers launch and tileLabels are also used by AppLauncher.
 */
package com.talletor.slideshowmaker.pic2video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;
import com.talletor.slideshowmaker.pic2video.eclass.AdScreen;
import com.videoeditor.twovideo.mergevideos.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppFirstTest {
    /**
     * The six tile views in on-screen order; tileLabels reads them in this order, so index 5 is
     * the Saved Files tile.
     */
    static final int[] TILES = {R.id.editor, R.id.videoaudio, R.id.videoeditor, R.id.reversevideo, R.id.videomerger, R.id.savedfiles};
    /**
     * Serves the product list and images for the promoted apps; started before and stopped after
     * each test.
     */
    HttpServer store;

    @Before
    public void setUp() throws Exception {
        // These lists are static and outlive an activity; clearing them keeps one test's loaded
        // apps out of the next test's grid or ad screen.
        for (List<?> list : Arrays.asList(AppFirst.featuredApps, AppFirst.otherApps, AppFirst.appNames, AppFirst.appTitles, AppFirst.appUrls)) {
            list.clear();
        }
        // Also points AppFirst's store addresses at this server, so it must run before any
        // activity is launched.
        store = TestSupport.startStore();
    }

    @After
    public void tearDown() {
        store.stop(0);
        // ImageLoader is one instance per process; destroying it drops its configuration so the
        // next test's activity starts from an uninitialised loader.
        ImageLoader.getInstance().destroy();
    }

    /** Starts AppFirst as a launcher would; with a network, waits for the promoted apps' grid. */
    static AppFirst launch(boolean waitForGrid) throws InterruptedException {
        AppFirst activity = Robolectric.buildActivity(AppFirst.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Polls at most 100 times at 50 ms, about five seconds, while the grid card is hidden,
        // idling the main looper each turn so results posted back from the network reach the
        // views; with waitForGrid false the body never runs.
        for (int i = 0; waitForGrid && i < 100 && activity.findViewById(R.id.card_view_adsgrid).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static ArrayList<String> tileLabels(AppFirst activity) {
        ArrayList<String> labels = new ArrayList<>();
        for (int tile : TILES) {
            labels.add(((TextView) activity.findViewById(tile).findViewById(R.id.txteditor)).getText().toString());
        }
        return labels;
    }

    @Test
    public void startShowsSixLabelledTilesAndAsksForPermissions() throws Exception {
        // No wait is needed: the tiles and the permission request are in place once setup has run.
        AppFirst activity = launch(false);
        assertEquals(Arrays.asList("Music Video Maker", "Video to MP3", "Video Editor", "Reverse Video", "Video Merger", "Saved Files"),
                tileLabels(activity));
        for (int tile : TILES) {
            assertTrue(((android.widget.ImageView) activity.findViewById(tile).findViewById(R.id.imgeditor)).getDrawable() != null);
        }
        // The request must include WRITE_EXTERNAL_STORAGE, though it may ask for others too.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void startWithFromLAsksForAnInterstitialAndKeepsTheMainScreen() throws Exception {
        // A plain intent with the fromL extra; after idling the looper the screen must still be
        // open with all its tiles.
        AppFirst activity = Robolectric.buildActivity(AppFirst.class, new Intent().putExtra("fromL", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("Saved Files", tileLabels(activity).get(5));
    }

    @Test
    public void privacyMenuOpensPrivacyText() throws Exception {
        AppFirst activity = launch(false);
        RoboMenu menu = new RoboMenu(activity);
        // Inflates the options menu into a Robolectric menu so the privacy item can be clicked
        // directly.
        activity.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.findItem(R.id.privacy)).click();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayPData.class.getName(), started.getComponent().getClassName());
        DisplayPData privacy = Robolectric.buildActivity(DisplayPData.class, started).setup().get();
        assertEquals(activity.getString(R.string.privacy_text), ((TextView) privacy.findViewById(R.id.privacytext)).getText().toString());
    }

    @Test
    public void gridShowsFeaturedAppsPriorityFirstAndOpensTheirPage() throws Exception {
        // Registers an installed package with the package manager before launch, so the grid is
        // built while that package is present.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.drumpad";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        AppFirst activity = launch(true);
        RecyclerView grid = activity.findViewById(R.id.recyler_grid_ads);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        ArrayList<String> names = new ArrayList<>();
        for (int cell = 0; cell < grid.getChildCount(); cell++) {
            names.add(((TextView) grid.getChildAt(cell).findViewById(R.id.appname_gridview_ads)).getText().toString());
        }
        assertEquals(5, names.size());
        // The first three and the last two cells are compared as sets: the order within each group
        // is not fixed, only which group comes first.
        assertEquals(new HashSet<>(Arrays.asList("Photo Collage", "Music Player", "Calculator")), new HashSet<>(names.subList(0, 3)));
        assertEquals(new HashSet<>(Arrays.asList("Notepad", "Weather App")), new HashSet<>(names.subList(3, 5)));
        assertEquals(names.get(1), ((TextView) activity.findViewById(R.id.topadname)).getText().toString());

        // The fourth cell must open an ACTION_VIEW of featuredApps entry 3's url, and that entry's
        // appname matches the cell, so the grid follows featuredApps' order.
        grid.getChildAt(3).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppFirst.featuredApps.get(3).get("url"), view.getDataString());
        assertEquals(names.get(3), AppFirst.featuredApps.get(3).get("appname"));
    }

    @Test
    public void backWithNetworkOpensAdScreenWhoseExitFinishesTheApp() throws Exception {
        // With the grid loaded, back opens AdScreen instead of exiting.
        AppFirst activity = launch(true);
        activity.onBackPressed();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdScreen.class.getName(), started.getComponent().getClassName());
        AdScreen adScreen = Robolectric.buildActivity(AdScreen.class, started).setup().get();
        ListView list = adScreen.findViewById(R.id.list);
        assertEquals(new HashSet<>(Arrays.asList("Stopwatch", "Solitaire")),
                new HashSet<>(Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1))));

        // The first row opens otherApps entry 0's url; the exit button then must finish both
        // AdScreen and AppFirst once the looper has run.
        shadowOf(list).performItemClick(0);
        assertEquals(AppFirst.otherApps.get(0).get("url"), shadowOf(adScreen).getNextStartedActivity().getDataString());
        adScreen.findViewById(R.id.exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adScreen.isFinishing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutNetworkAsksBeforeExit() throws Exception {
        // With no active network AppFirst does not ask the store, so featuredApps stays empty and
        // back shows an exit dialog.
        TestSupport.offline();
        AppFirst activity = launch(false);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you wan to Exit?", shadowOf(dialog).getMessage().toString());
        assertTrue(AppFirst.featuredApps.isEmpty());
    }
}
