/*
 * Holds fixed int constants grouped by kind in nested classes; neither the outer class nor any
 * nested class can be instantiated, because each constructor is private.
 */
package app.ids;

public final class AppIds {
    private AppIds() {
    }

    public static final class ViewIds {
        /**
         * These are compile-time literal constants, so javac copies their values into callers;
         * changing one needs every class that reads it recompiled.
         */
        public static final int viewId1 = 2131361898;
        public static final int viewId2 = 2131361899;

        public static final int viewId3 = 2131361900;
        public static final int viewId4 = 2131361901;
        public static final int viewId5 = 2131361902;

        private ViewIds() {
        }
    }

    public static final class ColorIds {
        public static final int colorId1 = 2131099790;
        public static final int colorId2 = 2131099791;
        public static final int colorId3 = 2131099792;
        public static final int colorId4 = 2131099793;

        private ColorIds() {
        }
    }

    public static final class LayoutIds {
        public static final int layoutId1 = 2131558438;
        public static final int layoutId2 = 2131558439;

        private LayoutIds() {
        }
    }

    /**
     * stringId1 is not adjacent to the others: stringId2 through stringId4 run consecutively,
     * while stringId1 sits 37 below stringId2.
     */
    public static final class StringIds {
        public static final int stringId1 = 2131886168;
        public static final int stringId2 = 2131886205;

        public static final int stringId3 = 2131886206;

        public static final int stringId4 = 2131886207;

        private StringIds() {
        }
    }

    public static final class BoolIds {

        public static final int boolId1 = 2132082690;

        private BoolIds() {
        }
    }

    public static final class DimenIds {
        public static final int dimenId1 = 2131165926;

        public static final int dimenId2 = 2131165927;

        private DimenIds() {
        }
    }
}
