/*
 * Holds the view state of a logo header: whether the close button shows, the backdrop type, the
 * close button's icon style and an optional right button. The init block builds that state once
 * from the assisted configuration, and the setters later change copies of it through
 * updateViewState. Dagger creates instances through the assisted Factory, which supplies the
 * configuration while the context comes from the graph.
 */
package com.jaldavex.toolbar

import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class LogoHeaderViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted configuration: LogoHeaderConfiguration,
) : ActivityBaseViewModel<LogoHeaderViewState, Unit>(
    appContext,
    LogoHeaderViewState()
) {

    private var hasLogo = false

    /**
     * Changes only displayCloseButton; the right button and backdrop stay as they are.
     */
    fun setVisible(visible: Boolean) {
        updateViewState {
            it.copy(displayCloseButton = visible)
        }
    }

    fun setInteractive(interactive: Boolean) {

        hasLogo = interactive

        // Keeps the right button's kind and sets only enabled: for example, an Action with enabled
        // true becomes the same Action with enabled false after setInteractive(false), while
        // Default has nothing to enable and stays Default.
        updateViewState { viewState ->
            viewState.copy(
                rightButtonViewState = when (val btnState = viewState.rightButtonViewState) {
                    is RightButtonState.Action -> RightButtonState.Action(
                        model = btnState.model.copy(
                            enabled = interactive
                        )
                    )
                    is RightButtonState.Icon -> RightButtonState.Icon(
                        viewState = btnState.viewState.copy(
                            enabled = interactive
                        )
                    )
                    RightButtonState.Default -> RightButtonState.Default
                }
            )
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(configuration: LogoHeaderConfiguration): LogoHeaderViewModel
    }

    init {
        updateViewState {

            // Transparent and Solid both map to GHOST_SECONDARY_ALT and only Default maps to
            // GHOST_SECONDARY; the same type also styles an icon right button.
            val closeButtonType = when (configuration.type) {
                ToolbarBackdrop.Transparent -> IconButtonType.GHOST_SECONDARY_ALT
                ToolbarBackdrop.Solid -> IconButtonType.GHOST_SECONDARY_ALT
                ToolbarBackdrop.Default -> IconButtonType.GHOST_SECONDARY
            }

            // LogoHeaderTitleText yields an Action holding an icon button built from rb.iconRes in
            // the close button's type at MEDIUM size, TextTitle yields an Icon holding a GHOST_ALT
            // text button at MEDIUM size, and EmptyTitle maps to Default.
            val rightButtonViewState = when (val rb = configuration.rightButton) {
                is LogoHeaderTitle.LogoHeaderTitleText -> {
                    RightButtonState.Action(
                        model = ButtonModel(
                            ButtonConfig(
                                rb.iconRes,
                                closeButtonType,
                                IconButtonSize.MEDIUM
                            )
                        )
                    )
                }
                is LogoHeaderTitle.TextTitle -> RightButtonState.Icon(
                    viewState = ButtonViewState(
                        text = rb.text,
                        specs = ButtonSpecs(
                            type = ButtonType.GHOST_ALT,
                            size = ButtonSize.MEDIUM
                        )
                    )
                )
                LogoHeaderTitle.EmptyTitle -> RightButtonState.Default
            }

            // Fields of the initial LogoHeaderViewState not named here keep their default values.
            it.copy(
                displayCloseButton = configuration.displayCloseButton,
                backgroundType = configuration.type,
                closeButtonType = closeButtonType,
                rightButtonViewState = rightButtonViewState
            )
        }
    }
}
