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

/**
 * Composable lambdas kept as single shared instances so the same objects are reused rather than
 * rebuilt.
 */
internal object ProofOfAddressComposableSingletons {
    /**
     * Renders the document-type view from a default view state, with both callbacks doing nothing.
     */
    val sheetContent: @Composable () -> Unit = {

        displayProofOfAddressDocumentTypeView(
            RegisterProofOfAddressDocumentTypeViewState(),
            {}, {}
        )


    }
    /**
     * Lists the three accepted proof types, each with its own icon. Light separators sit between
     * entries, with none after the last one. Each value string is the text
     * stringResourceWithPreview is given alongside the resource id.
     */
    val cardContent: @Composable ColumnScope.() -> Unit = {

        Text(
            text = stringResourceWithPreview(
                resId = RegisterStrings.proofAccepted, value = "Proof accepted :"
            ),
            modifier = Modifier.padding(
                top = ExtendedSpacing.Xsmall.size,
                bottom = ExtendedSpacing.Xsmall.size
            ),
            color = MaterialTheme.colors.textPrimary,
            style = body16Regular,
        )
        displayAcceptedDocumentsType(
            iconResource = ResourceIds.billIcon,
            title = stringResourceWithPreview(
                resId = DocumentStrings.waterGasOrElectricityBill, value = "Water, gaz or electricity bill"
            )
        )
        Separator(
            modifier = Modifier.padding(
                top = ExtendedSpacing.Small.size
            ), type = SeparatorType.LIGHT
        )

        displayAcceptedDocumentsType(
            iconResource = ResourceIds.bundleIcon,
            title = stringResourceWithPreview(
                resId = DocumentStrings.internetOrMobileBundle, value = "Internet or mobile bundle"
            )
        )
        Separator(
            modifier = Modifier.padding(
                top = ExtendedSpacing.Small.size
            ), type = SeparatorType.LIGHT
        )

        displayAcceptedDocumentsType(
            iconResource = ResourceIds.statementIcon,
            title = stringResourceWithPreview(
                resId = DocumentStrings.accountStatement, value = "Account statement"
            )
        )


    }
}
