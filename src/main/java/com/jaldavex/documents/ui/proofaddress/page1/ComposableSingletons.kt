/*
 * Builds the contents of the two option rows on page 1 of the proof-of-address flow, plus a
 * preview entry point, each stored once as a lambda in this object. Both row lambdas run in
 * RowScope so that `Modifier.weight(1f)` on the column takes the width left over and keeps the
 * trailing icon at the row's end. Every text is resolved through `stringResourceWithPreview`,
 * which takes a resource id together with a literal preview text. `previewContent` renders
 * `ShowProofAddressPage1View` for previews.
 */
package com.jaldavex.documents.ui.proofaddress.page1

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.descriptionText
import app.ui.colors.emphasizedTitleText
import app.ui.colors.iconTint
import app.ui.colors.titleText
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagViewState
import config.ResourceIds
import strings.DocumentsStrings

internal object ComposableSingletons {

    // Content of the first section row: texts in a weighted column, then a trailing icon
    val section1Content: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Only the first row gets this large tag above its title. The second row has none, so
            // its title sits at the top of the column.
            Tag(
                viewState = TagViewState(
                    text = stringResourceWithPreview(DocumentsStrings.label_fastest, "Le + rapide"),
                    specs = TagSpecs(size = TagSize.LARGE)
                )
            )
            // Because the tag sits above it, this title takes `Xsmall` top padding and the
            // emphasized title colour. The second row's title has neither.
            Text(
                text = stringResourceWithPreview(
                    id = DocumentsStrings.documents_page1_send_utility_bill_label_txt,
                    preview = "Envoyer un justificatif de domicile",
                ),
                modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.dp),
                color = MaterialTheme.colors.emphasizedTitleText,
                style = Typography.body16Regular(),
            )
            // The description sits an `Xxsmall` gap below the title, in `body14Medium` and the
            // description colour. The second row repeats this styling so both rows match.
            Text(
                text = stringResourceWithPreview(
                    id = DocumentsStrings.documents_page1_section1_description_txt,
                    preview = "Validé en 2 heures",
                ),
                modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.dp),
                color = MaterialTheme.colors.descriptionText,
                style = Typography.body14Medium()
            )
        }

        Icon(
            painter = painterResource(ResourceIds.section_icon),
            contentDescription = null,
            modifier = Modifier.padding(start = ExtendedSpacing.Medium.dp),
            tint = MaterialTheme.colors.iconTint
        )
    }

    // Content of the second section row: texts in a weighted column, then a trailing icon
    val section2Content: @Composable RowScope.() -> Unit = {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // No top padding here, since no tag precedes this title. It uses the plain `titleText`
            // colour rather than the emphasized one used in the first row.
            Text(
                text = stringResourceWithPreview(
                    id = DocumentsStrings.documents_page1_get_code_by_mail_label_txt,
                    preview = "Recevoir un code par courrier",
                ),
                color = MaterialTheme.colors.titleText,
                style = Typography.body16Regular(),
            )
            // Same spacing, colour and style as the first row's description, so the two rows line
            // up visually.
            Text(
                text = stringResourceWithPreview(
                    id = DocumentsStrings.documents_page1_section2_description_txt,
                    preview = "Tu recevras un code par courrier postal sous 4 jours ouvrés",
                ),
                modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.dp),
                color = MaterialTheme.colors.descriptionText,
                style = Typography.body14Medium(),
            )
        }
        Icon(
            painter = painterResource(ResourceIds.section_icon),
            contentDescription = null,
            modifier = Modifier.padding(start = ExtendedSpacing.Medium.dp),
            tint = MaterialTheme.colors.iconTint
        )
    }

    /**
     * Passes an empty trailing lambda, so the callback that `ShowProofAddressPage1View` takes does
     * nothing in the preview.
     */
    val previewContent: @Composable () -> Unit = {
        ShowProofAddressPage1View {}
    }
}
