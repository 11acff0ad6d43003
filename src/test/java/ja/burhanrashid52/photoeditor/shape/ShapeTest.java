/*
 * Draws shapes onto a fresh 100x100 bitmap with a 2-pixel red stroke and samples single pixels:
 * red lies on the outline and 0 (transparent) where nothing was drawn. The rectangle test covers
 * the move threshold, keeping the outline after endShape, and a new start replacing the old
 * outline. The oval test checks that the oval touches the dragged box at its extremes and leaves
 * the box's centre and corners empty.
 */
package ja.burhanrashid52.photoeditor.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 12: start, move and end build a shape's outline; draw renders it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeTest {

    /**
     * A new transparent bitmap per call means each sample reflects only this one draw.
     */
    private static Bitmap drawn(Shape shape) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.RED);
        shape.draw(new Canvas(bitmap), paint);
        return bitmap;
    }

    @Test
    public void rectangleOutlineFollowsMovesOfFourPixelsOrMoreAndStaysAfterEnd() {
        RectangleShape rectangle = new RectangleShape();
        // Before startShape nothing is drawn.
        assertEquals(0, drawn(rectangle).getPixel(10, 25));
        rectangle.startShape(10, 10);
        rectangle.moveShape(50, 40);
        // less than 4 px from the last outline on both axes: the outline stays at (50, 40)
        rectangle.moveShape(53, 43);
        rectangle.endShape();
        Bitmap bitmap = drawn(rectangle);
        // Left edge at x = 10, between the corners y = 10 and y = 40.
        assertEquals(Color.RED, bitmap.getPixel(10, 25));
        assertEquals(Color.RED, bitmap.getPixel(50, 25));
        // Bottom edge at y = 40, the y of the last accepted move.
        assertEquals(Color.RED, bitmap.getPixel(30, 40));
        // No red at x = 53, so the move to (53, 43) changed nothing.
        assertEquals(0, bitmap.getPixel(53, 25));
        // The interior stays empty: only the outline is stroked.
        assertEquals(0, bitmap.getPixel(30, 25));

        rectangle.startShape(60, 60);
        // Moved by 4 in x and 10 in y from the start, so the 4-pixel threshold is met and the
        // right edge moves to x = 64.
        rectangle.moveShape(64, 70);
        assertEquals(Color.RED, drawn(rectangle).getPixel(64, 65));
        // The earlier rectangle is gone once a new shape starts.
        assertEquals(0, drawn(rectangle).getPixel(10, 25));
    }

    @Test
    public void ovalOutlineFitsTheDraggedBox() {
        OvalShape oval = new OvalShape();
        oval.startShape(10, 10);
        oval.moveShape(90, 50);
        oval.endShape();
        Bitmap bitmap = drawn(oval);
        // The box spans x 10 to 90 and y 10 to 50; (10, 30) is the oval's leftmost point and (50,
        // 10) its top.
        assertEquals(Color.RED, bitmap.getPixel(10, 30));
        assertEquals(Color.RED, bitmap.getPixel(50, 10));
        assertEquals(0, bitmap.getPixel(50, 30));
        // (12, 12) lies inside the box but outside the curve, showing the oval is not drawn as a
        // rectangle.
        assertEquals(0, bitmap.getPixel(12, 12));
    }
}
