/*
 * Holds fixed int constants grouped by kind in nested classes that cannot be instantiated, since
 * every constructor is private.
 */
package org.dorrelin.photoeditor;

public final class PhotoEditorIds {
    private PhotoEditorIds() {
    }

    public static final class StringIds {

        public static final int stringId1 = 2131558549;
        public static final int stringId2 = 2131558550;

        private StringIds() {
        }
    }

    public static final class StyleableIds {

        /**
         * Index 0 selects the only entry of styleableAttrs, whose value equals attrId1; changing
         * one without the other breaks that match.
         */
        public static final int styleableIndex = 0;
        public static final int[] styleableAttrs = new int[]{2130969481};

        private StyleableIds() {
        }
    }

    public static final class AttrIds {
        public static final int  attrId1 = 2130969481;

        private AttrIds() {
        }
    }

    public static final class ItemIds {
        /**
         * These are compile-time constants inlined into callers, so changing a value needs the
         * callers recompiled.
         */
        public static final int itemId1 = 2131362022;

        public static final int itemId2 = 2131362058;

        public static final int itemId3 = 2131362059;

        public static final int itemId4 = 2131362402;

        private ItemIds() {
        }
    }

    public static final class DrawableIds {
        public static final int drawableId1 = 2131230950;
        public static final int drawableId2 = 2131231051;

        private DrawableIds() {
        }
    }
}
