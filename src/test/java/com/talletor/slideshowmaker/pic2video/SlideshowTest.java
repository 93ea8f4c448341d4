/*
 * Drives the Music Video Maker end to end. It picks three solid-colour photos from the test media
 * store, optionally adds music and a frame, places stickers on the preview, names the output and
 * runs CreateVideoService. It then checks the saved video with ffprobe and ffmpeg pixel reads.
 * NATIVE graphics mode gives the app's bitmaps real pixels. The helpers chain in order:
 * pickPhotos, optionally pickPhotosWithMusic, then save, which checks the progress screen and
 * returns the output file.
 */
package com.talletor.slideshowmaker.pic2video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talletor.slideshowmaker.pic2video.Picker.ImagePickerActivity;
import com.talletor.slideshowmaker.pic2video.Services.CreateVideoService;
import com.talletor.slideshowmaker.pic2video.utils.StoragePaths;
import com.videoeditor.twovideo.mergevideos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The Music Video Maker: from the "editor" tile to a saved slideshow, in each branch of CreateVideoService. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowTest {
    /**
     * Expected RGB of the frame's corner and of the sticker, matched within assertClose's
     * tolerance.
     */
    static final int[] ORANGE = {255, 87, 34}, YELLOW = {255, 214, 0};

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.offline();
        // Storage read access is granted before the pictures are listed; the photos are three
        // 120x180 single-frame images, media rows 1 to 3.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        for (String colour : new String[]{"red", "green", "blue"}) {
            TestSupport.addMedia("images", TestSupport.make(colour + ".png", "-f", "lavfi", "-i", "color=" + colour + ":s=120x180", "-frames:v", "1"));
        }
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeks first, so that a wrong target fails with both class names; then it takes the
        // intent off the queue and builds that activity through resume.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Picks the three photos from AppFirst's tile and goes on to PhotoSelection. */
    static PhotoSelection pickPhotos() {
        AppFirst appFirst = Robolectric.buildActivity(AppFirst.class).setup().get();
        appFirst.findViewById(R.id.editor).performClick();
        // Kept as the request that the picker's result must answer later.
        Intent request = shadowOf(appFirst).peekNextStartedActivity();
        ImagePickerActivity picker = next(appFirst, ImagePickerActivity.class);
        ListView list = picker.findViewById(R.id.list);
        assertEquals(3, list.getCount());
        for (int i = 0; i < 3; i++) {
            shadowOf(list).performItemClick(i);
        }
        picker.findViewById(R.id.done).performClick();
        // The picker's own result code and intent go back to AppFirst, which must then start
        // PhotoSelection.
        shadowOf(appFirst).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return next(appFirst, PhotoSelection.class);
    }

    /** Picks the photos, then music from the media store with the "Music" button. */
    static PhotoSelection pickPhotosWithMusic() throws Exception {
        PhotoSelection selection = pickPhotos();
        // A 20-second 440 Hz tone, longer than the nine seconds that three photos give without
        // music.
        File music = TestSupport.make("music.mp3", "-f", "lavfi", "-i", "sine=frequency=440:duration=20");
        selection.findViewById(R.id.music).performClick();
        shadowOf(selection).receiveResult(shadowOf(selection).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(TestSupport.addMedia("audio", music)));
        return selection;
    }

    /** Opens the preview, places stickers at the points (shares of its width and height), saves as the name and runs the service. */
    static File save(PhotoSelection selection, String name, float... stickerPoints) throws Exception {
        selection.findViewById(R.id.next).performClick();
        PreviewActivity preview = next(selection, PreviewActivity.class);
        View photo = preview.findViewById(R.id.preview);
        for (int i = 0; i < stickerPoints.length; i += 2) {
            // Each pair of shares becomes an ACTION_UP at that fraction of the preview's size;
            // 0.5, 0.5 is its centre.
            photo.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                    stickerPoints[i] * photo.getWidth(), stickerPoints[i + 1] * photo.getHeight(), 0));
        }
        preview.findViewById(R.id.save).performClick();
        // The dialog has its own name field and a save button sharing the preview's save id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.savefile)).setText(name);
        dialog.findViewById(R.id.save).performClick();
        Intent service = shadowOf(preview).getNextStartedService();
        assertEquals(name, service.getStringExtra("name"));
        ProgressActivity progress = next(preview, ProgressActivity.class);
        // The service is built and started here with the intent the preview queued; its result is
        // then read from the progress screen.
        Robolectric.buildService(CreateVideoService.class, service).create().startCommand(0, 1);
        if (MyApplication.isVideoMode()) {
            // The first pass ends by clearing the photos. The main thread's next turn starts the
            // second pass but must not run it, so nothing is saved yet.
            while (!MyApplication.photoItems.isEmpty()) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", ((TextView) progress.findViewById(R.id.savedpath)).getText().toString());
        }
        // Waits up to two minutes for a path; the progress must read 100% and the path be name.mp4
        // in outputDir.
        String path = TestSupport.awaitText((TextView) progress.findViewById(R.id.savedpath));
        assertEquals("100%", ((TextView) progress.findViewById(R.id.progress)).getText().toString());
        assertEquals(new File(StoragePaths.outputDir, name + ".mp4").getAbsolutePath(), path);
        return new File(path);
    }

    @Test
    public void slideshowWithoutMusicIsAVideoOfThreeSecondsAPhoto() throws Exception {
        File video = save(pickPhotos(), "plain");
        // No music means a video stream only; three photos at three seconds each give 9 seconds
        // within half a second.
        assertEquals("video", TestSupport.probe(video, "streams"));
        assertEquals(9.0, TestSupport.duration(video), 0.5);
        // At 7.5 s the third photo, blue, shows; sampling 240,360 needs a frame larger than the
        // 120x180 photos.
        assertClose(new int[]{0, 0, 255}, TestSupport.pixel(video, "7.5", 240, 360));
    }

    @Test
    public void slideshowWithMusicHasItsSound() throws Exception {
        File video = save(pickPhotosWithMusic(), "music");
        assertEquals("video,audio", TestSupport.probe(video, "streams"));
    }

    @Test
    public void slideshowWithMusicAndFrameLaysTheFrameOver() throws Exception {
        PhotoSelection selection = pickPhotosWithMusic();
        selection.findViewById(R.id.frame).performClick();
        File video = save(selection, "framed");
        // The frame's scaling run is over too: no ffmpeg is left running.
        assertEquals(0, ProcessHandle.current().children().filter(ProcessHandle::isAlive).count());
        assertEquals("video,audio", TestSupport.probe(video, "streams"));
        // The corner at 2,2 shows the orange frame, while 60,90 inside it still shows the first
        // photo, red, at time 0.
        assertClose(ORANGE, TestSupport.pixel(video, "0", 2, 2));
        assertClose(new int[]{255, 0, 0}, TestSupport.pixel(video, "0", 60, 90));
    }

    @Test
    public void stickerIsLaidOverInASecondPassThatLeavesNoTempFile() throws Exception {
        File video = save(pickPhotos(), "sticker", 0.5f, 0.5f);
        // One sticker at the centre puts the service in video mode, the two-pass branch save waits
        // through.
        assertTrue(MyApplication.isVideoMode());
        // At 1 s, 264,384 lies on the yellow sticker and 230,350 beside it on the red first photo.
        assertClose(YELLOW, TestSupport.pixel(video, "1", 264, 384));
        assertClose(new int[]{255, 0, 0}, TestSupport.pixel(video, "1", 230, 350));
        // The second pass leaves neither the tempsticker file nor anything in tempDir.
        assertFalse(new File(StoragePaths.outputDir, "tempsticker.mp4").exists());
        assertEquals(0, StoragePaths.tempDir.list().length);
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        PhotoSelection selection = pickPhotos();
        selection.findViewById(R.id.next).performClick();
        PreviewActivity preview = next(selection, PreviewActivity.class);
        // The name field is left untouched: saving must show a toast and start no service.
        preview.findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(preview).getNextStartedService());
    }

    @Test
    public void parseProgressGivesTheShareOfTotalDuration() throws Exception {
        CreateVideoService service = new CreateVideoService();
        // parseProgress is private, so reflection sets app and a totalDuration of 14 seconds, then
        // calls it.
        for (Object[] field : new Object[][]{{"app", MyApplication.getInstance()}, {"totalDuration", 14}}) {
            Field f = CreateVideoService.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(service, field[1]);
        }
        Method parseProgress = CreateVideoService.class.getDeclaredMethod("parseProgress", String.class);
        parseProgress.setAccessible(true);
        // time=00:00:07.00 is 7 of 14 seconds, so 50; the next line has no time and gives 50
        // again, while time=N/A gives 0.
        assertEquals(50, parseProgress.invoke(service, "frame=  210 fps=0.0 q=-1.0 size=  256kB time=00:00:07.00 bitrate= 299.6kbits/s"));
        assertEquals(50, parseProgress.invoke(service, "Press [q] to stop"));
        assertEquals(0, parseProgress.invoke(service, "size=N/A time=N/A"));
    }

    /**
     * Each of the three channels must be within 40 of the expected value.
     */
    static void assertClose(int[] expected, int[] actual) {
        for (int i = 0; i < 3; i++) {
            assertEquals("channel " + i, expected[i], actual[i], 40);
        }
    }
}
