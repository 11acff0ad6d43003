/*
 * Exercises the capture viewer on three images written before each test, opened at a chosen page
 * through the POSITION extra. The pager and the thumbnail strip must stay on the same index.
 * Delete must remove the file and its entry from both. Share and info must act on the current
 * image. Back must finish with RESULT_OK, the result the history screen reloads on.
 */
package com.daltalor.CaptureScreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Date;

/**
 * Job 8: the capture viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private File first, second, third;

    @Before
    public void setUp() {
        // Written oldest name first; the viewer lists them newest first, so position 0 is first, 1
        // is second and 2 is third.
        third = Captures.write(Captures.saveDir(), "2026_01_01_01_01_01", 1_000_000_000_000L);
        second = Captures.write(Captures.saveDir(), "2026_02_02_02_02_02", 2_000_000_000_000L);
        first = Captures.write(Captures.saveDir(), "2026_03_03_03_03_03", 3_000_000_000_000L);
    }

    private ResultActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("POSITION", position);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static ViewPager pager(Activity viewer) {
        return viewer.findViewById(R.id.vp_library);
    }

    @Test
    public void deleteRemovesTheCurrentFileAndItsEntryFromBothViews() {
        ResultActivity viewer = open(1);
        assertEquals(1, pager(viewer).getCurrentItem());

        // Deleting page 1 of 3 leaves 2 entries in both pager and strip, and both move to index 0
        // rather than staying at 1.
        viewer.findViewById(R.id.img_delete_rs).performClick();

        assertFalse(second.exists());
        assertTrue(first.exists() && third.exists());
        assertEquals(2, pager(viewer).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) viewer.findViewById(R.id.rc_img_library)).getAdapter().getItemCount());
        assertEquals(0, viewer.libraryAdapter.getSelectedPosition());
        assertEquals(0, pager(viewer).getCurrentItem());
    }

    @Test
    public void thumbnailsAndPagerFollowEachOther() {
        ResultActivity viewer = open(0);
        RecyclerView strip = viewer.findViewById(R.id.rc_img_library);
        // The strip is measured and laid out by hand so the holder for position 2 exists before
        // its image is tapped.
        strip.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 720, 100);
        strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_item).performClick();
        assertEquals(2, pager(viewer).getCurrentItem());

        // The link also works the other way: moving the pager moves the strip's selected position.
        pager(viewer).setCurrentItem(1);
        assertEquals(1, viewer.libraryAdapter.getSelectedPosition());
    }

    private static String infoMessage() {
        // Reads the newest dialog, so it must be called after the info tap that shows it.
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((android.widget.TextView) info.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void infoShowsNameSizeLastEditResolutionAndPath() {
        open(2).findViewById(R.id.img_infor).performClick();
        String message = infoMessage();
        // The message is five lines in a fixed order; size and date come from the viewer's own
        // formatter and display format, and 40x30 is the size of the images the tests write.
        assertEquals("Name: " + third.getName() + "\n"
                + "Size: " + ResultActivity.formatFileSize(third.length()) + "\n"
                + "Last edit: " + AppConstants.DATE_FORMAT_DISPLAY.format(new Date(third.lastModified())) + "\n"
                + "Resolution: 40x30\n"
                + "Path: " + third.getAbsolutePath(), message);
    }

    @Test
    public void aPublicPictureIsSharedAndDescribedFromPictures() {
        // With the pictures folder inside external storage, the viewer's position 0 is the
        // picture, and both share and info must use its pictures path.
        Captures.picturesInsideExternalStorage();
        File picture = Captures.write(Captures.pictures(), "2025_12_01_10_20_30", 500_000_000_000L);
        ResultActivity viewer = open(0);
        viewer.findViewById(R.id.img_share_rs).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("/pictures/" + picture.getName(), share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
        viewer.findViewById(R.id.img_infor).performClick();
        assertTrue(infoMessage().endsWith("Resolution: 40x30\nPath: " + picture.getAbsolutePath()));
    }

    @Test
    public void editAndInfoDoNothingOnAnEmptyList() {
        // The assertion makes sure every file really is gone before the viewer opens on an empty
        // list.
        assertTrue(first.delete() && second.delete() && third.delete());
        ResultActivity viewer = open(0);
        viewer.findViewById(R.id.img_edit_rs).performClick();
        viewer.findViewById(R.id.img_infor).performClick();
        // Neither an editor nor the info dialog may appear when there is no current image.
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareSendsTheCurrentFileAndBackReturnsOk() {
        ResultActivity viewer = open(1);
        viewer.findViewById(R.id.img_share_rs).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // A single image is shared with ACTION_SEND inside a chooser, its uri under the app's
        // provider authority.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.app.capturescreen688.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(second.getName()));

        // Back finishes with RESULT_OK even though nothing was deleted in this test.
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }
}
