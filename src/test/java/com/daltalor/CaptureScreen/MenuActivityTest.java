/*
 * Checks the home screen reached through the package's launcher intent: its image slider, the four
 * cards, the store link, the permission requests made on start, the jump to the capture controls
 * when the capture service already runs, and the two-press exit. Each test builds a fresh activity
 * through launch(), and slide() and opened() read what it shows or starts through Robolectric
 * shadows. Settings, package manager and activity manager state is arranged before launch(),
 * because the assertions read requests and starts made while the activity is set up.
 */
package com.daltalor.CaptureScreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Activity.AboutActivity;
import com.daltalor.CaptureScreen.Activity.HistoryActivity;
import com.daltalor.CaptureScreen.Activity.MenuActivity;
import com.daltalor.CaptureScreen.Service.CaptureScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/**
 * Job 1: the home screen, started from the manifest's launcher intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * The Robolectric application, whose package manager knows the manifest's launcher entry.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the launcher intent and fails the test if the manifest declares none, so a passing
     * test also proves MenuActivity is the launcher; setup() runs the activity through create,
     * start and resume.
     */
    private MenuActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        return (MenuActivity) Robolectric.buildActivity(MenuActivity.class, launcher).setup().get();
    }

    /**
     * Reads the resource id the slider's drawable was created from, so the test compares banner
     * ids and never pixels.
     */
    private int slide(Activity menu) {
        return shadowOf(((ImageView) menu.findViewById(R.id.imageSlider)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks a card and returns the class of the activity it started; getNextStartedActivity also
     * removes that start from the queue, so calls in a row each see only their own card's start.
     */
    private String opened(Activity menu, int card) {
        menu.findViewById(card).performClick();
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherStartsTheHomeScreenWhoseSliderAndCardsWork() {
        MenuActivity menu = launch();
        // The slider shows banner1 first and moves to banner2 on one click.
        assertEquals(R.drawable.banner1, slide(menu));
        menu.findViewById(R.id.imageSlider).performClick();
        assertEquals(R.drawable.banner2, slide(menu));

        assertEquals(MainActivity.class.getName(), opened(menu, R.id.cv_camera));
        assertEquals(HistoryActivity.class.getName(), opened(menu, R.id.cv_history));
        assertEquals(AboutActivity.class.getName(), opened(menu, R.id.cv_about));
        // The feedback card opens the store through a market link built from the package name.
        menu.findViewById(R.id.cv_feedback).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void storePageFallsBackToTheWebLinkWhenNoAppTakesMarketLinks() {
        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers only a browser for the web link, so nothing resolves the market link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        MenuActivity menu = launch();
        // Turned on after launch, so only the click below is checked: a start that no activity
        // resolves then throws, and the activity has to fall back to the web link.
        shadowOf(app).checkActivities(true);
        menu.findViewById(R.id.cv_feedback).performClick();
        assertEquals(web, shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void notificationPermissionIsAskedOnTheFirstRunOnly() {
        // With overlay access already granted, only the notification permission is left to ask
        // for.
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(launch()).getLastRequestedPermission().requestedPermissions[0]);
        // The second launch runs in the same application, so whatever the first run left behind
        // makes it request nothing.
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void withoutOverlayAccessTheImagesAndTheOverlayAreAsked() {
        // Overlay access is off by default here, so the first launch asks for image reading and
        // the overlay together, in that order.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.SYSTEM_ALERT_WINDOW},
                shadowOf(launch()).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aRunningCaptureServiceOpensTheControlsAtOnce() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, CaptureScreenService.class);
        // getRunningServices now lists CaptureScreenService, so launch() should go straight on to
        // MainActivity.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        assertEquals(MainActivity.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesAndOnceOnlyToasts() {
        MenuActivity menu = launch();
        // The first press only shows the toast and starts the two-second window.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the window, so the next press counts as a new first press and again only
        // toasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        // 1500 ms after that press is inside its window, so the third press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
