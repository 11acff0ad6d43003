/*
 * Callbacks reporting text edits, view additions, the start, progress and end of view changes, and
 * raw touch events; every object argument may be null.
 */
package org.dorrelin.photoeditor;

import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface OnPhotoEditorListener {

    void onEditText(@Nullable View view, @Nullable String text, int colorCode);

    void onAddView(@Nullable ViewType viewType, int numberOfAddedViews);

    void onStartViewChange(@Nullable ViewType viewType);

    void onViewChanged(@Nullable ViewType viewType, int numberOfAddedViews);

    void onStopViewChange(@Nullable ViewType viewType);

    void onTouchEvent(@Nullable MotionEvent event);
}
