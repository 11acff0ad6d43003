/*
 * Reports a save result: a bitmap on success or an exception on failure, either possibly null.
 */
package org.dorrelin.photoeditor;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public interface SaveCallback {

    void onSuccess(@Nullable Bitmap bitmap);

    void onFailure(@Nullable Exception e);
}
