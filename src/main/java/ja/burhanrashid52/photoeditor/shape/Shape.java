package ja.burhanrashid52.photoeditor.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

/**
 * Callers start a shape, move it any number of times, then end it; draw renders with the given
 * paint.
 */
public interface Shape {
    /**
     * @param canvas The canvas used to draw the shape
     * @param paint  The paint used to draw the shape
     */
    void draw(@NotNull Canvas canvas, @NotNull Paint paint);

    void startShape(float x, float y);

    void moveShape(float x, float y);

    void endShape();
}
