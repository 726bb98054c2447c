/*
 * Composable lambdas held as fixed values for the proof-of-address document-type screen.
 * sheetContent renders the document-type view with a default view state and two empty callbacks.
 * cardContent is meant for a column: it draws a heading and then the three accepted proof types.
 * Each text comes from stringResourceWithPreview, which is given both a resource id and a literal
 * preview string.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import config.ResourceIds
import resources.stringResourceWithPreview
import strings.DocumentStrings
import theme.ExtendedSpacing
import theme.body16Regular
import theme.textPrimary

internal object ProofOfAddressComposableSingletons {
    /**
     * Uses a fresh default RegisterProofOfAddressDocumentTypeViewState and no-op callbacks, so
     * interacting with this sheet changes no state.
     */
    val sheetContent: @Composable () -> Unit = {

        RegisterProofOfAddressDocumentTypeView(
            RegisterProofOfAddressDocumentTypeViewState(),
            {}, {}
        )


    }
    /**
     * Draws a heading, then three rows with a light separator between each pair: bill, then
     * bundle, then statement. No separator follows the last row, giving 3 rows and 2 separators.
     */
    val cardContent: @Composable ColumnScope.() -> Unit = {

        Text(
            text = stringResourceWithPreview(
                id = RegisterStrings.proofAccepted, preview = "Proof accepted :"
            ),
            modifier = Modifier.padding(
                top = ExtendedSpacing.Xsmall.size,
                bottom = ExtendedSpacing.Xsmall.size
            ),
            color = MaterialTheme.colors.textPrimary,
            style = body16Regular,
        )
        AcceptedDocumentsTypeView(
            icon = ResourceIds.billIcon,
            text = stringResourceWithPreview(
                id = DocumentStrings.waterGasOrElectricityBill, preview = "Water, gaz or electricity bill"
            )
        )
        Separator(
            modifier = Modifier.padding(
                top = ExtendedSpacing.Small.size
            ), type = SeparatorType.LIGHT
        )

        AcceptedDocumentsTypeView(
            icon = ResourceIds.bundleIcon,
            text = stringResourceWithPreview(
                id = DocumentStrings.internetOrMobileBundle, preview = "Internet or mobile bundle"
            )
        )
        Separator(
            modifier = Modifier.padding(
                top = ExtendedSpacing.Small.size
            ), type = SeparatorType.LIGHT
        )

        AcceptedDocumentsTypeView(
            icon = ResourceIds.statementIcon,
            text = stringResourceWithPreview(
                id = DocumentStrings.accountStatement, preview = "Account statement"
            )
        )


    }
}
