/*
 * Holds the simple toolbar's visibility state and turns button clicks into ToolbarVariant events.
 * State changes go through updateState from BaseStateHolder, while clicks pass through a relay
 * exposed as an Observable.
 */
package com.jaldavex.toolbar

import com.jaldavex.architecture.BaseStateHolder
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class SimpleToolbarViewModel : BaseStateHolder<JaldavexSimpleToolbarViewState>(JaldavexSimpleToolbarViewState()) {
    private val eventRelay: PublishRelay<ToolbarVariant> = PublishRelay.create()
    val event: Observable<ToolbarVariant> = eventRelay

    /**
     * Replaces the current state with all three flags taken from the given configuration.
     */
    fun updateConfiguration(configuration: JaldavexSimpleToolbarViewState) {
        updateState {
            it.copy(
                isCloseVisible = configuration.isCloseVisible,
                isShareVisible = configuration.isShareVisible,
                isProgressVisible = configuration.isProgressVisible
            )
        }
    }

    /**
     * Close maps to PrimaryVariant and share to SecondaryVariant; a PublishRelay delivers only to
     * current subscribers, so clicks made before anyone subscribes are lost.
     */
    fun onCloseClicked() = eventRelay.accept(ToolbarVariant.PrimaryVariant)
    fun onShareClicked() = eventRelay.accept(ToolbarVariant.SecondaryVariant)

    interface SimpleToolbarViewModelFactory {
        fun create(): SimpleToolbarViewModel
    }
}
