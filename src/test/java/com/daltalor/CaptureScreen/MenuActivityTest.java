package com.daltalor.CaptureScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1: the app starts from the manifest's launcher intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        return Robolectric.buildActivity(MenuActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherStartsHomeScreenWithItsLayout() {
        Activity menu = launch();
        assertTrue(menu instanceof MenuActivity);
        assertNotNull(menu.findViewById(R.id.cv_camera));
        assertEquals(1, ((android.view.ViewGroup) menu.findViewById(R.id.adView_container)).getChildCount());
    }
}
