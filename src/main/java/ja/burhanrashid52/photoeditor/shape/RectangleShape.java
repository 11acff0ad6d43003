/*
 * Draws an axis-aligned rectangle between the start point and the current point, using the same
 * start, move and end sequence and 4-unit movement threshold as the oval shape.
 */
package ja.burhanrashid52.photoeditor.shape;

import android.graphics.Path;

public final class RectangleShape extends BaseShape {
    private float lastX;

    private float lastY;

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

        if (dx >=4.0f || dy >=4.0f){
            addPath(buildPath());
            lastX =x;
            lastY = y;
        }
    }

    @Override
    public void endShape() {
        reset();
    }

    /**
     * Corners run start, (startX,endY), end, (endX,startY), then close; e.g. start (0,0) and end
     * (5,3) trace (0,0), (0,3), (5,3), (5,0).
     */
    private final Path buildPath() {
        Path rect = new Path();
        rect.moveTo(getStartX(),getStartY());
        rect.lineTo(getStartX(),getEndY());
        rect.lineTo(getEndX(),getEndY());
        rect.lineTo(getEndX(),getStartY());
        rect.close();
        return rect;
    }

    public RectangleShape() {
        super("RectangleShape");
    }
}
