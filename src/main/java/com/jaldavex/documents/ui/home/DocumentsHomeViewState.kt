/*
 * Holds the whole render state of the documents home screen as one immutable data class. Most
 * sections pair a display flag with their content, so the UI can hide a section without clearing
 * its data. The defaults describe the first frame: the loader shown, every flagged section hidden,
 * lists empty and child states at their own defaults.
 */
package com.jaldavex.documents.ui.home

import com.jaldavex.compose.actionsheet.ActionSheetViewState
import com.jaldavex.documents.ui.DocumentsUiState
import com.jaldavex.tactics.modals.ModalViewStates

/**
 * As a data class, copy() keeps every field it is not given, so a partial update leaves the other
 * sections unchanged.
 */
internal data class DocumentsHomeViewState(
  public val displayLoader: Boolean = true,
  public val displayData: Boolean = false,
  public val activationCodeViewState: ActivationCodeViewState = ActivationCodeViewState(),
  public val displayModal: Boolean = false,
  public val modalViewState: ModalViewStates.ModalViewState = HomeStateDefaults.emptyModal(),
  public val displayDocumentsStatus: Boolean = false,
  public val documentsStatus: List<DocumentStatusViewState> = listOf(),
  public val expandButtonViewState: ExpandButtonViewState = ExpandButtonViewState(),
  public val displayMandatoryDocuments: Boolean = false,
  public val mandatoryDocuments: List<DocumentItemViewState> = listOf(),
  public val displayBankDocument: Boolean = false,
  public val bankDocumentViewState: DocumentItemViewState = DocumentItemViewState(),
  public val noProofOfAddressSectionViewState: NoProofOfAddressSectionViewState =
      NoProofOfAddressSectionViewState(),
  public val displayOtherDocument: Boolean = false,
  public val otherDocumentViewState: DocumentItemViewState = DocumentItemViewState(),
  public val activationBottomSheetViewState: ActivationBottomSheetViewState =
      ActivationBottomSheetViewState(),
  public val actionSheetViewState: ActionSheetViewState<DocumentsUiState> = ActionSheetViewState(),
)
