/*
 * Callbacks for drawing starting and stopping and for views added to or removed from an editor
 * view.
 */
package org.dorrelin.photoeditor;

public interface EditorListener {

    void onStartDrawing();

    void onStopDrawing();

    void onViewAdded(@org.jetbrains.annotations.NotNull PhotoEditorView editorView);

    void onViewRemoved(@org.jetbrains.annotations.NotNull PhotoEditorView editorView);
}
