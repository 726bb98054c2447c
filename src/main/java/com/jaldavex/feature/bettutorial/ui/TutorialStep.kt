/*
 * Models each stage of the betting tutorial as an immutable state object. Each stage has a fixed
 * progress index, from 0 for None to 7 for MyBets, which is passed to
 * TutorialProgressStates.progressState when the object is built. Because the hierarchy is sealed,
 * a when over TutorialStep can be exhaustive. Callers read overlay visibility through
 * isOverlayVisible(), and SlipStep groups the bet-slip stages that also expose card and footer
 * state.
 */
package com.jaldavex.feature.bettutorial.ui

import com.jaldavex.compose.progressbar.ProgressBarViewState
import com.jaldavex.feature.galsavex.ui.KeyboardViewState
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterViewState
import com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderViewState
import com.jaldavex.feature.galsavex.ui.single.BetSlipSingleCardViewState
import com.jaldavex.galsavex.feature.recap.BetSlipRecapViewState
import visibility.Visibility

/**
 * progressBar is computed once at construction from the step index. overlayVisible only matters
 * for subclasses that don't override isOverlayVisible(), and here that is None.
 */
sealed class TutorialStep(
    val progressBar: ProgressBarViewState,
    private val overlayVisible: Boolean
) {
    open fun isOverlayVisible(): Boolean {
        return overlayVisible
    }

    /**
     * None doesn't override isOverlayVisible(), so its overlay is always false and its index is 0.
     */
    data object None : TutorialStep(TutorialProgressStates.progressState(0), false)

    /**
     * The same flag goes to the base and is returned again by the override. Data-class equality
     * includes this private property.
     */
    data class SelectionStep(
        private val isOverlayVisible: Boolean
    ) : TutorialStep(TutorialProgressStates.progressState(1), isOverlayVisible) {
        override fun isOverlayVisible() = isOverlayVisible
    }

    /**
     * Index 2; odds falls back to "-" when no value is given.
     */
    data class BannerStep(
        private val isOverlayVisible: Boolean = false,
        val odds: String = "-"
    ) : TutorialStep(TutorialProgressStates.progressState(2), isOverlayVisible) {
        override fun isOverlayVisible() = isOverlayVisible
    }

    /**
     * stepId only picks the progress index. The three subclasses here pass nothing but stepId, so
     * for them getHeader() returns a default BetSlipHeaderViewState.
     */
    sealed class SlipStep(
        private val stepId: Int,
        private val header: BetSlipHeaderViewState = BetSlipHeaderViewState(),
        private val isOverlayVisible: Boolean = false,
        private val singleCard: BetSlipSingleCardViewState = BetSlipSingleCardViewState(),
        private val footer: BetSlipFooterViewState = BetSlipFooterViewState(),
    ) : TutorialStep(TutorialProgressStates.progressState(stepId), isOverlayVisible) {
        fun getHeader(): BetSlipHeaderViewState {
            return header
        }

        /**
         * Redeclared abstract so each slip stage must supply its own flag. Otherwise the base
         * value would be used, and it is false for these subclasses.
         */
        abstract override fun isOverlayVisible(): Boolean
        abstract fun getSingleCard(): BetSlipSingleCardViewState
        abstract fun getFooter(): BetSlipFooterViewState

        // Subclasses keep their own overlay, card and footer state; the base one stays at its defaults.
        data class Selection(
            private val isOverlayVisible: Boolean = false,
            private val betSlipSingleCardViewState: BetSlipSingleCardViewState = BetSlipSingleCardViewState(),
            private val footerViewState: BetSlipFooterViewState = BetSlipFooterViewState()
        ) : SlipStep(stepId = 3) {
            override fun isOverlayVisible() = isOverlayVisible
            override fun getSingleCard(): BetSlipSingleCardViewState {
                return betSlipSingleCardViewState
            }

            override fun getFooter(): BetSlipFooterViewState {
                return footerViewState
            }
        }

        /**
         * Index 4; it mirrors Selection but also carries public keyboard state.
         */
        data class Keyboard(
            private val isOverlayVisible: Boolean = false,
            private val betSlipSingleCardViewState: BetSlipSingleCardViewState = BetSlipSingleCardViewState(),
            private val footerViewState: BetSlipFooterViewState = BetSlipFooterViewState(),
            val keyboardViewState: KeyboardViewState = KeyboardViewState()
        ) : SlipStep(stepId = 4) {
            override fun isOverlayVisible() = isOverlayVisible
            override fun getSingleCard(): BetSlipSingleCardViewState {
                return betSlipSingleCardViewState
            }

            override fun getFooter(): BetSlipFooterViewState {
                return footerViewState
            }
        }

        /**
         * Index 5; the recap bottom sheet stays Visibility.Gone unless a caller supplies a state.
         */
        data class Recap(
            private val isOverlayVisible: Boolean = false,
            private val betSlipSingleCardViewState: BetSlipSingleCardViewState = BetSlipSingleCardViewState(),
            private val footerViewState: BetSlipFooterViewState = BetSlipFooterViewState(),
            val bottomSheetRecapViewState: Visibility<BetSlipRecapViewState> = Visibility.Gone
        ) : SlipStep(stepId = 5) {
            override fun isOverlayVisible() = isOverlayVisible
            override fun getSingleCard(): BetSlipSingleCardViewState {
                return betSlipSingleCardViewState
            }

            override fun getFooter(): BetSlipFooterViewState {
                return footerViewState
            }

        }
    }

    /**
     * Index 6, one before MyBets, which holds the highest index, 7.
     */
    data class MyBetsAccess(
        private val isOverlayVisible: Boolean = false,
    ) : TutorialStep(TutorialProgressStates.progressState(6), isOverlayVisible) {
        override fun isOverlayVisible() = isOverlayVisible
    }

    data class MyBets(
        private val isOverlayVisible: Boolean = false,
    ) : TutorialStep(TutorialProgressStates.progressState(7), isOverlayVisible) {
        override fun isOverlayVisible() = isOverlayVisible
    }
}
