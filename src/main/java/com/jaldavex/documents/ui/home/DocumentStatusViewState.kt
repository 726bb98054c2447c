/*
 * Groups one document's name, sent date, status and information block; the default block is hidden
 * and uses icon id -1.
 */
package com.jaldavex.documents.ui.home

data class DocumentStatusViewState(
    val documentName: String,
    val sentDate: String,
    val status: DocumentStatus,
    val showSeparator: Boolean = false,
    val documentStatusInformationViewState: DocumentStatusInformationViewState = DocumentStatusInformationViewState(iconRes = -1),
    val automationTag: String
)
