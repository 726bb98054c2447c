/*
 * Renders the French basic-limits screen from an activity-scoped FrBasicLimitsViewModel and sends
 * every user interaction back to it. FrBasicLimitsComponent looks up the ViewModel and passes its
 * current view state and its onAction function to BasicLimitsView. BasicLimitsView turns each
 * click or edit into a BasicLimitsAction. The data flows one way: state comes in from the
 * ViewModel and actions go out to it.
 */
package com.jaldavex.limits.ui.basic.fr

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.limits.ui.basic.AutomaticWithdrawalChanged
import com.jaldavex.limits.ui.basic.WithdrawalThresholdInfoClicked
import com.jaldavex.limits.ui.basic.BasicLimitsAction
import com.jaldavex.limits.ui.basic.BasicLimitsFieldComponent
import com.jaldavex.limits.ui.basic.BasicLimitsProfileComponent
import com.jaldavex.limits.ui.basic.WeeklyBetSportChanged
import com.jaldavex.limits.ui.basic.WeeklyMaxBetSportInfoClicked
import com.jaldavex.limits.ui.basic.WeeklyDepositChanged
import com.jaldavex.limits.ui.basic.WeeklyMaxDepositInfoClicked
import com.jaldavex.tactics.modals.BasicModal
import theme.ExtendedSpacing
import designsystem.descriptionTextColor
import designsystem.descriptionTextStyle
import designsystem.dividerColor
import designsystem.titleTextColor
import designsystem.titleTextStyle
import localization.localizedString
import strings.StringIds

@Composable
fun FrBasicLimitsComponent(
    modifier: Modifier = Modifier
) {
    // The context must itself be a ComponentActivity. If it is any other kind of context, the safe
    // cast yields null and the elvis throws with the explanatory message.
    val activity = LocalContext.current as? ComponentActivity
        ?: throw NullPointerException(
                        "LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?",
        )
    // Because the provider is keyed on the activity, any other code using the same activity
    // provider gets this same ViewModel instance. Any exception raised during lookup is rethrown
    // as MissingRequiredActivityViewModelException, carrying the ViewModel class, the activity
    // class and the original cause.
    val viewModel: FrBasicLimitsViewModel = try {
            ViewModelProvider(activity)[FrBasicLimitsViewModel::class.java]
    } catch (e: Exception) {
        throw MissingRequiredActivityViewModelException(FrBasicLimitsViewModel::class.java, activity.javaClass, e)
    }
    // Only the state value read at this composition is handed down, and user events go straight to
    // viewModel.onAction.
    BasicLimitsView(
            modifier = modifier,
            frBasicLimitsViewState = viewModel.viewStatesAsState().value,
            onAction = viewModel::onAction,
    )
}

/**
 * Takes no ViewModel, only a view state and an action callback, so everything it draws comes from
 * frBasicLimitsViewState.
 */
@Composable
private fun BasicLimitsView(
            modifier: Modifier = Modifier,
            frBasicLimitsViewState: FrBasicLimitsViewState,
            onAction: (BasicLimitsAction) -> Unit,
) {
    Column(
            modifier = modifier
                .fillMaxWidth()
                .withTestTag("BasicLimitsContainerView")
    ) {
        // localizedString receives a string key together with a literal default text.
        Text(
                text = localizedString(
                        StringIds.playerTypeTitle,
                        "Quel type de joueur \u00eates-vous ?",
                ),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.titleTextColor,
                style = titleTextStyle,
        )
        Text(
                text = localizedString(
                        StringIds.limitsDescription,
                        "Tes limites servent \u00e0 t\u2019aider \u00e0 contr\u00f4ler tes habitudes de jeu. Assure-toi que tu joues des montants coh\u00e9rents avec tes moyens.",
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.size),
                color = MaterialTheme.colors.descriptionTextColor,
                style = descriptionTextStyle,
        )
        Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Medium.size),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
        ) {
            // A divider is emitted only before profiles after the first, so n profiles give n−1
            // dividers. For example, three profiles produce two dividers, and an empty list leaves
            // the row empty.
            frBasicLimitsViewState.basicProfileLimits.forEachIndexed { index, basicProfileLimit ->
                // Separator between two consecutive profiles
                if (index > 0) {
                    Divider(
                            modifier = Modifier
                                .width(40.dp)
                                .padding(bottom = ExtendedSpacing.Xlarge.size),
                            color = MaterialTheme.colors.dividerColor,
                            thickness = 2.dp,
                    )
                }
                // Whatever value the profile component reports on selection is wrapped in
                // ProfileLimitClicked.
                BasicLimitsProfileComponent(
                        basicProfileLimit = basicProfileLimit,
                        onSelected = { onAction(BasicLimitsAction.ProfileLimitClicked(it)) },
                )
            }
        }
        // One spacing value is shared by the three fields, so their top gaps stay equal.
        val spacing = ExtendedSpacing.Medium
        // The arguments are positional: modifier, field state, change callback, then info
        // callback. Their order must match BasicLimitsFieldComponent's parameters, and the test
        // tag is what tells the three fields apart.
        BasicLimitsFieldComponent(
                Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.size)
                    .withTestTag("LimitsFieldWeeklyDeposit"),
                frBasicLimitsViewState.weeklyMaxDeposit,
                { onAction(WeeklyDepositChanged(it)) },
                { onAction(WeeklyMaxDepositInfoClicked) },
        )
        // Same layout as the deposit field, but it is bound to weeklyMaxBetSport and its own
        // change and info actions.
        BasicLimitsFieldComponent(
                Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.size)
                    .withTestTag("LimitsFieldWeeklyBetSport"),
                frBasicLimitsViewState.weeklyMaxBetSport,
                { onAction(WeeklyBetSportChanged(it)) },
                { onAction(WeeklyMaxBetSportInfoClicked) },
        )
        // Bound to withdrawalThreshold; edits are sent as AutomaticWithdrawalChanged.
        BasicLimitsFieldComponent(
                Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.size)
                    .withTestTag("LimitsFieldAutomaticWithdrawal"),
                frBasicLimitsViewState.withdrawalThreshold,
                { onAction(AutomaticWithdrawalChanged(it)) },
                { onAction(WithdrawalThresholdInfoClicked) },
        )
    }
    // The modal is drawn outside the Column and only while the state holds a non-null modal.
    // Dismissing it and pressing its up button both send the same InfoDismissed action.
    frBasicLimitsViewState.modal?.let { modal ->
        BasicModal(
                modalViewState = modal,
                onDismissRequest = { onAction(BasicLimitsAction.InfoDismissed) },
                onUpButtonClick = { onAction(BasicLimitsAction.InfoDismissed) }
        )
    }
}
