/*
 * Holds fixed composable lambdas for the second proof-of-address page. cardViewContent fills a
 * card column with a title followed by three accepted-document rows, each pairing an icon id with
 * a string resource id and a literal preview string. The three preview lambdas render
 * ProofAddressPage2View in the loading, address-filled and error states, built from
 * ProofAddressPage2ViewState with only the relevant fields set. Their onAction and
 * onActionSheetAction callbacks do nothing, so they only show layout and never drive the view
 * model.
 */
package com.jaldavex.documents.ui.proofaddress.page2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import config.ResourceIds
import resources.stringResourceWithPreview
import strings.StringResourceIds
import theme.body16Regular
import theme.textColor

/**
 * Each lambda is created once when the object is first used, so every caller shares the same
 * instance and none captures outside state. The address preview turns on
 * isAdditionalStreetDisplayed alongside addressAdditionalStreet, since the view state keeps the
 * flag and the text as separate fields. Rows appear in the order written: mobile or internet bill,
 * then bank statement, rent receipt or tax notice, then utility bill.
 */
internal object ComposableSingletons {

    /**
     * Lambda 1: Card content
     */
    val cardViewContent: @Composable (ColumnScope.() -> Unit) = {
        Text(
            text = stringResourceWithPreview(
                id = StringResourceIds.acceptedDocumentsTitle,
                preview = "Documents acceptés :",
            ),
            color = MaterialTheme.colors.textColor,
            style = body16Regular
        )
        AcceptedDocumentsTypeView(
            icon = ResourceIds.iconMobileBill,
            text = stringResourceWithPreview(
                id = StringResourceIds.acceptedDocumentMobileBill, preview = "Facture forfait mobile ou internet"
            ),
        )
        AcceptedDocumentsTypeView(
            icon = ResourceIds.iconBankStatement,
            text = stringResourceWithPreview(
                id = StringResourceIds.acceptedDocumentBankStatement,
                preview = "Relevé de compte bancaire, quittance de loyer ou dernier avis d’imposition",
            ),
        )
        AcceptedDocumentsTypeView(
            icon = ResourceIds.iconUtilityBill,
            text = stringResourceWithPreview(
                id = StringResourceIds.acceptedDocumentUtilityBill, preview = "Facture d'eau, d'électricité ou de gaz"
            ),
        )
    }

    /**
     * Lambda 2: Preview loading
     */
    val previewDefault: @Composable (() -> Unit) = {
        ProofAddressPage2View(
            viewState = ProofAddressPage2ViewState(
                isLoading = true
            ),
            onAction = {},
            onActionSheetAction = {},
        )
    }

    /**
     * Lambda 3: Preview with address
     */
    val previewWithAddress: @Composable (() -> Unit) = {
        ProofAddressPage2View(
            viewState = ProofAddressPage2ViewState(
                isContentDisplayed = true,
                username = "DOE John",
                addressStreet = "1 rue de l'Exemple",
                isAdditionalStreetDisplayed = true,
                addressAdditionalStreet = "3ème étage",
                addressTown = "00000 Exempleville",
            ),
            onAction = {},
            onActionSheetAction = {},
        )
    }

    /**
     * Lambda 4: Preview error
     */
    val previewError: @Composable (() -> Unit) = {
        ProofAddressPage2View(
            viewState = ProofAddressPage2ViewState(isError = true),
            onAction = {},
            onActionSheetAction = {},
        )
    }
}
