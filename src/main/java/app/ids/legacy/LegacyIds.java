/*
 * Keeps one int constant in a nested holder class that cannot be instantiated.
 */
package app.ids.legacy;

public final class LegacyIds {
    private LegacyIds() {
    }

    public static final class ToolbarIds {

        public static final int toolbarId1 = 2131362441;

        private ToolbarIds() {
        }
    }
}
