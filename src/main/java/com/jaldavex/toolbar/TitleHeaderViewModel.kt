/*
 * Turns a TitleHeaderConfiguration into header view state and click effects. The current
 * configuration lives in a BehaviorRelay; every configuration pushed into it rebuilds the title,
 * button visibility, background and button specs. A left-button click reads the current
 * configuration and emits either a back effect or a close effect.
 */
package com.jaldavex.toolbar

import android.content.Context
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TitleHeaderViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted headerConfiguration: TitleHeaderConfiguration,
) : BaseHeaderViewModel<TitleHeaderViewState, ToolbarNavigation>(appContext, TitleHeaderViewState()) {

    /**
     * Seeded with the constructor configuration, so the relay always has a current value for
     * onAction and setButton to read.
     */
    private val configurationRelay = BehaviorRelay.createDefault(headerConfiguration)

    @AssistedFactory
    interface Factory {
        fun create(headerConfiguration: TitleHeaderConfiguration): TitleHeaderViewModel
    }

    init {
        // BehaviorRelay replays its current value on subscribe, so the initial configuration
        // produces view state immediately, and each later accept replaces it.
        configurationRelay
            .subscribe { configuration ->
                val iconButtonType = when (configuration.type) {
                    ToolbarBackground.Default -> IconButtonType.GHOST_SECONDARY
                    ToolbarBackground.Solid -> IconButtonType.GHOST_SECONDARY_ALT
                    ToolbarBackground.Transparent -> IconButtonType.GHOST_SECONDARY_ALT
                }
                updateViewState {
                    it.copy(
                        displayTitle = configuration.displayTitle,
                        title = configuration.title,
                        displayLeftButton = configuration.displayLeftButton,
                        backgroundType = configuration.type,
                        leftButtonSpecs = ButtonConfig(
                            icon = configuration.leftButton.decoration,
                            type = iconButtonType,
                            size = ButtonSize2.MEDIUM,
                        ),
                        rightButtons = configuration.rightButtonDecorations.map { iconId ->
                            ButtonModel(
                                config = ButtonConfig(
                                    icon = iconId,
                                    type = iconButtonType,
                                    size = ButtonSize2.MEDIUM,
                                ),
                            )
                        },
                    )
                }
            }
            .addDisposable()
    }

    fun onAction(action: ToolbarClick) {
        // Returns without emitting anything if the relay has no value.
        val configuration = configurationRelay.value ?: return

        when (action) {
            is ToolbarClick.LeftClick -> sendEffect(
                when (configuration.leftButton) {
                    TitleHeaderConfiguration.LeftButton.BACK -> ToolbarNavigation.BackAction.INSTANCE
                    TitleHeaderConfiguration.LeftButton.CLOSE -> ToolbarNavigation.CloseAction.INSTANCE
                },
            )
        }
    }

    fun setConfiguration(configuration: TitleHeaderConfiguration) {
        // Re-runs the whole state mapping in the init subscription with the new configuration.
        configurationRelay.accept(configuration)
    }

    fun setButton(button: TitleHeaderConfiguration.LeftButton) {
        // Copies the current configuration and changes only the left button, so the title,
        // visibility flags, background and right buttons are kept; !! relies on the relay having
        // been seeded.
        val currentConfiguration = configurationRelay.value!!
        val newConfiguration = currentConfiguration.copy(leftButton = button)
        configurationRelay.accept(newConfiguration)
    }
}
