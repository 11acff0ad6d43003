package org.dorrelin.photoeditor;

/**
 * Drawing start/stop callbacks plus add/remove notices, each with non-null view.
 */
public interface EditorListener {

    void onStartDrawing();

    void onStopDrawing();

    void onViewAdded(@nullness.NotNull PhotoEditorView editorView);

    void onViewRemoved(@nullness.NotNull PhotoEditorView editorView);
}
