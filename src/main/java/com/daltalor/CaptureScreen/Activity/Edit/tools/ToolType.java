/*
 * Names the six editing tools that ToolAdapter lists and reports on tap.
 */
package com.daltalor.CaptureScreen.Activity.Edit.tools;

public enum ToolType {
    SHAPE,
    TEXT,
    ERASER,
    FILTER,
    EMOJI,
    STICKER
}
