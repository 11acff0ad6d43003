/*
 * Checks TextShadow's value rules: which fields copyDefault keeps for each bit of its mask,
 * equality and hash codes that compare floats by bit pattern, and the toString format. The fields
 * are radius, dx, dy and color, in that order.
 */
package org.dorrelin.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

/**
 * Job 13: TextShadow's value rules.
 */
public class TextShadowTest {
    /**
     * The values 1 to 4 differ from the 9s passed below, so each result shows which field was kept
     * and which was replaced.
     */
    private final TextShadow shadow = new TextShadow(1f, 2f, 3f, 4);

    @Test
    public void copyDefaultKeepsTheCurrentValueForEachSetBit() {
        // Mask 0 keeps nothing: every field takes the new value 9.
        assertEquals(new TextShadow(9f, 9f, 9f, 9), TextShadow.copyDefault(shadow, 9f, 9f, 9f, 9, 0, null));
        // Mask 5 = bits 1 and 4: radius and dy keep 1 and 3, while dx and color become 9.
        assertEquals(new TextShadow(1f, 9f, 3f, 9), TextShadow.copyDefault(shadow, 9f, 9f, 9f, 9, 5, null));
        // Mask 10 = bits 2 and 8: dx and color keep 2 and 4.
        assertEquals(new TextShadow(9f, 2f, 9f, 4), TextShadow.copyDefault(shadow, 9f, 9f, 9f, 9, 10, null));
        TextShadow same = TextShadow.copyDefault(shadow, 9f, 9f, 9f, 9, 15, null);
        assertEquals(shadow, same);
        // Mask 15 keeps every field, yet a new object is still returned.
        assertNotSame(shadow, same);
    }

    @Test
    public void equalsAndHashCodeCompareFloatsByBits() {
        // NaN equals NaN here, unlike with ==, because floats are compared by their bits.
        assertEquals(new TextShadow(Float.NaN, 0f, 0f, 1), new TextShadow(Float.NaN, 0f, 0f, 1));
        assertEquals(new TextShadow(Float.NaN, 0f, 0f, 1).hashCode(), new TextShadow(Float.NaN, 0f, 0f, 1).hashCode());
        // 0f and -0f have different bits, so they are unequal even though == holds for them.
        assertNotEquals(new TextShadow(0f, 0f, 0f, 1), new TextShadow(-0f, 0f, 0f, 1));
        assertNotEquals(shadow, shadow.copy(1f, 2f, 3f, 5));
        // An object of another type is never equal.
        assertNotEquals(shadow, "TextShadow");
        assertEquals(shadow.copy(1f, 2f, 3f, 4).hashCode(), shadow.hashCode());
    }

    @Test
    public void toStringNamesEachField() {
        assertEquals("TextShadow(radius=1.0, dx=2.0, dy=3.0, color=4)", shadow.toString());
    }
}
