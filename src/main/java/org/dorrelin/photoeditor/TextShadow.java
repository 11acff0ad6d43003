/*
 * Value type for text shadow settings (a float radius, x and y offsets and an int color) with
 * value equality, a hash, componentN accessors in field order and copy helpers. Setters change
 * fields in place, so an instance used as a hash key must not be changed while stored.
 */
package org.dorrelin.photoeditor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextShadow {
    private float radius;
    private float dx;
    private float dy;
    private int color;

    public TextShadow(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final float getDx() {
        return this.dx;
    }

    public final void setDx(float dx) {
        this.dx = dx;
    }

    public final float getDy() {
        return this.dy;
    }

    public final void setDy(float dy) {
        this.dy = dy;
    }

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    /**
     * The components return radius, dx, dy and color in that order, matching the constructor's
     * parameter order.
     */
    public final float component1() {
        return this.radius;
    }

    public final float component2() {
        return this.dx;
    }

    public final float component3() {
        return this.dy;
    }

    public final int component4() {
        return this.color;
    }

    // Each set bit in flag replaces the matching argument with the current value.
    public static TextShadow copyDefault(TextShadow textShadow, float radius, float dx, float dy, int color, int flag, Object object) {
        // Example: flag 5 sets bits 1 and 4, so radius and dy come from textShadow while the
        // passed dx and color are kept; flag 0 copies all four arguments as given.
        if ((flag & 1) != 0) {
            radius = textShadow.radius;
        }

        if ((flag & 2) != 0) {
            dx = textShadow.dx;
        }

        if ((flag & 4) != 0) {
            dy = textShadow.dy;
        }

        if ((flag & 8) != 0) {
            color = textShadow.color;
        }

        return textShadow.copy(radius, dx, dy, color);
    }

    @NotNull
    public final TextShadow copy(float radius, float dx, float dy, int color) {
        return new TextShadow(radius, dx, dy, color);
    }

    public int hashCode() {
        // Multiplies by 31 between fields, wrapping on int overflow, and hashes floats by their
        // bit patterns so the hash agrees with the Float.compare tests in equals.
        return ((((Float.floatToIntBits(this.radius) * 31 + Float.floatToIntBits(this.dx)) * 31 + Float.floatToIntBits(this.dy)) * 31) + this.color);
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TextShadow) {
                TextShadow textShadow = (TextShadow) other;
                // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike
                // ==, which keeps equals consistent with floatToIntBits in hashCode.
                if (Float.compare(this.radius, textShadow.radius) == 0
                        && Float.compare(this.dx, textShadow.dx) == 0
                        && Float.compare(this.dy, textShadow.dy) == 0
                        &&this.color == textShadow.color) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @NotNull
    public String toString() {
        return "TextShadow(radius=" + this.radius + ", dx=" + this.dx + ", dy=" + this.dy + ", color=" + this.color + ")";
    }
}
