/*
 * Subclasses store points through the setters and hand their outline over with addPath; draw then
 * paints it with whatever paint the caller passes.
 */
package ja.burhanrashid52.photoeditor.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Start and end points of a shape being drawn, and its outline. reset() clears the points but
 * keeps the outline, so a finished shape stays drawn.
 */
public abstract class BaseShape implements Shape {
    private final String tag;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private Path path;

    protected BaseShape(String tag) {
        this.tag = tag;
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public float getEndX() {
        return endX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    /**
     * The given path replaces the outline.
     */
    protected void addPath(Path path) {
        // Keeps the reference, so later changes to the same Path show on the next draw; the eraser
        // stroke relies on this.
        this.path = path;
    }

    protected void reset() {
        startX = 0;
        startY = 0;
        endX = 0;
        endY = 0;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Nothing is drawn before a subclass has called addPath.
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }
}
