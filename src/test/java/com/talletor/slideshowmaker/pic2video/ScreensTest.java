/*
 * Tests the Video Editor and Saved Files tiles, each on an AppFirst started offline with an empty
 * test media store. One test answers the editor tile's picker with a media Uri and checks that the
 * VideoView plays that file. The other puts one file in each output folder and checks that
 * SaveItems lists them and opens the audio one.
 */
package com.talletor.slideshowmaker.pic2video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;
import com.videoeditor.twovideo.mergevideos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/** The video editor screen and the saved files. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    AppFirst appFirst;

    @Before
    public void setUp() throws Exception {
        appFirst = TestSupport.startOffline();
    }

    @Test
    public void videoEditorShowsAndPlaysThePickedVideo() throws Exception {
        File video = TestSupport.makeVideo("clip.mp4", 2);
        appFirst.findViewById(R.id.videoeditor).performClick();
        Intent request = shadowOf(appFirst).getNextStartedActivity();
        // The answer is a content Uri from the test media store; AppFirst must turn it into the
        // file's path and start VideoEditorActivity.
        shadowOf(appFirst).receiveResult(request, Activity.RESULT_OK, new Intent().setData(TestSupport.addMedia("video", video)));
        Intent started = shadowOf(appFirst).getNextStartedActivity();
        assertEquals(VideoEditorActivity.class.getName(), started.getComponent().getClassName());
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, started).setup().get();
        // The editor's content view must be the VideoView itself; the cast fails otherwise.
        ShadowVideoView shadow = shadowOf((VideoView) contentView(editor));
        assertEquals(video.getAbsolutePath(), shadow.getVideoPath());
        // START means playback was started, not only the path set.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    /** The view an activity set as its content. */
    static View contentView(Activity activity) {
        // android.R.id.content holds what setContentView added, so its first child is that view.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void savedFilesListsEachFolderAndOpensAFile() throws Exception {
        ArrayList<File> made = new ArrayList<>();
        for (File folder : new File[]{StoragePaths.outputDir, StoragePaths.reverseFolder, StoragePaths.audioFolder, StoragePaths.mergeFolder}) {
            // The audio folder gets an .mp3 so its row can be found and opened as audio; the other
            // folders get .mp4.
            File file = new File(folder, "saved-" + folder.getName() + (folder == StoragePaths.audioFolder ? ".mp3" : ".mp4"));
            file.createNewFile();
            made.add(file);
        }
        appFirst.findViewById(R.id.savedfiles).performClick();
        SaveItems saved = Robolectric.buildActivity(SaveItems.class, shadowOf(appFirst).getNextStartedActivity()).setup().get();
        ListView list = (ListView) contentView(saved);
        HashSet<String> names = new HashSet<>();
        int audio = -1;
        for (int i = 0; i < list.getCount(); i++) {
            names.add((String) list.getItemAtPosition(i));
            // Keeps the mp3 row's index, since the list order is not assumed.
            audio = list.getItemAtPosition(i).equals("saved-Audio.mp3") ? i : audio;
        }
        for (File file : made) {
            assertTrue(names.contains(file.getName()));
        }
        shadowOf(list).performItemClick(audio);
        Intent view = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // made.get(2) is the audio folder's file, by the order of the folder array; the intent
        // must carry its file Uri and the audio/mpeg type.
        assertEquals(Uri.fromFile(made.get(2)), view.getData());
        assertEquals("audio/mpeg", view.getType());
    }
}
