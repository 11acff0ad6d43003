/*
 * Holds fixed int identifiers grouped by kind into nested holder classes, plus int arrays and
 * zero-based positions under Styleable. Each scalar field is a static final int with a literal
 * initializer, so javac copies its value into every class that reads it, and changing a value here
 * takes effect there only after those classes are recompiled. The int[] fields are not
 * compile-time constants and are read at run time. Several Attr values recur inside Styleable
 * arrays, so some numbers must be kept equal in both places.
 */
package resources;

public final class ResourceIds {
    /**
     * A private constructor keeps the outer class and, likewise, each nested holder from being
     * instantiated; only the static fields are used.
     */
    private ResourceIds() {
    }

    /**
     * ATTR_A is the fourth entry of STYLEABLE_ARRAY_A, ATTR_C to ATTR_H are the first six entries
     * of STYLEABLE_ARRAY_G, and ATTR_B plus ATTR_I to ATTR_L are the last five of
     * STYLEABLE_ARRAY_O; changing one of these values here means changing the matching array entry
     * too.
     */
    public static final class Attr {
        public static final int ATTR_A = 2130968625;
        public static final int ATTR_B = 2130969089;
        public static final int ATTR_C = 2130969091;
        public static final int ATTR_D = 2130969092;
        public static final int ATTR_E = 2130969093;
        public static final int ATTR_F = 2130969094;
        public static final int ATTR_G = 2130969095;
        public static final int ATTR_H = 2130969096;
        public static final int ATTR_I = 2130969098;
        public static final int ATTR_J = 2130969099;
        public static final int ATTR_K = 2130969100;
        public static final int ATTR_L = 2130969803;
        private Attr() {
        }
    }

    /**
     * COLOR_A and COLOR_B are consecutive values, while COLOR_C and COLOR_D lie further on with
     * gaps.
     */
    public static final class Color2 {
        public static final int COLOR_A = 2131100534;
        public static final int COLOR_B = 2131100535;
        public static final int COLOR_C = 2131100550;
        public static final int COLOR_D = 2131100552;
        private Color2() {
        }
    }

    /**
     * Two runs of consecutive values: DIMEN_A to DIMEN_G cover 2131165932 to 2131165938, seven
     * values, and DIMEN_H to DIMEN_V cover 2131166619 to 2131166633, fifteen values.
     */
    public static final class Dimen {
        public static final int DIMEN_A = 2131165932;
        public static final int DIMEN_B = 2131165933;
        public static final int DIMEN_C = 2131165934;
        public static final int DIMEN_D = 2131165935;
        public static final int DIMEN_E = 2131165936;
        public static final int DIMEN_F = 2131165937;
        public static final int DIMEN_G = 2131165938;
        public static final int DIMEN_H = 2131166619;
        public static final int DIMEN_I = 2131166620;
        public static final int DIMEN_J = 2131166621;
        public static final int DIMEN_K = 2131166622;
        public static final int DIMEN_L = 2131166623;
        public static final int DIMEN_M = 2131166624;
        public static final int DIMEN_N = 2131166625;
        public static final int DIMEN_O = 2131166626;
        public static final int DIMEN_P = 2131166627;
        public static final int DIMEN_Q = 2131166628;
        public static final int DIMEN_R = 2131166629;
        public static final int DIMEN_S = 2131166630;
        public static final int DIMEN_T = 2131166631;
        public static final int DIMEN_U = 2131166632;
        public static final int DIMEN_V = 2131166633;
        private Dimen() {
        }
    }

    /**
     * DRAWABLE_A to DRAWABLE_L are twelve consecutive values, 2131231036 to 2131231047.
     */
    public static final class Drawable2 {
        public static final int DRAWABLE_A = 2131231036;
        public static final int DRAWABLE_B = 2131231037;
        public static final int DRAWABLE_C = 2131231038;
        public static final int DRAWABLE_D = 2131231039;
        public static final int DRAWABLE_E = 2131231040;
        public static final int DRAWABLE_F = 2131231041;
        public static final int DRAWABLE_G = 2131231042;
        public static final int DRAWABLE_H = 2131231043;
        public static final int DRAWABLE_I = 2131231044;
        public static final int DRAWABLE_J = 2131231045;
        public static final int DRAWABLE_K = 2131231046;
        public static final int DRAWABLE_L = 2131231047;
        private Drawable2() {
        }
    }

    /**
     * ID_UPPER_A and ID_UPPER_B are listed first but hold the two largest values; the rest rise
     * from ID_A to ID_Z with gaps, and Java attaches no meaning to field order.
     */
    public static final class Id {
        public static final int ID_UPPER_A = 2131362384;
        public static final int ID_UPPER_B = 2131362385;
        public static final int ID_A = 2131361851;
        public static final int ID_B = 2131361853;
        public static final int ID_C = 2131361854;
        public static final int ID_D = 2131361860;
        public static final int ID_E = 2131361861;
        public static final int ID_F = 2131361882;
        public static final int ID_G = 2131361892;
        public static final int ID_H = 2131361927;
        public static final int ID_I = 2131362017;
        public static final int ID_J = 2131362045;
        public static final int ID_K = 2131362046;
        public static final int ID_L = 2131362084;
        public static final int ID_M = 2131362092;
        public static final int ID_N = 2131362102;
        public static final int ID_O = 2131362103;
        public static final int ID_P = 2131362204;
        public static final int ID_Q = 2131362206;
        public static final int ID_R = 2131362207;
        public static final int ID_S = 2131362208;
        public static final int ID_T = 2131362261;
        public static final int ID_U = 2131362262;
        public static final int ID_V = 2131362361;
        public static final int ID_W = 2131362362;
        public static final int ID_X = 2131362363;
        public static final int ID_Y = 2131362365;
        public static final int ID_Z = 2131362367;
        private Id() {
        }
    }

    public static final class Mipmap {
        public static final int MIPMAP_A = 2131427396;
        private Mipmap() {
        }
    }

    /**
     * The six values form three pairs of consecutive numbers: A and B, C and D, E and F.
     */
    public static final class Layout {
        public static final int LAYOUT_A = 2131558528;
        public static final int LAYOUT_B = 2131558529;
        public static final int LAYOUT_C = 2131558536;
        public static final int LAYOUT_D = 2131558537;
        public static final int LAYOUT_E = 2131558541;
        public static final int LAYOUT_F = 2131558542;
        private Layout() {
        }
    }

    public static final class StringRes {
        public static final int STRING_A = 2131886429;
        private StringRes() {
        }
    }

    /**
     * STYLE_A to STYLE_E lie close together with gaps, and STYLE_F and STYLE_G form a separate
     * consecutive pair.
     */
    public static final class Style {
        public static final int STYLE_A = 2131952071;
        public static final int STYLE_B = 2131952072;
        public static final int STYLE_C = 2131952074;
        public static final int STYLE_D = 2131952077;
        public static final int STYLE_E = 2131952079;
        public static final int STYLE_F = 2131952439;
        public static final int STYLE_G = 2131952440;
        private Style() {
        }
    }

    /**
     * Each int[] lists its values in rising numeric order, and the plain int fields are zero-based
     * positions into those arrays. No field ties a position to its array, so callers pair them,
     * and inserting or removing an entry shifts every later position.
     */
    public static final class Styleable {
        /**
         * Five entries; reading position 3 gives 2130968625, the same value as Attr.ATTR_A.
         */
        public static final int[] STYLEABLE_ARRAY_A = {16843173, 16843551, 16844359, 2130968625, 2130969206};
        /**
         * STYLEABLE_UPPER_A to STYLEABLE_UPPER_E take 0 to 4, one value for each of the five
         * entries above.
         */
        public static final int STYLEABLE_UPPER_A = 0;
        public static final int STYLEABLE_UPPER_B = 1;
        public static final int STYLEABLE_UPPER_C = 2;
        public static final int STYLEABLE_UPPER_D = 3;
        public static final int STYLEABLE_UPPER_E = 4;
        /**
         * Seven entries: the first six equal Attr.ATTR_C to Attr.ATTR_H, and the last, 2130969097,
         * matches no Attr field.
         */
        public static final int[] STYLEABLE_ARRAY_G = {2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097};
        /**
         * These carry on counting from 5 up to 11 instead of starting again at 0.
         */
        public static final int STYLEABLE_UPPER_F = 5;
        public static final int STYLEABLE_UPPER_G = 6;
        public static final int STYLEABLE_UPPER_H = 7;
        public static final int STYLEABLE_UPPER_I = 8;
        public static final int STYLEABLE_UPPER_J = 9;
        public static final int STYLEABLE_UPPER_K = 10;
        public static final int STYLEABLE_UPPER_L = 11;
        /**
         * Ten entries: five smaller values first, then the values of Attr.ATTR_B and Attr.ATTR_I
         * to Attr.ATTR_L.
         */
        public static final int[] STYLEABLE_ARRAY_O = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969089, 2130969098, 2130969099, 2130969100, 2130969803};
        public static final int STYLEABLE_UPPER_N = 0;
        public static final int STYLEABLE_UPPER_O = 1;
        /**
         * Twelve entries, none of them equal to an Attr value.
         */
        public static final int[] STYLEABLE_ARRAY_Z = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Five positions, 0 to 4.
         */
        public static final int STYLEABLE_B = 0;
        public static final int STYLEABLE_C = 1;
        public static final int STYLEABLE_D = 2;
        public static final int STYLEABLE_E = 3;
        public static final int STYLEABLE_F = 4;
        /**
         * Seven positions, 0 to 6, the same count as the entries in STYLEABLE_ARRAY_G.
         */
        public static final int STYLEABLE_H = 0;
        public static final int STYLEABLE_I = 1;
        public static final int STYLEABLE_J = 2;
        public static final int STYLEABLE_K = 3;
        public static final int STYLEABLE_L = 4;
        public static final int STYLEABLE_M = 5;
        public static final int STYLEABLE_N = 6;
        /**
         * Two entries; the first, 16843173, is also the first entry of STYLEABLE_ARRAY_A.
         */
        public static final int[] STYLEABLE_ARRAY_M = {16843173, 16844052};
        /**
         * Ten positions, 0 to 9, the same count as the entries in STYLEABLE_ARRAY_O.
         */
        public static final int STYLEABLE_P = 0;
        public static final int STYLEABLE_Q = 1;
        public static final int STYLEABLE_R = 2;
        public static final int STYLEABLE_S = 3;
        public static final int STYLEABLE_T = 4;
        public static final int STYLEABLE_U = 5;
        public static final int STYLEABLE_V = 6;
        public static final int STYLEABLE_W = 7;
        public static final int STYLEABLE_X = 8;
        public static final int STYLEABLE_Y = 9;

        private Styleable() {
        }
    }
}
