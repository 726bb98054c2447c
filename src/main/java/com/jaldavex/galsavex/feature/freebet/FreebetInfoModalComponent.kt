/*
 * Shows an informational modal that explains freebets. The public entry point reads view state
 * from the view model and passes it, with the view model's action handler, to the private modal
 * builder. That builder wraps the body in a branded modal with a title, an icon and a close
 * button, and forwards both closing and dismissal to the handler as singleton actions. The body
 * shows localized texts, a disabled preview of the freebet switch set to on, and an optional
 * winnings paragraph that a flag in the view state controls.
 */
package com.jaldavex.galsavex.feature.freebet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.modals.BrandModal
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.SwitchViewState
import config.ResourceIds
import localization.localizedString
import strings.StringIds
import theme.ExtendedSpacing
import theme.body14Medium
import theme.headline28Semibold
import theme.textColorPrimary
import theme.textColorSecondary

@Composable
fun FreebetInfoModalComponent(viewModel: FreebetInfoDialogViewModel) {
    // Delegating through the returned State means each new view state recomposes this function, so
    // the modal always reflects the latest state.
    val viewState by viewModel.viewStatesAsState()
    FreebetInfoModal(viewState, viewModel::onAction)
}

@Composable
private fun FreebetInfoContent(viewState: FreebetInfoDialogViewState) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        val noRisk = localizedString(StringIds.noRiskTitle, "Plus rien à perdre !")

        Text(
            text = noRisk,
            style = headline28Semibold(),
            color = MaterialTheme.colors.textColorPrimary
        )

        val description = localizedString(
            StringIds.freebetDescription,
            "Le Freebet est un pari gratuit offert par Wagerly. Pour l'utiliser, active ce bouton dans ton panier."
        )

        Text(
            text = description,
            style = body14Medium(),
            color = MaterialTheme.colors.textColorSecondary,
            modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.dp)
        )

        Separator(modifier = Modifier
            .padding(top = ExtendedSpacing.Small.dp)
            .fillMaxWidth())

        // The switch is fixed as checked and disabled, so it only shows what the active basket
        // toggle looks like and cannot be changed here.
        FreebetSwitch(
            switchViewState = SwitchViewState(
                checked = true,
                enabled = false
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Xsmall.dp)
        )

        Separator(modifier = Modifier
            .fillMaxWidth()
            .padding(top = ExtendedSpacing.Xsmall.dp))

        // The winnings paragraph is added only when this flag is true; otherwise the column ends
        // at the second separator.
        if (viewState.displayWinningsExplanation){
        val winning = localizedString(
            StringIds.winningsDescription,
            "Le gain net du pari (gain - mise initiale) se transforme en argent réel."
        )

        Text(
            text = winning,
            style = body14Medium(),
            color = MaterialTheme.colors.textColorSecondary,
            modifier = Modifier.padding(top = ExtendedSpacing.Small.dp)
        )}
    }
}

@Composable
private fun FreebetInfoModal(
    viewState: FreebetInfoDialogViewState,
    handleActions: (FreebetAction) -> Unit
) {
    // The header is rebuilt on every recomposition, so the title and the close label follow the
    // current localized strings.
    val viewStateUi = ModalViewStates.BrandContentViewState(
        title = localizedString(StringIds.freebetsTitle, "FREEBETS"),
        titleDrawableRes = ResourceIds.freebetIcon,
        upButton = ButtonUiModel.SecondaryButtonUiModel(
            text = localizedString(StringIds.closeLabel, "Fermer")
        )
    )
    // The content lambda captures the current viewState, and closing and dismissing send different
    // actions, so the view model can tell the button click apart from an outside dismissal.
    BrandModal(
        modalViewState = viewStateUi,
        content = { FreebetInfoContent(viewState) },
        onUpButtonClick = { handleActions.invoke(FreebetAction.UpButtonClicked.INSTANCE) },
        onDismissRequest = { handleActions.invoke(FreebetAction.DismissRequested.INSTANCE) }
    )
}
