/*
 * Drives the main capture screen: its switches, the start/stop button and the service it starts
 * and binds, the shake and combo dialogs, the overlay prompt, and the settings and history icons.
 * Switch states travel two ways: into the service intent as the extras sw1 to sw6 plus shake, and
 * into PreferencesManager on pause, from which a new screen restores them. Starting goes through a
 * consent screen, and a cancelled consent starts nothing. When consent is held but image access is
 * missing, start first asks for READ_MEDIA_IMAGES. A service found running on open is restarted
 * with the stored switches and settings.
 */
package com.daltalor.CaptureScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Activity.HistoryActivity;
import com.daltalor.CaptureScreen.Activity.SettingActivity;
import com.daltalor.CaptureScreen.Model.CaptureSettings;
import com.daltalor.CaptureScreen.Service.CaptureHarness;
import com.daltalor.CaptureScreen.Service.CaptureScreenService;
import com.daltalor.CaptureScreen.Utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/**
 * Job 2: the capture controls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private Application app;
    private PreferencesManager prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Read access and overlay permission are granted by default; tests that need them missing
        // deny them again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        // The same preference store the screen uses, to seed states before opening and to read
        // them back after pause.
        prefs = new PreferencesManager(app);
    }

    private Switch switchOf(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void startAsksConsentThenStartsAndBindsServiceWithSwitchExtras() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Overlay maps to the sw1 extra and notification to sw2; shake (sw3) stays off, and the
        // shake extra carries the default level 10.
        switchOf(main, R.id.sw_overLay).setChecked(true);
        switchOf(main, R.id.sw_notification).setChecked(false);
        switchOf(main, R.id.sw_sw4).setChecked(true);
        switchOf(main, R.id.sw_sw6).setChecked(true);

        ServiceController<CaptureScreenService> service = CaptureHarness.startFromMain(main);
        Intent started = service.getIntent();
        assertEquals(CaptureScreenService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("sw1", false));
        assertFalse(started.getBooleanExtra("sw2", true));
        assertFalse(started.getBooleanExtra("sw3", true));
        assertTrue(started.getBooleanExtra("sw4", false));
        assertTrue(started.getBooleanExtra("sw6", false));
        assertEquals(10, started.getIntExtra("shake", -1));
        // Exactly one binding is held, the button now reads stoptake, and the overlay switch is
        // locked while the service runs.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(app.getString(R.string.stoptake), ((Button) main.findViewById(R.id.btn_start_take)).getText().toString());
        assertFalse(switchOf(main, R.id.sw_overLay).isEnabled());
    }

    @Test
    public void cancelledConsentStartsNothingAndStartAsksAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_start_take).performClick();
        Intent consent = shadowOf(main).getNextStartedActivityForResult().intent;
        // A cancelled consent result starts no service.
        shadowOf(main).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedService());

        // Start can still be used afterwards and reaches the same consent action, again without
        // starting a service.
        main.findViewById(R.id.btn_start_take).performClick();
        main.findViewById(R.id.btn_start_take).performClick();
        assertEquals(consent.getAction(), shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void belowApi33WithReadAccessRefusedStartStillAsksForConsent() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // SDK_INT is static and shared with later tests, so the finally block restores it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Below API 33 setup asks for READ_EXTERNAL_STORAGE, and refusing it must not stop
            // start from reaching the consent screen.
            assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            main.findViewById(R.id.btn_start_take).performClick();
            main.findViewById(R.id.btn_start_take).performClick();
            assertNotNull(shadowOf(main).getNextStartedActivityForResult());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    @Test
    public void reopenedWhileTheServiceRunsItRestartsItWithTheStoredSwitchesAndSettings() {
        // The stored order follows the comment in
        // eachSwitchShowsItsOwnStoredStateAndPauseStoresThem: the third flag is shake, and the
        // last value is the shake level 40.
        prefs.saveCheckboxes(false, false, true, false, false, false, true, true, 40);
        prefs.saveSettings(new CaptureSettings(true, false, true, 0, 2, 1, 0));
        // Clearing the instance makes the screen load settings from preferences, so colour 2 can
        // only come from saveSettings.
        CaptureSettings.setInstance(null);
        CaptureHarness.holdConsent();
        CaptureHarness.bindable(Robolectric.buildService(CaptureScreenService.class));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, CaptureScreenService.class);
        // Listing the service as running is what makes the screen restart it on open.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        Robolectric.buildActivity(MainActivity.class).setup();
        Intent restarted = shadowOf(app).getNextStartedService();
        assertTrue(restarted.getBooleanExtra("sw3", false));
        assertEquals(40, restarted.getIntExtra("shake", -1));
        assertEquals(2, CaptureSettings.getInstance().getColor());
    }

    @Test
    public void withConsentHeldButNoImageAccessStartAsksForItAndStartsOnTheGrant() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        CaptureHarness.holdConsent();
        CaptureHarness.bindable(Robolectric.buildService(CaptureScreenService.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_start_take).performClick();
        // With consent already held, start asks for READ_MEDIA_IMAGES under request code 9 and
        // starts nothing yet.
        assertEquals(9, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadowOf(app).getNextStartedService());
        // Result 0 is PERMISSION_GRANTED, and the grant starts the service with action MAIN.
        main.onRequestPermissionsResult(9, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{0});
        assertEquals("MAIN", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void stopReleasesTheBoundServiceAndStopsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        switchOf(main, R.id.sw_overLay).setChecked(true);
        // The service is created and started so its floating window exists before stop.
        CaptureScreenService service = CaptureHarness.startFromMain(main).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // Window count with the floating button showing; stop must remove exactly one window.
        int shown = windows.getViews().size();

        // While the service runs, the same button stops it.
        main.findViewById(R.id.btn_start_take).performClick();

        assertEquals("the floating button is gone", shown - 1, windows.getViews().size());
        assertEquals(CaptureScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.starttake), ((Button) main.findViewById(R.id.btn_start_take)).getText().toString());
        assertTrue(switchOf(main, R.id.sw_overLay).isEnabled());
    }

    @Test
    public void eachSwitchShowsItsOwnStoredStateAndPauseStoresThem() {
        // ICON, NOTY, SHAKE, CAMERA, COMBO, POW, SHOW_COMBO, INTENT
        prefs.saveCheckboxes(true, false, true, false, false, true, true, true, 35);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Stored index 0 drives sw_overLay, 1 sw_notification, 2 sw_sw3, 3 sw_sw4, 4 sw_sw5 and 5
        // sw_sw6.
        assertTrue(switchOf(main, R.id.sw_overLay).isChecked());
        assertFalse(switchOf(main, R.id.sw_notification).isChecked());
        assertTrue(switchOf(main, R.id.sw_sw3).isChecked());
        assertFalse(switchOf(main, R.id.sw_sw4).isChecked());
        assertFalse(switchOf(main, R.id.sw_sw5).isChecked());
        assertTrue(switchOf(main, R.id.sw_sw6).isChecked());

        switchOf(main, R.id.sw_sw4).setChecked(true);
        // Pause stores the switches, index 3 now true, and leaves the stored shake level 35 as it
        // was.
        controller.pause();
        assertTrue(new PreferencesManager(app).getCheckboxStates()[3]);
        assertEquals(35, prefs.getShakeVolume());

        // A new screen restores from what the first one stored.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(switchOf(again, R.id.sw_sw3).isChecked());
        assertTrue(switchOf(again, R.id.sw_sw4).isChecked());
        assertTrue(switchOf(again, R.id.sw_sw6).isChecked());
    }

    private void shakeDialog(ActivityController<MainActivity> controller, int level, int button) {
        // Turning shake on opens the level dialog with its seek bar.
        switchOf(controller.get(), R.id.sw_sw3).setChecked(true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) dialog.findViewById(R.id.sb_volum)).setProgress(level);
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        // A switch only notifies on a change, so shake is turned off again and the screen cycled,
        // letting the next call turn it on and reopen the dialog.
        switchOf(controller.get(), R.id.sw_sw3).setChecked(false);
        controller.pause().resume();
    }

    @Test
    public void shakeDialogSaveKeepsTheLevelAndCancelDoesNot() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shakeDialog(controller, 70, DialogInterface.BUTTON_POSITIVE);
        // The positive button saved 70; the negative button with 20 must leave 70 stored.
        assertEquals(70, prefs.getShakeVolume());
        shakeDialog(controller, 20, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(70, prefs.getShakeVolume());
    }

    @Test
    public void shakeSwitchedOnThenOffStoresAndSendsFalse() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        switchOf(controller.get(), R.id.sw_sw3).setChecked(true);
        switchOf(controller.get(), R.id.sw_sw3).setChecked(false);
        controller.pause().resume();
        // Shake turned on and then off stores false at index 2 and sends sw3 false.
        assertFalse(prefs.getCheckboxStates()[2]);
        assertFalse(CaptureHarness.startFromMain(controller.get()).getIntent().getBooleanExtra("sw3", true));
    }

    @Test
    public void comboDialogDontShowKeepsItClosed() {
        // Index 6 (SHOW_COMBO) true means turning the combo switch on shows its dialog.
        prefs.saveCheckboxes(false, false, false, false, false, false, true, false, 10);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        switchOf(controller.get(), R.id.sw_sw5).setChecked(true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.sw5), shadowOf(dialog).getTitle().toString());
        // The negative button is the don't-show choice: toggling the switch off and on opens no
        // new dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        switchOf(controller.get(), R.id.sw_sw5).setChecked(false);
        switchOf(controller.get(), R.id.sw_sw5).setChecked(true);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        controller.pause();
        // Pause stores SHOW_COMBO false while the combo switch itself stays on.
        assertFalse(prefs.getCheckboxStates()[6]);
        assertTrue(prefs.getCheckboxStates()[4]);
    }

    @Test
    public void missingOverlayPermissionPromptsAndOpensItsSettings() {
        // Without overlay permission, setup shows a prompt whose positive button opens the system
        // overlay settings for this package.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void settingsResultReplacesTheSettingsSavedOnPauseAndHistoryIconOpensHistory() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.img_setting).performClick();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());

        // Installed as if the settings screen had saved it before RESULT_OK; pause must then write
        // colour 2, rotation 3 and notification off to preferences.
        CaptureSettings.setInstance(new CaptureSettings(false, false, true, 0, 2, 3, 1));
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, new Intent());
        controller.pause();
        assertEquals(2, prefs.getIntPref("CHANGECOLOR"));
        assertEquals(3, prefs.getIntPref("ROTATE"));
        assertFalse(prefs.getBooleanPref("SHOWNOTY"));

        // History is opened with a plain start, not for a result.
        main.findViewById(R.id.img_history).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
