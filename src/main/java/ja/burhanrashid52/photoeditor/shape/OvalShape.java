/*
 * Draws an oval inscribed in the box from the start point to the current point; startShape and
 * endShape both call reset, and moveShape adds a new path only after at least 4 units of movement
 * on either axis.
 */
package ja.burhanrashid52.photoeditor.shape;

import android.graphics.Path;
import android.graphics.RectF;

public final class OvalShape extends BaseShape {
    private float lastX;
    private float lastY;

    private final Path buildPath() {
        Path oval = new Path();
        RectF rect = new RectF(getStartX(), getStartY(), getEndX(), getEndY());
        oval.moveTo(getStartX(), getStartY());
        oval.addOval(rect, Path.Direction.CW);
        oval.close();
        return oval;
    }

    @Override
    public void startShape(float x, float y) {
        reset();
        setStartX(x);
        setStartY(y);
    }

    @Override
    public void moveShape(float x,float y) {
        setEndX(x);
        setEndY(y);
        float dx = Math.abs(x-lastX);
        float dy = Math.abs(y-lastY);

        // For example, with the last build at (10,10), a move to (12,15) gives dy 5, so a path is
        // added.
        if (dx >=4.0f || dy >=4.0f){
            addPath(buildPath());
            lastX = x;
            lastY = y;
        }
    }

    @Override
    public void endShape() {
        reset();
    }

    public OvalShape() {
        super("OvalShape");
    }
}
