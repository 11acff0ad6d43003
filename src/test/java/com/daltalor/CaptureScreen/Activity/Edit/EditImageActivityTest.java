/*
 * Robolectric tests run with native graphics, so pixels of the composed bitmap are real. Each test
 * opens the editor with a photo file, taps the tool and colour lists by adapter position and picks
 * dialog items by index. It drags on the PhotoEditorView with synthetic touch events, then
 * inspects the bitmap saveAsBitmap returns, the child views' tags or the activity result. The
 * first test starts from the viewer, so it also checks the intent the viewer sends and that the
 * viewer lists the saved copy.
 */
package com.daltalor.CaptureScreen.Activity.Edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Activity.Captures;
import com.daltalor.CaptureScreen.Activity.ResultActivity;

import org.dorrelin.photoeditor.PhotoEditorView;
import org.dorrelin.photoeditor.SaveCallback;
import org.dorrelin.photoeditor.ViewType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Job 9: the photo editor, opened from the viewer's edit button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {
    /**
     * Adapter positions the tests tap in the tool list, one per tool.
     */
    private static final int SHAPE = 0, TEXT = 1, ERASER = 2, FILTER = 3, EMOJI = 4, STICKER = 5;
    /**
     * Position of the swatch whose colour the tests expect to equal R.color.red_color_picker.
     */
    private static final int RED_SWATCH = 4;

    /**
     * A white 200x100 photo, opened as the viewer's edit button opens it.
     */
    private EditImageActivity openWhitePhoto() throws IOException {
        // 200x100, so the editor view must come out twice as wide as it is high.
        Bitmap white = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        File photo = new File(Captures.saveDir(), "IMG_MYCAPTURE_2026_01_01_01_01_01.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 100, so the decoded photo stays white for the pixel checks.
            white.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class).putExtra("photoPath", photo);
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        // Runs tasks posted during setup before the test touches the views.
        ShadowLooper.idleMainLooper();
        return editor;
    }

    private static void tap(Activity editor, int listId, int position) {
        RecyclerView list = editor.findViewById(listId);
        // A RecyclerView creates view holders only after layout, so it is measured and laid out by
        // hand before the holder is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 80);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Clicks the latest dialog's list item, which runs the listener given to setItems as a tap
     * would, then runs what that posted to the main looper.
     */
    private static void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // ACTION_DOWN at the start, ten evenly spaced moves ending at the end point, then
        // ACTION_UP there; x1 = 40 and x2 = 200 give moves at 56, 72, and so on up to 200.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, step, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static Bitmap composed(PhotoEditorView view) {
        // A one-element array lets the anonymous callback hand the bitmap out; this works only
        // because saveAsBitmap calls back before returning.
        Bitmap[] out = new Bitmap[1];
        view.saveAsBitmap(new SaveCallback() {
            public void onSuccess(Bitmap bitmap) {
                out[0] = bitmap;
            }

            public void onFailure(Exception e) {
                throw new AssertionError(e);
            }
        });
        return out[0];
    }

    private static int count(PhotoEditorView view, ViewType type) {
        int n = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            // Counts children whose tag is the very object passed, as addOnTop sets it.
            n += view.getChildAt(i).getTag() == type ? 1 : 0;
        }
        return n;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Searches depth-first through nested ViewGroups; the first EditText found wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void editFromTheViewerThenSaveWritesTheEditsAsANewListedCapture() throws IOException {
        // A black 40x30 original written by Captures.write.
        File original = Captures.write(Captures.saveDir(), "2026_01_01_01_01_01", 1_000_000_000_000L);
        ResultActivity viewer = Robolectric.buildActivity(ResultActivity.class).setup().get();
        viewer.findViewById(R.id.img_edit_rs).performClick();
        Intent edit = shadowOf(viewer).getNextStartedActivityForResult().intent;
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        // The viewer hands over the File itself under photoPath, which onCreate reads back with
        // getSerializableExtra.
        assertEquals(original, edit.getSerializableExtra("photoPath"));

        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, edit).setup().get();
        ShadowLooper.idleMainLooper();
        PhotoEditorView view = editor.findViewById(R.id.photoEditorView);
        tap(editor, R.id.rvColors, RED_SWATCH);
        tap(editor, R.id.rvTools, SHAPE);
        // Item 1 is the rectangle.
        pick(1);
        // Inset 20 pixels, so the rectangle's left side runs along x = 20.
        drag(view, 20, 20, view.getWidth() - 20, view.getHeight() - 20);
        editor.findViewById(R.id.txtSave).performClick();
        assertTrue(editor.isFinishing());
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        File saved = new File(result.getData().getPath());
        assertTrue(saved.getName().matches("IMG_MYCAPTURE_\\d{4}(_\\d\\d){5}\\.jpg"));
        // The saved bitmap has the view's size, so view coordinates pick the same spot: the left
        // side at half height.
        int edge = BitmapFactory.decodeFile(saved.getPath()).getPixel(20, view.getHeight() / 2);
        assertTrue("the red shape on the black photo", Color.red(edge) > 200);

        shadowOf(viewer).receiveResult(edit, Activity.RESULT_OK, result);
        // The original plus the saved copy.
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.vp_library)).getAdapter().getCount());
    }

    @Test
    public void aShapeDragLeavesThePickedColourAndTheEraserClearsIt() throws IOException {
        EditImageActivity editor = openWhitePhoto();
        PhotoEditorView view = editor.findViewById(R.id.photoEditorView);
        // Allows 1 pixel for rounding in onMeasure's scaled size.
        assertEquals(2 * view.getHeight(), view.getWidth(), 1);
        tap(editor, R.id.rvColors, RED_SWATCH);
        tap(editor, R.id.rvTools, SHAPE);
        pick(1);
        drag(view, 40, 20, 200, 120);
        int red = editor.getColor(R.color.red_color_picker);
        // (40, 70) and (200, 70) lie on the left and right sides of the rectangle from (40, 20) to
        // (200, 120).
        assertEquals(red, composed(view).getPixel(40, 70));
        assertEquals(red, composed(view).getPixel(200, 70));

        tap(editor, R.id.rvTools, ERASER);
        // A 40-pixel-wide vertical eraser stroke along x = 40 clears only the left side.
        drag(view, 40, 5, 40, 150);
        Bitmap erased = composed(view);
        // The clear hits only the shape layer, so the white photo shows again.
        assertEquals(Color.WHITE, erased.getPixel(40, 70));
        assertEquals(red, erased.getPixel(200, 70));
    }

    @Test
    public void aFilterChangesThePhotosPixels() throws IOException {
        EditImageActivity editor = openWhitePhoto();
        PhotoEditorView view = editor.findViewById(R.id.photoEditorView);
        tap(editor, R.id.rvTools, FILTER);
        // Item 3 is the negative, turning white into black.
        pick(3);
        assertEquals(Color.BLACK, composed(view).getPixel(10, 10));
        tap(editor, R.id.rvTools, FILTER);
        // Item 0 gives a null matrix and removes the filter.
        pick(0);
        assertEquals(Color.WHITE, composed(view).getPixel(10, 10));
    }

    @Test
    public void textEmojiAndStickerAddViewsOfTheirTypeAndEmptyTextAddsNothing() throws IOException {
        EditImageActivity editor = openWhitePhoto();
        PhotoEditorView view = editor.findViewById(R.id.photoEditorView);

        tap(editor, R.id.rvTools, TEXT);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Spaces only, which askText trims to nothing.
        findEditText(dialog.getWindow().getDecorView()).setText("  ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, count(view, ViewType.TEXT));
        tap(editor, R.id.rvTools, TEXT);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("Hello");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, count(view, ViewType.TEXT));

        tap(editor, R.id.rvTools, EMOJI);
        // Any emoji item adds one EMOJI-tagged view.
        pick(2);
        assertEquals(1, count(view, ViewType.EMOJI));
        tap(editor, R.id.rvTools, STICKER);
        pick(0);
        assertEquals(1, count(view, ViewType.IMAGE));
    }

    @Test
    public void aMissingPhotoShowsAToastAndFinishes() {
        // The file is never written, so decodeFile returns null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("photoPath", new File(Captures.saveDir(), "missing.jpg"));
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        assertTrue(editor.isFinishing());
        assertEquals("The photo cannot be opened", ShadowToast.getTextOfLatestToast());
    }
}
