package com.jaldavex.documents.ui

/**
 * What the picture flow's action sheet reports back: closed or dismissed, a retry, or a load
 * in progress.
 */
sealed interface PictureFlowBaseAction {
    data object Close : PictureFlowBaseAction
    data object DismissActionSheet : PictureFlowBaseAction
    data object Retry : PictureFlowBaseAction
    data object Loading : PictureFlowBaseAction
    data object DocumentsUiStateLoading : PictureFlowBaseAction
}
