/*
 * Renders a limits form: a title, a description, a row of selectable limit profiles, four limit
 * fields and an optional info modal. PlBasicLimitsComponent finds the hosting activity, gets
 * PlBasicLimitsViewModel scoped to it, collects its view states and passes each one to
 * BasicLimitsView. State flows down as PlBasicLimitsViewState. Every user interaction flows back
 * up as a BasicLimitsAction sent to the view model's onAction. The UI changes only when the view
 * model emits a new state.
 */
package com.jaldavex.limits.ui.basic.pl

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.dividerColor
import theme.primaryTextColor
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.limits.ui.basic.BasicLimitsAction
import com.jaldavex.limits.ui.basic.BasicLimitsFieldComponent
import com.jaldavex.limits.ui.basic.DailyBetInfoClicked
import com.jaldavex.limits.ui.basic.DailyTimeInfoClicked
import com.jaldavex.limits.ui.basic.MonthlyBetInfoClicked
import com.jaldavex.limits.ui.basic.MonthlyTimeInfoClicked
import com.jaldavex.limits.ui.basic.BasicLimitsProfileComponent
import com.jaldavex.limits.ui.basic.OnDailyBetTextChange
import com.jaldavex.limits.ui.basic.OnDailyTimeTextChange
import com.jaldavex.limits.ui.basic.OnMonthlyBetTextChange
import com.jaldavex.limits.ui.basic.OnMonthlyTimeTextChange
import com.jaldavex.tactics.modals.BasicModal
import strings.StringIds

/**
 * Stateless: every value shown comes from basicLimitsViewState, and each click or text edit is
 * reported only through onAction, so nothing changes on screen until a new state arrives.
 */
@Composable
@Suppress("LongMethod")
private fun BasicLimitsView(
    modifier: Modifier = Modifier,
    basicLimitsViewState: PlBasicLimitsViewState,
    onAction: (BasicLimitsAction) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .withTestTag("BasicLimitsContainerView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResourceWithPreview(StringIds.playerTypeTitle, "Quel type de joueur \u00eates-vous ?"),

            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colors.primaryTextColor,
            style = Typography.body16Regular()
        )
        Text(
            text = stringResourceWithPreview(
                StringIds.limitsDescription,
                "Tes limites servent \u00e0 t\u2019aider \u00e0 contr\u00f4ler tes habitudes de jeu. Assure-toi que tu joues des montants coh\u00e9rents avec tes moyens."
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Xsmall.dp),
            color = MaterialTheme.colors.primaryTextColor,
            style = Typography.body14Medium()
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Medium.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A Divider is drawn before every profile except the first, so 3 profiles give 2
            // dividers and an empty list leaves the row empty; the bottom padding lifts each line
            // above the row's vertical center.
            basicLimitsViewState.basicProfiles.forEachIndexed { index, basicProfileLimit ->
                if (index > 0) {
                    Divider(
                        modifier = Modifier.width(40.dp).padding(bottom = ExtendedSpacing.Xlarge.dp),
                        color = MaterialTheme.colors.dividerColor,
                        thickness = 2.dp
                    )
                }
                // The clicked profile is sent back as is; any selection highlight has to come from
                // the next view state.
                BasicLimitsProfileComponent(basicProfileLimit = basicProfileLimit, onSelected = {
                    onAction(BasicLimitsAction.ProfileLimitClicked(basicProfileLimit))
                })
            }
        }
        // The four fields below share one layout and differ only in their view state, test tag and
        // actions: text edits map to the matching On…TextChange action and the info icon to the
        // matching …InfoClicked action, so adding a field means wiring all three.
        BasicLimitsFieldComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Medium.dp)
                .withTestTag("LimitsFieldDailyBetSport"),
            basicLimitsFieldViewState = basicLimitsViewState.dailyMaxBetSportViewState,
            onValueChange = { onAction(OnDailyBetTextChange(it)) },
            infoClickAction = {
                onAction.invoke(DailyBetInfoClicked)
            }
        )
        BasicLimitsFieldComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Medium.dp)
                .withTestTag("LimitsFieldMonthlyBetSport"),
            basicLimitsFieldViewState = basicLimitsViewState.monthlyMaxBetSportViewState,
            onValueChange = { onAction(OnMonthlyBetTextChange(it)) },
            infoClickAction = {
                onAction.invoke(MonthlyBetInfoClicked)
            }
        )
        BasicLimitsFieldComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Medium.dp)
                .withTestTag("LimitsFieldDailyTime"),
            basicLimitsFieldViewState = basicLimitsViewState.dailyMaxTimeViewState,
            onValueChange = { onAction(OnDailyTimeTextChange(it)) },
            infoClickAction = {
                onAction.invoke(DailyTimeInfoClicked)
            }
        )
        BasicLimitsFieldComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Medium.dp)
                .withTestTag("LimitsFieldMonthlyTime"),
            basicLimitsFieldViewState = basicLimitsViewState.monthlyMaxTimeViewState,
            onValueChange = { onAction(OnMonthlyTimeTextChange(it)) },
            infoClickAction = {
                onAction.invoke(MonthlyTimeInfoClicked)
            }
        )
    }
    // Copied into a local so the null check smart-casts it to non-null for BasicModal.
    val modalViewState = basicLimitsViewState.modalViewState
    if (modalViewState != null) {
        // Placed after the Column, so the modal takes no part in the column layout; both the up
        // button and dismissal send InfoDismissed, and the modal stays shown until a state with a
        // null modalViewState arrives.
        BasicModal(
            modalViewState = modalViewState,
            onUpButtonClick = { onAction(BasicLimitsAction.InfoDismissed) },
            onDismissRequest = { onAction(BasicLimitsAction.InfoDismissed) }
        )
    }
}

/**
 * Public entry point; it must be composed directly inside a ComponentActivity, because the view
 * model is looked up from the activity.
 */
@Composable
fun PlBasicLimitsComponent(modifier: Modifier = Modifier) {
    // as? yields null for any context that is not a ComponentActivity, which is turned into a
    // NullPointerException with an explanatory message instead of a ClassCastException.
    val activity = LocalContext.current as? ComponentActivity
        ?: throw NullPointerException(
            "LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?"
        )
    val viewModel = try {
        // Scoping the provider to the activity makes every caller in that activity share one
        // PlBasicLimitsViewModel instance that outlives configuration changes.
        ViewModelProvider(activity)[PlBasicLimitsViewModel::class.java]
    } catch (e: Exception) {
        // Any failure to create the view model is rethrown with the view model class, the activity
        // class and the original cause.
        throw MissingRequiredActivityViewModelException(
            PlBasicLimitsViewModel::class.java,
            activity.javaClass,
            e
        )
    }
    // Delegated read, so each new emitted state recomposes this function and the view below it.
    val viewState by viewModel.viewStatesAsState()
    // The method reference forwards every action from the view straight to the view model.
    BasicLimitsView(modifier, viewState, viewModel::onAction)
}
