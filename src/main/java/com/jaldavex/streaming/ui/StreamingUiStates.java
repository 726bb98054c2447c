/*
 * Keeps eight preset StreamingViewState values built once at class load and exposes each through a
 * static getter, so every caller shares the same object. All eight pass true as the seventh flag
 * and the same mute drawable. They differ in the first six flags, and the eighth flag is false
 * only for the two muted presets.
 */
package com.jaldavex.streaming.ui;

public abstract class StreamingUiStates {

    /**
     * Returned by getFullscreenState; the only presets with the first flag true are this one and
     * mutedAltState.
     */
    private static final StreamingViewState mutedState = new StreamingViewState(true, false, false, false, false, false, true, false, config.ResourceIds.muteDrawable);

    /**
     * Built from the same arguments as mutedState but kept as a separate instance, so a reference
     * check still tells the two apart.
     */
    private static final StreamingViewState mutedAltState = new StreamingViewState(true, false, false, false, false, false, true, false, config.ResourceIds.muteDrawable);

    /**
     * Differs from compactState only in the second flag, which is true here.
     */
    private static final StreamingViewState loadingState = new StreamingViewState(false, true, true, false, false, false, true, true, config.ResourceIds.muteDrawable);

    /**
     * Returned by getPipOverlayState; it is the only preset with the sixth flag true.
     */
    private static final StreamingViewState pipState = new StreamingViewState(false, false, true, false, true, true, true, true, config.ResourceIds.muteDrawable);

    private static final StreamingViewState compactState = new StreamingViewState(false, false, true, false, false, false, true, true, config.ResourceIds.muteDrawable);

    /**
     * Returned by getOverlayState; it pairs a true second flag with a true fourth flag.
     */
    private static final StreamingViewState overlayState = new StreamingViewState(false, true, false, true, false, false, true, true, config.ResourceIds.muteDrawable);

    /**
     * Differs from ctaVisibleState only in the fifth flag, which is true here.
     */
    private static final StreamingViewState ctaHiddenState = new StreamingViewState(false, false, false, true, true, false, true, true, config.ResourceIds.muteDrawable);

    private static final StreamingViewState ctaVisibleState = new StreamingViewState(false, false, false, true, false, false, true, true, config.ResourceIds.muteDrawable);

    /**
     * Every getter returns the stored shared object, never a copy, so callers must not rely on
     * identity to tell presets with equal arguments apart.
     */
    public static final StreamingViewState getFullscreenState() {
        return StreamingUiStates.mutedState;
    }

    public static final StreamingViewState getMutedAltState() {
        return StreamingUiStates.mutedAltState;
    }

    public static final StreamingViewState getLoadingState() {
        return StreamingUiStates.loadingState;
    }

    public static final StreamingViewState getOverlayState() {
        return StreamingUiStates.overlayState;
    }

    public static final StreamingViewState getPipOverlayState() {
        return StreamingUiStates.pipState;
    }

    public static final StreamingViewState getCompactState() {
        return StreamingUiStates.compactState;
    }

    public static final StreamingViewState getCtaHiddenState() {
        return StreamingUiStates.ctaHiddenState;
    }

    public static final StreamingViewState getCtaVisibleState() {
        return StreamingUiStates.ctaVisibleState;
    }
}
