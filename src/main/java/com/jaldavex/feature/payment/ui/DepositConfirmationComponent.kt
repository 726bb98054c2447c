/*
 * Shows a deposit confirmation as a bottom sheet driven by DepositConfirmationViewModel. The
 * public composable reads the view model's current view state and passes its done and hide
 * handlers down. The private view builds a custom sheet state from the view state: status icon,
 * title, one primary button, and content from DepositConfirmationContent. The content places an
 * optional styled subtitle above the amount. Whether the sheet shows follows displayBottomSheet.
 */
package com.jaldavex.feature.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.Marker.TagMarker
import com.jaldavex.compose.extensions.UiStyle.ColorFullUiStyle
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import theme.ExtendedSpacing
import theme.body16Medium
import theme.bold
import theme.display46Regular
import theme.textPrimary

@Composable
fun DepositConfirmationComponent(viewModel: DepositConfirmationViewModel) {
	// The primary button goes to onDoneClicked, and hiding the sheet goes to hideLoading.
	DepositConfirmationView(
		viewState = viewModel.viewStatesAsState().value,
		onPrimaryButtonClick = viewModel::onDoneClicked,
		onHidden = viewModel::hideLoading,
	)
}

@Composable
private fun DepositConfirmationView(
	viewState: DepositConfirmationViewState,
	onPrimaryButtonClick: () -> Unit,
	onHidden: () -> Unit,
) {
	// The sheet state is rebuilt from viewState on every recomposition. The secondary button is
	// null, so the sheet offers only the primary action.
	val bottomSheetState = BottomSheetState2.CustomState(
		iconStatus = viewState.status,
		title = viewState.title,
		buttonPrimary = viewState.primaryButtonViewState,
		content = {
			DepositConfirmationContent(viewState = viewState)
		},
		buttonPrimaryOnClick = onPrimaryButtonClick,
		buttonSecondary = null,
	)
	// Hiding the sheet calls onHidden.
	BottomSheet(
		show = viewState.displayBottomSheet,
		bottomSheetType = bottomSheetState,
		onHidden = onHidden
	)
}

@Composable
private fun DepositConfirmationContent(viewState: DepositConfirmationViewState) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = ExtendedSpacing.Large.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// Only the subtitle depends on a flag. The amount Text below is always composed, even when
		// amount is empty.
		if (viewState.displaySubtitle) {
			Text(
				text = buildAnnotatedString {
					// Segments inside b tags take the theme's bold color. That rule comes before
					// the default HTML styles in the list.
					appendTextWithStyles(
						text = viewState.subtitle,
						uiStyles = listOf(
							TagMarker("b") to ColorFullUiStyle(color = MaterialTheme.colors.bold)
						) + defaultHtmlTextStyles()
					)
				},
				modifier = Modifier.withTestTag("DepositConfirmationSubtitle"),
				color = MaterialTheme.colors.textPrimary,
				style = body16Medium(),
				textAlign = TextAlign.Center
			)
		}
		Text(
			text = viewState.amount,
			modifier = Modifier.withTestTag("DepositConfirmationAmount"),
			color = MaterialTheme.colors.bold,
			style = display46Regular(),
			textAlign = TextAlign.Center,
		)
	}
}
