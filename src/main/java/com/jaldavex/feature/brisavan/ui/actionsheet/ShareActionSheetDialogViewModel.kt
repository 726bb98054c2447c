/*
 * Builds the share sheet's view state from ShareActionSheetData read out of saved state, and
 * signals dismissal as an effect. The sheet stays hidden until registerActionHandler supplies the
 * tap callback and the two items.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.compose.actionsheet.ActionSheetItemViewState
import com.jaldavex.compose.actionsheet.ActionSheetViewState
import viewmodel.AssistedViewModelFactory

internal class ShareActionSheetDialogViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle
) : FragmentBaseViewModel<ShareActionSheetViewState, ShareActionSheetEffect>(
    appContext,
    ShareActionSheetViewState()
) {
    /**
     * Constructing the view model without ACTION_SHEET_DATA, as put by createArguments, fails the
     * non-null assertion.
     */
    private val sheetData: ShareActionSheetData =
        savedStateHandle.get<ShareActionSheetData>(ACTION_SHEET_DATA)!!

    internal fun dismissSheet() {
        sendEffect(ShareActionSheetEffect.Shown)
    }

    fun registerActionHandler(onActionSheetAction: (ShareActionSheetAction) -> Unit) {
        updateViewState {
            // Each call replaces the handler and items and marks the sheet displayed; the first
            // item maps to Copy and the second to Share.
            it.copy(
                onActionSheetAction = onActionSheetAction,
                actionSheetViewState = ActionSheetViewState(
                    isDisplayed = true,
                    items = listOf(
                        ActionSheetItemViewState(
                            iconVisible = false,
                            text = sheetData.shareImageText,
                            action = ShareActionSheetAction.Copy,
                            automationTag = "ShareImageItem",
                        ),
                        ActionSheetItemViewState(
                            iconVisible = false,
                            text = sheetData.shareBetText,
                            action = ShareActionSheetAction.Share,
                            automationTag = "ShareBetItem",
                        )
                    )
                )
            )
        }
    }

    internal companion object {
        const val ACTION_SHEET_DATA = "ACTION_SHEET_DATA"

        /**
         * The fragment turns this map into its arguments Bundle; the key must match the one read
         * into sheetData.
         */
        internal fun createArguments(data: ShareActionSheetData) : Map<String, Any?>
            = mapOf(ACTION_SHEET_DATA to data)
    }

    /**
     * Injected into the fragment as viewModelFactory.
     */
    internal interface SheetAction : AssistedViewModelFactory<ShareActionSheetDialogViewModel>
}
