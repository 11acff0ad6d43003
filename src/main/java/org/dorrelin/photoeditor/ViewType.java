/*
 * Kinds of view passed to OnPhotoEditorListener callbacks: brush drawing, text, image and emoji.
 */
package org.dorrelin.photoeditor;

public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
