/*
 * Looks up resources by id through ResourceCompat. It checks the default colour of a colour state
 * list, and it checks that a drawable's Robolectric shadow records the resource id the drawable
 * was created from.
 */
package compat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.app.capturescreen688.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 14: colour state lists and drawables by id.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceCompatTest {
    @Test
    public void looksUpColourStateListAndDrawableById() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected value is the state list's default colour, the one used when no state
        // matches.
        assertEquals(0xFFF44336, ResourceCompat.getColorStateList(context, R.color.red_color_picker).getDefaultColor());
        // getCreatedFromResId is Robolectric's record of the id used to build the drawable, so
        // this proves the lookup went by that id.
        assertEquals(R.drawable.banner3, shadowOf(ResourceCompat.getDrawable(context, R.drawable.banner3)).getCreatedFromResId());
    }
}
