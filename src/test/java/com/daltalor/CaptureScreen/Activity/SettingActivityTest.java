/*
 * Checks the settings screen and its two choice screens against the shared CaptureSettings
 * instance, which each test installs before opening the screen. The settings screen shows that
 * instance, and Save writes the edited controls back into it and returns RESULT_OK. Reset asks
 * first and then replaces the instance with defaults, while back returns RESULT_CANCELED. The
 * colour and rotation rows open a list screen that ticks the current index and moves the tick on a
 * tap. That screen stores the choice on back, and the settings screen shows it once resumed.
 */
package com.daltalor.CaptureScreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Model.CaptureSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 4, 5 and 6: settings, colour filter and rotation choice.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private ActivityController<SettingActivity> open(CaptureSettings current) {
        // CaptureSettings is held as a single shared instance, so each test installs its own
        // before setup reads it.
        CaptureSettings.setInstance(current);
        return Robolectric.buildActivity(SettingActivity.class, SettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCurrentSettingsAndSaveStoresTheChanges() {
        // The fifth, sixth and seventh values are colour, rotation and image type: colour 2 shows
        // Green, rotation 1 shows 90°, and image type 1 selects the second spinner entry.
        SettingActivity screen = open(new CaptureSettings(true, false, true, 0, 2, 1, 1)).get();
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_notyshow)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.cb_showImage)).isChecked());
        assertEquals("Green", text(screen, R.id.tv_color));
        assertEquals("90°", text(screen, R.id.tv_rotate));
        assertEquals(1, ((Spinner) screen.findViewById(R.id.sp_imageFormat)).getSelectedItemPosition());

        ((CheckBox) screen.findViewById(R.id.cb_notyshow)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.cb_showImage)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.cb_shake)).setChecked(false);
        ((Spinner) screen.findViewById(R.id.sp_imageFormat)).setSelection(0);
        // Runs the queued main-looper work so the spinner change is in place before Save reads the
        // controls.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_save).performClick();

        CaptureSettings saved = CaptureSettings.getInstance();
        assertFalse(saved.isShowNotification());
        assertTrue(saved.isShowImage());
        assertFalse(saved.isVibrate());
        assertEquals(0, saved.getImageType());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetAsksFirstCancelKeepsAndOkResetsAndSaves() {
        CaptureSettings current = new CaptureSettings(false, false, false, 0, 3, 2, 1);
        SettingActivity screen = open(current).get();

        // Cancel in the confirmation dialog must leave the very same instance in place and the
        // screen unchanged, colour 3 still reading Blue.
        screen.findViewById(R.id.img_resetDefault).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(current, CaptureSettings.getInstance());
        assertEquals("Blue", text(screen, R.id.tv_color));

        // OK installs a new instance with every switch on and colour, rotation and image type at
        // 0, shown as No and 0°.
        screen.findViewById(R.id.img_resetDefault).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        CaptureSettings reset = CaptureSettings.getInstance();
        assertNotSame(current, reset);
        assertTrue(reset.isShowNotification() && reset.isShowImage() && reset.isVibrate());
        assertEquals(0, reset.getColor() + reset.getRotation() + reset.getImageType());
        assertEquals("No", text(screen, R.id.tv_color));
        assertEquals("0°", text(screen, R.id.tv_rotate));
        assertEquals("Settings reset", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesWithoutSaving() {
        SettingActivity screen = open(new CaptureSettings()).get();
        screen.findViewById(R.id.img_back_setting).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    private static boolean ticked(ListView list, int position) {
        // Asks the adapter for a fresh row view for the position, so the tick reflects the
        // adapter's current state rather than whatever child happens to be on screen.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.tick_icon).getVisibility() == View.VISIBLE;
    }

    /**
     * The row opens the choice screen on the current index; a tap moves the tick, back stores the
     * choice, and the settings screen shows it on return.
     */
    private void choose(int row, Class<? extends Activity> screenClass, int listId, int from, int to, int shownId, String shown) {
        // Colour and rotation both start at from, so the same settings serve whichever row is
        // under test.
        ActivityController<SettingActivity> settings = open(new CaptureSettings(true, true, true, 0, from, from, 0));
        settings.get().findViewById(row).performClick();
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(screenClass.getName(), intent.getComponent().getClassName());
        // The settings screen is paused while the choice screen runs; the shown text is checked
        // only after it resumes.
        settings.pause();

        Activity choice = Robolectric.buildActivity(screenClass, intent).setup().get();
        ListView list = choice.findViewById(listId);
        assertTrue(ticked(list, from));
        // The tap must move the tick from the old row to the tapped one, not add a second tick.
        shadowOf(list).performItemClick(to);
        assertTrue(ticked(list, to));
        assertFalse(ticked(list, from));
        choice.findViewById(R.id.btn_back).performClick();
        assertTrue(choice.isFinishing());

        settings.resume();
        assertEquals(shown, text(settings.get(), shownId));
    }

    @Test
    public void colourChoiceMovesTheTickAndIsShownOnReturn() {
        // Colour goes from 1 to 3, and index 3 reads Blue.
        choose(R.id.ll_ColorChange, ChangeColorActivity.class, R.id.lv_color, 1, 3, R.id.tv_color, "Blue");
        assertEquals(3, CaptureSettings.getInstance().getColor());
    }

    @Test
    public void rotationChoiceMovesTheTickAndIsShownOnReturn() {
        // Rotation goes from 2 to 3, and at 90° per step index 3 reads 270°.
        choose(R.id.ll_RotateChange, RotateActivity.class, R.id.lv_rotate, 2, 3, R.id.tv_rotate, "270°");
        assertEquals(3, CaptureSettings.getInstance().getRotation());
    }
}
