package compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.o0_2;
import androidx.annotation.q0_2;
import androidx.appcompat.widget.z0_2;
import androidx.core.content.ContextCompat;

/**
 * Looks up color state lists and drawables by resource id.
 */
@SuppressLint("RestrictedAPI")
public final class ResourceCompat {

    /**
     * Holds only static methods, so it has no instances.
     */
    private ResourceCompat() {
    }

    /**
     * Returns the color state list for the given resource id.
     */
    public static ColorStateList getColorStateList(@o0_2 Context context, @ColorRes int id) {
        // Resolved through ContextCompat against this context's resources and theme.
        return ContextCompat.getColorStateList(context, id);
    }

    /**
     * Returns the drawable for the given resource id.
     */
    @q0_2
    public static Drawable getDrawable(@o0_2 Context context, @DrawableRes int id) {
        // Returns exactly what this call returns, with no extra handling.
        return z0_2.h().j(context, id);
    }
}
