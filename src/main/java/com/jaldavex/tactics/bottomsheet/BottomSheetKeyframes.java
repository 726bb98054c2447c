/*
 * Holds three fixed vibration waveforms in a singleton. They are built once when the class
 * initializes and the getters return them unchanged. Each waveform wraps an immutable persistent
 * list of Vibration.Wave values, so every caller can share the same instances.
 */
package com.jaldavex.tactics.bottomsheet;

import app.display2.Vibration;

public final class BottomSheetKeyframes {
    private static final Vibration.Waveform collapseSpec;

    /**
     * INSTANCE is created before the static block below assigns the three specs, because static
     * initializers run in textual order. The constructor reads none of the specs, so nothing sees
     * them unset.
     */
    public static final BottomSheetKeyframes INSTANCE = new BottomSheetKeyframes();

    private static final Vibration.Waveform expandSpec;

    private static final Vibration.Waveform dismissSpec;

    private BottomSheetKeyframes() {
    }

    static {
        // All three waveforms open with Wave(708, 94), and each alternates a wave with a nonzero
        // second argument and a wave with 0. Expand has 7 waves, collapse 19 and dismiss 31, so
        // dismiss is the longest.
        expandSpec = new Vibration.Waveform(kotlinx.collections.immutable.ExtensionsKt.persistentListOf(new Vibration.Wave[]{new Vibration.Wave(708, 94), new Vibration.Wave(24, 0), new Vibration.Wave(97, 132), new Vibration.Wave(74, 0), new Vibration.Wave(595, 68), new Vibration.Wave(81, 0), new Vibration.Wave(225, 94)}));
        collapseSpec = new Vibration.Waveform(kotlinx.collections.immutable.ExtensionsKt.persistentListOf(new Vibration.Wave[]{new Vibration.Wave(708, 94), new Vibration.Wave(13, 0), new Vibration.Wave(97, 132), new Vibration.Wave(74, 0), new Vibration.Wave(10, 132), new Vibration.Wave(86, 0), new Vibration.Wave(10, 61), new Vibration.Wave(90, 0), new Vibration.Wave(10, 94), new Vibration.Wave(90, 0), new Vibration.Wave(10, 84), new Vibration.Wave(84, 0), new Vibration.Wave(10, 68), new Vibration.Wave(90, 0), new Vibration.Wave(10, 104), new Vibration.Wave(87, 0), new Vibration.Wave(10, 117), new Vibration.Wave(65, 0), new Vibration.Wave(235, 160)}));
        dismissSpec = new Vibration.Waveform(kotlinx.collections.immutable.ExtensionsKt.persistentListOf(new Vibration.Wave[]{new Vibration.Wave(708, 94), new Vibration.Wave(34, 0), new Vibration.Wave(10, 132), new Vibration.Wave(27, 0), new Vibration.Wave(10, 61), new Vibration.Wave(28, 0), new Vibration.Wave(10, 94), new Vibration.Wave(34, 0), new Vibration.Wave(10, 84), new Vibration.Wave(30, 0), new Vibration.Wave(10, 68), new Vibration.Wave(30, 0), new Vibration.Wave(10, 104), new Vibration.Wave(96, 0), new Vibration.Wave(10, 117), new Vibration.Wave(101, 0), new Vibration.Wave(10, 117), new Vibration.Wave(99, 0), new Vibration.Wave(10, 61), new Vibration.Wave(94, 0), new Vibration.Wave(10, 85), new Vibration.Wave(100, 0), new Vibration.Wave(10, 115), new Vibration.Wave(97, 0), new Vibration.Wave(10, 150), new Vibration.Wave(75, 0), new Vibration.Wave(235, 160), new Vibration.Wave(133, 0), new Vibration.Wave(10, 214), new Vibration.Wave(88, 0), new Vibration.Wave(10, 214)}));
    }

    /**
     * The getters return the shared instances directly; they are instance methods but read only
     * static state.
     */
    public final Vibration.Waveform getExpandSpec() {
        return expandSpec;
    }

    public final Vibration.Waveform getCollapseSpec() {
        return collapseSpec;
    }

    public final Vibration.Waveform getDismissSpec() {
        return dismissSpec;
    }
}
