/*
 * Listener with two hooks: one for the end of a spin, and one for a prize won, which carries a
 * result string.
 */
package com.jaldavex.feature.melneto.ui;

public interface MelneToCallbacks {

    void onSpinFinished();

    void onPrizeWon(String result);
}
