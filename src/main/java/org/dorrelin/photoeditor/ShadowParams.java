/*
 * Mutable holder for shadow settings (a float radius, int x and y offsets and an int color),
 * stored as given without range checks; it has no equals or hashCode, so instances compare by
 * identity.
 */
package org.dorrelin.photoeditor;

public final class ShadowParams {
    private float radius;

    private int dx;
    private int dy;
    private int color;

    public final int getDx() {
        return dx;
    }

    public final void setDx(int dx) {
        this.dx = dx;
    }

    public final float getRadius() {
        return radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public ShadowParams(float radius, int dx, int dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final int getDy() {
        return dy;
    }

    public final void setDy(int dy) {
        this.dy = dy;
    }
}
