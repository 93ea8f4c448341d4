/*
 * Takes the Video to MP3, Reverse Video and Video Merger tiles from AppFirst to the saved file.
 * pickAndName answers the tile's picker, fills the name dialog and returns the queued service
 * intent. run builds ProgressActivity, runs that service, checks that every MediaPlayer was
 * released and waits for the saved path. The output is then checked with ffprobe and pixel reads.
 */
package com.talletor.slideshowmaker.pic2video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talletor.slideshowmaker.pic2video.Services.ReverseVideoSer;
import com.talletor.slideshowmaker.pic2video.Services.VideoMerger;
import com.talletor.slideshowmaker.pic2video.Services.VideoToMpr;
import com.talletor.slideshowmaker.pic2video.multiple_media_picker.Gallery;
import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;
import com.videoeditor.twovideo.mergevideos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Video to MP3, reverse and merge: from AppFirst's tiles to the saved file. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    AppFirst appFirst;
    /**
     * Filled by the create listener, one shadow for each MediaPlayer made after setUp.
     */
    final ArrayList<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        appFirst = TestSupport.startOffline();
        // Registered after AppFirst has started, so players made during its start are not counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Picks the videos from the tile, gives the name and returns the service started, or null. */
    Intent pickAndName(int tile, String name, File... videos) throws Exception {
        appFirst.findViewById(tile).performClick();
        Intent request = shadowOf(appFirst).getNextStartedActivity();
        // The merger uses the Gallery picker, which lists the media store, so the videos are added
        // first and each row selected; the other tiles take only videos[0] as a single picked Uri.
        if (tile == R.id.videomerger) {
            for (File video : videos) {
                TestSupport.addMedia("video", video);
            }
            Gallery gallery = Robolectric.buildActivity(Gallery.class, request).setup().get();
            assertEquals("Select media", gallery.getTitle().toString());
            ListView list = gallery.findViewById(R.id.list);
            for (int i = 0; i < list.getCount(); i++) {
                shadowOf(list).performItemClick(i);
            }
            gallery.findViewById(R.id.done).performClick();
            shadowOf(appFirst).receiveResult(request, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        } else {
            shadowOf(appFirst).receiveResult(request, Activity.RESULT_OK, new Intent().setData(TestSupport.addMedia("video", videos[0])));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.savefile)).setText(name);
        dialog.findViewById(R.id.save).performClick();
        // Null when the app refused the input, such as a single video for the merger or a name
        // already taken.
        return shadowOf(appFirst).getNextStartedService();
    }

    /** Runs the service as ProgressActivity watches it; returns the file it says it saved. */
    @SuppressWarnings("unchecked")
    File run(Intent service) throws Exception {
        // The progress screen is built before the service runs, so its savedpath view is there to
        // receive the result.
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class, shadowOf(appFirst).getNextStartedActivity()).setup().get();
        // The service class is loaded by the name in the intent, so one helper runs any of the
        // three jobs.
        Robolectric.buildService((Class<IntentService>) Class.forName(service.getComponent().getClassName()), service).create().startCommand(0, 1);
        // The players that AppFirst made to read the lengths are let go.
        assertFalse(players.isEmpty());
        for (ShadowMediaPlayer player : players) {
            // END is the state of a released player.
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
        return new File(TestSupport.awaitText((TextView) progress.findViewById(R.id.savedpath)));
    }

    @Test
    public void videoToMp3WritesTheSound() throws Exception {
        File mp3 = run(pickAndName(R.id.videoaudio, "sound", TestSupport.makeVideo("clip.mp4", 2)));
        assertEquals(new File(StoragePaths.audioFolder, "sound.mp3"), mp3);
        assertEquals("audio", TestSupport.probe(mp3, "streams"));
        // The 2-second clip gives 2 seconds of sound, within 0.2.
        assertEquals(2.0, TestSupport.duration(mp3), 0.2);
    }

    @Test
    public void reverseVideoStartsWithTheLastFrame() throws Exception {
        File reversed = run(pickAndName(R.id.reversevideo, "backwards", TestSupport.makeVideo("clip.mp4", 2)));
        assertEquals(new File(StoragePaths.reverseFolder, "backwards.mp4"), reversed);
        assertEquals("video,audio", TestSupport.probe(reversed, "streams"));
        // makeVideo's clip is red then blue; reversed, time 0 shows blue and 1.8 s shows red.
        SlideshowTest.assertClose(new int[]{0, 0, 255}, TestSupport.pixel(reversed, "0", 32, 48));
        SlideshowTest.assertClose(new int[]{255, 0, 0}, TestSupport.pixel(reversed, "1.8", 32, 48));
    }

    @Test
    public void mergerJoinsTheVideosInOrder() throws Exception {
        File merged = run(pickAndName(R.id.videomerger, "joined", TestSupport.makeVideo("one.mp4", 2), TestSupport.makeVideo("two.mp4", 4)));
        assertEquals(new File(StoragePaths.mergeFolder, "joined.mp4"), merged);
        assertEquals("video,audio", TestSupport.probe(merged, "streams"));
        // 2 plus 4 seconds; at 1.5 s the first clip is in its blue half and at 2.5 s the second in
        // its red half, so one comes before two. Sampling 240,360 needs a frame larger than the
        // 64x96 clips.
        assertEquals(6.0, TestSupport.duration(merged), 0.3);
        SlideshowTest.assertClose(new int[]{0, 0, 255}, TestSupport.pixel(merged, "1.5", 240, 360));
        SlideshowTest.assertClose(new int[]{255, 0, 0}, TestSupport.pixel(merged, "2.5", 240, 360));
    }

    @Test
    public void mergerNeedsTwoVideos() throws Exception {
        // One video is too few: no service starts and a toast explains.
        assertNull(pickAndName(R.id.videomerger, "single", TestSupport.makeVideo("one.mp4", 2)));
        assertEquals("Please Select Minimume Two Video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExistingNameIsRefusedByEachJob() throws Exception {
        File video = TestSupport.makeVideo("clip.mp4", 2);
        // One taken name in each job's output folder; the video is passed twice so the merger has
        // its two picks, and the toast is reset per tile so each check sees that tile's own toast.
        for (File taken : new File[]{new File(StoragePaths.audioFolder, "taken.mp3"), new File(StoragePaths.reverseFolder, "taken.mp4"),
                new File(StoragePaths.mergeFolder, "taken.mp4")}) {
            taken.createNewFile();
        }
        for (int tile : new int[]{R.id.videoaudio, R.id.reversevideo, R.id.videomerger}) {
            ShadowToast.reset();
            assertNull(pickAndName(tile, "taken", video, video));
            assertEquals("File All Ready Exist", ShadowToast.getTextOfLatestToast());
        }
    }
}
