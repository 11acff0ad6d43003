/*
 * Child views hold the photo and the added items, while shapes and eraser strokes are kept in two
 * parallel lists and drawn over the children in dispatchDraw. In a drawing mode, ACTION_DOWN adds
 * one entry to each list, and the gesture updates that last entry until ACTION_UP. The mode and
 * colour are read when the gesture starts. saveAsBitmap renders the whole view into a bitmap and
 * reports through the callback before it returns.
 */
package org.dorrelin.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.shape.BaseShape;
import ja.burhanrashid52.photoeditor.shape.OvalShape;
import ja.burhanrashid52.photoeditor.shape.RectangleShape;
import ja.burhanrashid52.photoeditor.shape.Shape;

/**
 * Shows a photo and what is put on it: shapes drawn by dragging, eraser strokes that clear them,
 * a colour filter on the photo, and text, emoji and sticker views on top, each tagged with its
 * ViewType. The view keeps the photo's aspect ratio, so saving draws the photo edge to edge.
 */
public class PhotoEditorView extends FrameLayout {
    public static final int MODE_NONE = 0;
    public static final int MODE_OVAL = 1;
    public static final int MODE_RECTANGLE = 2;
    public static final int MODE_ERASER = 3;
    /**
     * Stroke widths in canvas pixels, not scaled for screen density.
     */
    private static final float SHAPE_WIDTH = 8f;
    private static final float ERASER_WIDTH = 40f;

    private final ImageView source;
    private Bitmap sourceBitmap;
    // Each drawn shape with the paint it was drawn with, in drawing order; eraser strokes too.
    private final List<Shape> shapes = new ArrayList<>();
    /**
     * paints.get(i) belongs to shapes.get(i); both lists grow only together, on ACTION_DOWN.
     */
    private final List<Paint> paints = new ArrayList<>();
    private int mode = MODE_NONE;
    private int color = Color.BLACK;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        // FIT_XY stretches the photo over the whole view; onMeasure keeps the view at the photo's
        // ratio, so the photo is not distorted.
        source.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        source.setImageBitmap(bitmap);
        // The new bitmap's size changes the measured size, so a fresh layout is needed.
        requestLayout();
    }

    /**
     * MODE_OVAL or MODE_RECTANGLE: drags draw that shape; MODE_ERASER: drags clear drawn shapes.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The colour of the shapes and texts added from now on.
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * null takes the filter off.
     */
    public void setFilter(ColorMatrix matrix) {
        source.setColorFilter(matrix == null ? null : new ColorMatrixColorFilter(matrix));
    }

    public View addText(String text) {
        // Texts use the current colour at 28sp; emojis below are always black at 48sp.
        return addOnTop(textView(text, color, 28), ViewType.TEXT);
    }

    public View addEmoji(String emoji) {
        return addOnTop(textView(emoji, Color.BLACK, 48), ViewType.EMOJI);
    }

    public View addImage(int drawableRes) {
        ImageView sticker = new ImageView(getContext());
        sticker.setImageResource(drawableRes);
        return addOnTop(sticker, ViewType.IMAGE);
    }

    /**
     * Draws the photo and all that is on it into a new bitmap of this view's size.
     */
    public void saveAsBitmap(SaveCallback callback) {
        Bitmap bitmap;
        try {
            // A view not yet laid out has a width or height of 0; createBitmap then throws
            // IllegalArgumentException, which reaches onFailure.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            // draw runs the photo's filter, the children and dispatchDraw's shape layer, so the
            // bitmap matches the screen.
            draw(new Canvas(bitmap));
        } catch (RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(bitmap);
    }

    private TextView textView(String text, int textColor, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private View addOnTop(View view, ViewType type) {
        view.setTag(type);
        // Centred and wrap-content, above earlier children; drawn shapes still cover it.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Without a bitmap, or with a size of 0 offered, the parent's specs pass through
        // unchanged.
        if (sourceBitmap != null && maxWidth > 0 && maxHeight > 0) {
            // Fits the photo inside the space offered: a 200x100 photo in 1080x1500 gives scale
            // min(5.4, 15) = 5.4 and a 1080x540 view.
            float scale = Math.min((float) maxWidth / sourceBitmap.getWidth(), (float) maxHeight / sourceBitmap.getHeight());
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(sourceBitmap.getWidth() * scale), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(sourceBitmap.getHeight() * scale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == MODE_NONE) {
            // With no drawing mode, touches are not consumed here, so the view behaves like a
            // plain FrameLayout.
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Eraser mode, and any other mode value, falls through to a free-hand stroke.
                Shape shape = mode == MODE_OVAL ? new OvalShape() : mode == MODE_RECTANGLE ? new RectangleShape() : new StrokeShape();
                shape.startShape(x, y);
                shapes.add(shape);
                paints.add(newPaint());
                break;
            case MotionEvent.ACTION_MOVE:
                // Always the last entry, the one this gesture's ACTION_DOWN added.
                shapes.get(shapes.size() - 1).moveShape(x, y);
                break;
            case MotionEvent.ACTION_UP:
                shapes.get(shapes.size() - 1).endShape();
                break;
        }
        // Redraws on every event so the shape follows the finger.
        invalidate();
        // Consuming ACTION_DOWN makes the view receive the rest of the gesture.
        return true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (mode == MODE_ERASER) {
            paint.setStrokeWidth(ERASER_WIDTH);
            // CLEAR wipes the pixels the stroke covers back to transparent, inside the shape
            // layer.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(SHAPE_WIDTH);
            // The colour is read now, so a later colour pick leaves this shape's colour unchanged.
            paint.setColor(color);
        }
        return paint;
    }

    /**
     * Shapes and eraser strokes go to a layer of their own, so an eraser clears only them.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first (photo, texts, emojis and stickers), so shapes end up above all
        // of them.
        super.dispatchDraw(canvas);
        // Restoring the layer composites it onto the canvas, so areas cleared by the eraser show
        // the photo underneath again.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < shapes.size(); i++) {
            shapes.get(i).draw(canvas, paints.get(i));
        }
        canvas.restoreToCount(layer);
    }

    /**
     * The eraser's free-hand stroke along the finger.
     */
    private static final class StrokeShape extends BaseShape {
        private final Path stroke = new Path();

        StrokeShape() {
            super("StrokeShape");
        }

        @Override
        public void startShape(float x, float y) {
            stroke.moveTo(x, y);
            // Hands over the live Path, so later lineTo calls extend what draw paints.
            addPath(stroke);
        }

        @Override
        public void moveShape(float x, float y) {
            stroke.lineTo(x, y);
        }

        @Override
        public void endShape() {
            // Only the points are cleared; the stroke's path stays and is still drawn.
            reset();
        }
    }
}
