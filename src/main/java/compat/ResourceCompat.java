package compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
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
    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int id) {
        // Resolved through ContextCompat against this context's resources and theme.
        return ContextCompat.getColorStateList(context, id);
    }

    /**
     * Returns the drawable for the given resource id.
     */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        // Returns exactly what this call returns, with no extra handling.
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
