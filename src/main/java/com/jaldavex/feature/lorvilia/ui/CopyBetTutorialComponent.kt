/*
 * Renders the copy-bet tutorial as a bottom sheet driven by CopyBetTutorialViewModel's view state.
 * The sheet's visibility follows displayBottomSheet. Its content is a column holding an
 * illustration, a title, a description and a close button. Pressing the button and hiding the
 * sheet both call onBottomSheetHide, so the view model sends its Dismiss effect either way. The
 * content composable takes only a click callback, so it can be rendered without a view model.
 */
package com.jaldavex.feature.lorvilia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import resources.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.descriptionColor
import theme.textPrimary
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.lorvilia.R
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonWithText

@Composable
fun CopyBetTutorialComponent(viewModel: CopyBetTutorialViewModel) {
    // Delegated read, so the sheet recomposes whenever the view model publishes a new view state.
    val viewState by viewModel.viewStatesAsState()
        // Visibility comes from displayBottomSheet; dismissal is reported through onHidden rather
        // than written to state here.
        BottomSheet(
            show = viewState.displayBottomSheet,
            bottomSheetType = BottomSheetState2.EmptyState {
                // The button uses the same handler as onHidden, so closing with the button and
                // hiding the sheet both dismiss the same way.
                CopyBetTutorialComponentContent(
                    onButtonClick = viewModel::onBottomSheetHide
                )
            },
            onHidden = viewModel::onBottomSheetHide
        )
}

/**
 * Stateless content: its only input is the click callback, so previews and tests can call it
 * directly.
 */
@Composable
fun CopyBetTutorialComponentContent(onButtonClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(ExtendedSpacing.Medium.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Decorative image, so contentDescription is null and screen readers skip it.
        Image(
            painter = painterResource(id = R.drawable.copy_my_bet_tutorial),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.Center
        )

        // The title sits Small spacing below the image, while the description and button below use
        // Large spacing.
        Text(
            text = stringResourceWithPreview(
                id = R.string.copy_my_bet_tutorial_title,
                preview = "Duplique tes sélections en un éclair !"
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Small.dp)
                .withTestTag("LorviLiaTutorialImageTag"),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = Typography.title22Default()
        )

        Text(
            text = stringResourceWithPreview(
                id = R.string.copy_my_bet_tutorial_description,
                preview = "Ton instinct a évolué ? Ne perds plus de temps, duplique tes sélections en cours dans un nouveau pari pour les ajuster et place à nouveau le pari."
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Large.dp),
            color = MaterialTheme.colors.descriptionColor,
            textAlign = TextAlign.Center,
            style = Typography.body16Medium()
        )

        // The test tag lets UI tests find and click the close button.
        ButtonWithText(
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Large.dp)
                .withTestTag("LorviLiaTutorialButtonTag"),
            text = stringResourceWithPreview(
                id = R.string.copy_my_bet_tutorial_close,
                preview = "Fermer"
            ),
            specs = ButtonSpecs(size = ButtonSize.LARGE)
        )
    }
}
