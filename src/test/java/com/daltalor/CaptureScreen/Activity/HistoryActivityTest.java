/*
 * Drives the capture history screen through Robolectric against three image files written before
 * each test: two in the save folder and one in the pictures folder. Each test opens the screen and
 * measures and lays out the list by hand so row views exist. It then checks ordering, row text,
 * selection, sharing, deletion, the grid/list toggle and the permission request. The viewer round
 * trip starts ResultActivity from the intent the history screen launched and feeds its result
 * back, which must make the history reload.
 */
package com.daltalor.CaptureScreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.capturescreen688.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

/**
 * Job 7: the capture history.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private Application app;
    /**
     * Kept as fields so tests can delete the files or compare their names with the shared uris and
     * the viewer's paths.
     */
    private File older, newer, picture;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        older = Captures.write(Captures.saveDir(), "2026_01_02_03_04_05", 1_000_000_000_000L);
        newer = Captures.write(Captures.saveDir(), "2026_03_04_05_06_07", 2_000_000_000_000L);
        // The picture gets the largest third value yet is listed last, so the newest-first order
        // follows the date in the name, not that value.
        picture = Captures.write(Captures.pictures(), "2025_12_01_10_20_30", 3_000_000_000_000L);
    }

    private HistoryActivity open() {
        // Granting READ_EXTERNAL_STORAGE alone is enough for the screen to load its list during
        // setup; without any grant it asks instead, as the permission tests show.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    private static RecyclerView list(Activity history) {
        RecyclerView list = history.findViewById(R.id.rc_his);
        // Measuring and laying out at a fixed 720x2000 binds every row with a known size; callers
        // call this again after each change so findViewHolderForAdapterPosition sees the current
        // data.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    private static String title(RecyclerView list, int position, int id) {
        // Throws NullPointerException when the position has no bound holder, which is why callers
        // lay the list out first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsCapturesNewestFirstAndTapOpensTheViewerOnThatImage() {
        HistoryActivity history = open();
        RecyclerView list = list(history);
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows run newest first by the date in the name, shown as day - month - year:
        // 2026_03_04_05_06_07 becomes IMG - 04 - 03 - 2026.
        assertEquals("IMG - 04 - 03 - 2026", title(list, 0, R.id.tv_item));
        assertEquals("IMG - 02 - 01 - 2026", title(list, 1, R.id.tv_item));
        assertEquals("IMG - 01 - 12 - 2025", title(list, 2, R.id.tv_item));

        // Row 1 is older, so the viewer must open on page 1 with older's path at index 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(ResultActivity.class.getName(), viewer.getComponent().getClassName());
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, viewer).setup().get();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) result.findViewById(R.id.vp_library)).getCurrentItem());
        assertEquals(Captures.base(older), result.imagePaths.get(1));

        // Deleting in the viewer and going back yields a result; handing that result to the
        // history screen is what triggers the reload, leaving two rows.
        result.findViewById(R.id.img_delete_rs).performClick();
        result.onBackPressed();
        shadowOf(history).receiveResult(viewer, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertEquals("reloaded on the viewer's RESULT_OK", 2, list(history).getAdapter().getItemCount());
    }

    @Test
    public void withoutReadAccessItAsksAndSetsUpOnTheGrant() {
        // Built without open(), so nothing is granted: the screen asks for READ_MEDIA_IMAGES under
        // request code 10 and leaves the list without an adapter.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(10, shadowOf(history).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(history).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(null, ((RecyclerView) history.findViewById(R.id.rc_his)).getAdapter());

        // Answering that request with a grant builds the adapter with all three captures.
        history.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, ((RecyclerView) history.findViewById(R.id.rc_his)).getAdapter().getItemCount());
    }

    @Test
    public void belowApi33WithoutReadAccessItAsksForStorageAndSetsUpOnTheGrant() {
        // SDK_INT is a static field shared with later tests, so the finally block puts it back to
        // VANILLA_ICE_CREAM, the level the other tests expect.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
            // Below API 33 the request is for READ_EXTERNAL_STORAGE instead, under the same
            // request code 10.
            assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(history).getLastRequestedPermission().requestedPermissions[0]);
            history.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(3, list(history).getAdapter().getItemCount());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    @Test
    public void aSelectedPublicPictureIsSharedFromPicturesOnce() {
        // With the pictures folder placed inside external storage, the share must still carry a
        // single uri, built on the /pictures/ path of the chosen row.
        Captures.picturesInsideExternalStorage();
        HistoryActivity history = open();
        list(history).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list(history).findViewHolderForAdapterPosition(0).itemView.performClick();
        history.findViewById(R.id.img_share).performClick();
        Intent share = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals("/pictures/" + picture.getName(), uris.get(0).getPath());
    }

    @Test
    public void anEmptyListingHidesTheList() {
        // With every file gone the screen hides the list instead of showing an empty one.
        older.delete();
        newer.delete();
        picture.delete();
        assertEquals(View.GONE, open().findViewById(R.id.rc_his).getVisibility());
    }

    @Test
    public void toggleSwitchesBetweenGridAndDetailedList() {
        HistoryActivity history = open();
        // A two-column grid is the starting layout; the list-view icon switches between it and a
        // plain list.
        assertEquals(2, ((GridLayoutManager) list(history).getLayoutManager()).getSpanCount());
        history.findViewById(R.id.img_listView).performClick();
        RecyclerView list = list(history);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        // In the detailed list row 1 (older, 2026_01_02_03_04_05) reads IMG 1, and its second text
        // is 02 - 01 - 2026 | 03h : 04m : 05.
        assertEquals("IMG 1", title(list, 1, R.id.tv_item));
        assertEquals("02 - 01 - 2026 | 03h : 04m : 05", title(list, 1, R.id.tv_size));
        history.findViewById(R.id.img_listView).performClick();
        assertTrue(list(history).getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void selectionSharesThroughTheChooserDeletesAndCancels() {
        HistoryActivity history = open();
        // A long press on row 0 starts selection; while selecting, a tap on row 1 adds it instead
        // of opening the viewer, giving Selected: 2.
        list(history).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list(history).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Selected: 2", ((TextView) history.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, history.findViewById(R.id.img_share).getVisibility());

        history.findViewById(R.id.img_share).performClick();
        // Sharing goes through a chooser wrapping ACTION_SEND_MULTIPLE, with the uris under the
        // app's provider authority in row order, newer then older.
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("com.app.capturescreen688.provider", uris.get(0).getAuthority());
        assertTrue(uris.get(0).getPath().endsWith(newer.getName()));
        assertTrue(uris.get(1).getPath().endsWith(older.getName()));

        // Delete removes only the selected files, keeps picture, and leaves selection mode, so the
        // delete icon is hidden again.
        history.findViewById(R.id.img_del).performClick();
        assertFalse(newer.exists());
        assertFalse(older.exists());
        assertTrue(picture.exists());
        assertEquals(1, list(history).getAdapter().getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.img_del).getVisibility());

        list(history).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Cancel leaves selection mode: the title returns to History, share is hidden, and a plain
        // tap opens the viewer again.
        history.findViewById(R.id.img_can).performClick();
        assertEquals("History", ((TextView) history.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, history.findViewById(R.id.img_share).getVisibility());
        list(history).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ResultActivity.class.getName(), shadowOf(history).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ShadowLooper.idleMainLooper();
    }
}
