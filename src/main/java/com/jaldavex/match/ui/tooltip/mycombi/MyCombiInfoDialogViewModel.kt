/*
 * Builds the dialog's fixed state once, from localized strings, when it is constructed. On
 * dismissal it notifies an optional listener and then sends a Dismiss effect to the fragment.
 */
package com.jaldavex.match.ui.tooltip.mycombi

import android.content.Context
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.appendTextWithStyles
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import viewmodel.BaseViewModelFactory
import designsystem.R as DesignSystemR
import localization.R as LocalizationR

class MyCombiInfoDialogViewModel @AssistedInject constructor(
    appContext: Context
) : FragmentBaseViewModel<MyCombiInfoDialogViewState, MyCombiInfoDialogEvent>(
    appContext,
    initialViewState = MyCombiInfoDialogViewState(
        titleDrawableRes = DesignSystemR.drawable.ic_my_combi,
        titleText = buildAnnotatedString {
            /**
             * The title goes through tag processing but is reduced to its plain .text, so any
             * styling is dropped and only the processed string is kept.
             */
            appendTextWithStyles(
                appContext.getString(LocalizationR.string.my_combi_tooltip_modal_title),
                listOf(
                    Marker.TagMarker("i") to null
                )
            )
        }.text,
        message = appContext.getString(LocalizationR.string.my_combi_tooltip_modal_snakebar_message),
        buttonText = appContext.getString(LocalizationR.string.my_combi_tooltip_modal_snakebar_button_text)
    )
) {

    @AssistedFactory
    interface Factory : BaseViewModelFactory<MyCombiInfoDialogViewModel>

    // Set by the fragment in onViewCreated; if it is null, dismissal only closes the dialog.
    var dismissListener: MyCombiTooltipListener? = null

    // Shared by the modal's dismiss request and its button, so both paths notify the listener
    // before the fragment closes.
    fun onDismissDialog() {
        dismissListener?.dismiss()
        sendEffect(MyCombiInfoDialogEvent.Dismiss)
    }
}
