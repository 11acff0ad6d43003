/*
 * Robolectric tests drive the about screen through clicks and read the intents it starts. The
 * first test checks the first-visit tutorial: it must be showing, and the avatar does nothing
 * while it shows. Tapping its target clears the new-user flag; after that, a name click opens a
 * web page and later visits show no tutorial. The second test clears the flag beforehand, then
 * checks the email, share and back buttons.
 */
package com.daltalor.CaptureScreen.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.app.capturescreen688.R;
import com.daltalor.CaptureScreen.Utils.PreferencesManager;
import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Job 10: the about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Returns the first TapTargetView among the decor view's direct children, or null; deeper
     * views are not searched.
     */
    private static TapTargetView tutorial(AboutActivity about) {
        ViewGroup decor = (ViewGroup) about.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) {
                return (TapTargetView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void firstVisitTutorialClearsTheNewUserFlagWhichUnlocksTheDeveloperPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Advances the main looper two seconds, so queued tasks due within that time run before
        // the tutorial is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TapTargetView tutorial = tutorial(about);
        assertNotNull(tutorial);
        about.findViewById(R.id.cv_Avatar).performClick();
        assertNull(shadowOf(about).getNextStartedActivity());

        // Reads the private listener field and calls it as a tap on the target would.
        TapTargetView.Listener listener = ReflectionHelpers.getField(tutorial, "listener");
        listener.onTargetClick(tutorial);
        assertFalse(new PreferencesManager(about).isNewUser());
        about.findViewById(R.id.tv_name).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://"));

        assertNull("no tutorial once the flag is clear", tutorial(Robolectric.buildActivity(AboutActivity.class).setup().get()));
    }

    @Test
    public void emailShareAndBack() {
        // With the flag cleared first, no tutorial is shown, as the first test checks.
        new PreferencesManager(RuntimeEnvironment.getApplication()).setNewUser(false);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.llEmail).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals(about.getString(R.string.feedback_app), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        about.findViewById(R.id.llShare).performClick();
        // The share click starts a chooser; the share intent itself is its EXTRA_INTENT.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + about.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        about.findViewById(R.id.btn_back).performClick();
        assertTrue(about.isFinishing());
    }
}
