/*
 * Draws one clickable row listing a challenge's entry conditions, each shown as a legend followed
 * by its value, and ending in a help icon. The display mode in the view state's specs decides
 * which conditions appear, and the font type in those specs supplies every colour used. Each shown
 * condition goes through DisplayCondition, which pairs a localized legend with its value string. A
 * tap anywhere on the row calls onRulesClicked.
 */
package com.jaldavex.core.challenge.ui.conditions

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import com.jaldavex.compose.extensions.withTestTag
import config.ResourceIds

/**
 * The display mode read from viewState is chosen upstream, for example by ConditionsSpecsFactory
 * from the same stake, odds and selection values shown here.
 */
@Composable
fun ChallengeConditions(
    modifier: Modifier = Modifier,
    viewState: ChallengeConditionsViewState,
    onRulesClicked: () -> Unit = {}
) {
    // The whole row, not only the help icon, is the click target, and its height is fixed to the
    // Large spacing step, so it keeps the same height in every mode.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(ExtendedSpacing.Large.dp)
            .clickable(onClick = onRulesClicked),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Conditions appear in the fixed order stake, odds, selections, and every branch ends with
        // a weighted spacer so the help icon stays last.
        when (viewState.specs.displayType) {
            ChallengeConditionsDisplayMode.FULL -> {
                DisplayCondition(
                    textColorLegend = viewState.specs.fontType.textMinimumLegends,
                    textStyleLegend = Typography.caption12Medium(),
                    textColorValue = viewState.specs.fontType.textMinimumValues,
                    textStyleValue = Typography.caption12Regular(),
                    textLegendResId = R.string.ios_challengeconditionviewer_mindepositperhand,
                    textValue = viewState.minimumStake,
                    automationTag = "ConditionsMinStake"
                )
                DisplayCondition(
                    textColorLegend = viewState.specs.fontType.textMinimumLegends,
                    textStyleLegend = Typography.caption12Medium(),
                    textColorValue = viewState.specs.fontType.textMinimumValues,
                    textStyleValue = Typography.caption12Regular(),
                    textLegendResId = R.string.ios_challengeconditionviewer_minodds,
                    textValue = viewState.minimumOdds,
                    automationTag = "ConditionsMinOdds"
                )
                DisplayCondition(
                    textColorLegend = viewState.specs.fontType.textMinimumLegends,
                    textStyleLegend = Typography.caption12Medium(),
                    textColorValue = viewState.specs.fontType.textMinimumValues,
                    textStyleValue = Typography.caption12Regular(),
                    textLegendResId = R.string.ios_challengeconditionviewer_minselections,
                    textValue = viewState.minimumSelection.toString(),
                    automationTag = "ConditionsMinSelections"
                )
                // The weighted spacer takes up the remaining width, which pushes the help icon to
                // the row's right end.
                Spacer(Modifier.weight(1f))
            }
            // This branch matches FULL without the selections entry; the factory picks it when the
            // minimum selection is null or zero.
            ChallengeConditionsDisplayMode.WITHOUT_SELECTION -> {
                DisplayCondition(
                    textColorLegend = viewState.specs.fontType.textMinimumLegends,
                    textStyleLegend = Typography.caption12Medium(),
                    textColorValue = viewState.specs.fontType.textMinimumValues,
                    textStyleValue = Typography.caption12Regular(),
                    textLegendResId = R.string.ios_challengeconditionviewer_mindepositperhand,
                    textValue = viewState.minimumStake,
                    automationTag = "ConditionsMinStake"
                )
                DisplayCondition(
                    textColorLegend = viewState.specs.fontType.textMinimumLegends,
                    textStyleLegend = Typography.caption12Medium(),
                    textColorValue = viewState.specs.fontType.textMinimumValues,
                    textStyleValue = Typography.caption12Regular(),
                    textLegendResId = R.string.ios_challengeconditionviewer_minodds,
                    textValue = viewState.minimumOdds,
                    automationTag = "ConditionsMinOdds"
                )
                Spacer(Modifier.weight(1f))
            }
            // Only the spacer is drawn here, so the help icon is the only visible content.
            ChallengeConditionsDisplayMode.TOOLTIP -> {
                Spacer(Modifier.weight(1f))
            }
        }
        // The icon is drawn after the when in every mode, tinted from the font type and tagged as
        // the help button for automation.
        Icon(
            painter = painterResource(ResourceIds.icHelp),
            contentDescription = null,
            modifier = Modifier
                .size(IconSize.Medium.dp)
                .withTestTag("ConditionsHelpButton"),
            tint = viewState.specs.fontType.tintIcon
        )
    }
}

/**
 * Emits two Text nodes straight into the caller's Row with no wrapper, so the legend and value sit
 * side by side and consecutive conditions are separated only by the value's end padding.
 */
@Composable
private fun DisplayCondition(
    textColorLegend: Color,
    textStyleLegend: TextStyle,
    textColorValue: Color,
    textStyleValue: TextStyle,
    @StringRes textLegendResId: Int,
    textValue: String,
    automationTag: String
) {
    // The legend comes from the string resource, and only the value below carries the automation
    // tag.
    Text(
        text = stringResourceWithPreview(id = textLegendResId, preview = "Legend."),
        color = textColorLegend,
        style = textStyleLegend
    )
    // The Xsmall end padding is the only gap between this value and the next condition's legend.
    Text(
        text = textValue,
        color = textColorValue,
        style = textStyleValue,
        modifier = Modifier
            .padding(end = ExtendedSpacing.Xsmall.dp)
            .withTestTag(automationTag)
    )
}
