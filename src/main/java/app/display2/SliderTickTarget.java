/*
 * SLIDER_TICK stores three fixed ints, 27, 34 and 3, as a target constant, the API level named
 * with it and a fallback constant, each read through a getter. Nothing in the enum chooses between
 * the target and the fallback.
 */
package app.display2;

public enum SliderTickTarget {
    SLIDER_TICK(27, 34, 3);

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int targetConstant;
    private final int targetSinceApi;
    private final int fallbackConstant;

    SliderTickTarget(int targetConstant, int targetSinceApi, int fallbackConstant) {
        this.targetConstant = targetConstant;
        this.targetSinceApi = targetSinceApi;
        this.fallbackConstant = fallbackConstant;
    }

    public final int getFallbackConstant() {
        return this.fallbackConstant;
    }

    public final int getTargetConstant() {
        return this.targetConstant;
    }

    public final int getTargetSinceApi() {
        return this.targetSinceApi;
    }
}
