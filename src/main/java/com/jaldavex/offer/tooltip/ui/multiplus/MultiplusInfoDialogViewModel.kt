/*
 * Turns the bets settings stream into the Multiplus dialog's state. For each emitted settings
 * value, it reduces the bonus steps to the lowest and highest percentage step, and their selection
 * counts and percentages fill the localized texts. The state starts empty and is replaced whole on
 * each emission. The subscription is registered through addDisposable, so it joins the view
 * model's disposables. dismiss only emits a one-shot effect.
 */
package com.jaldavex.offer.tooltip.ui.multiplus

import android.content.Context
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.colorTextStyles
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.user.settings.BetsSettingsManager
import config.ResourceIds
import viewmodel.BaseViewModelFactory
import localization.PluralStringResources
import localization.StringResources
import visibility.Visibility

class MultiplusInfoDialogViewModel(
    val appContext: Context,
    betsSettingsManager: BetsSettingsManager
) : FragmentBaseViewModel<MultiplusInfoDialogState, MultiplusInfoDialogEvent>(
    appContext,
    MultiplusInfoDialogState()
) {

    init {
        betsSettingsManager.settingsStream.subscribe { betsSettings ->

            val minBonusStep = betsSettings.appliedBetBonusInfo?.bonusSteps?.minByOrNull { it.percentage }
            // With no applied bonus info, or an empty step list, the step is null and the count
            // and percent fall back to 0.
            val minimumNbSelections = minBonusStep?.numberOfSelection ?: 0
            val minimumPercent = minBonusStep?.percentage?.toInt() ?: 0

            // Steps are chosen by percentage, not by selection count. With steps at 5% for 2
            // selections and 10% for 4, the 10% step supplies the maximum count 4 and percent 10.
            val maxBonusStep = betsSettings.appliedBetBonusInfo?.bonusSteps?.maxByOrNull { it.percentage }
            val maximumNbSelections = maxBonusStep?.numberOfSelection ?: 0
            val maximumPercent = maxBonusStep?.percentage?.toInt() ?: 0

            updateViewState {
                MultiplusInfoDialogState(
                    titleText = getString(StringResources.titleRes),
                    iconRes = ResourceIds.infoIcon,
                    secondTitle = getString(StringResources.secondTitleRes),
                    explanation = getStringFormatted(StringResources.minSelectionsRes, minimumNbSelections),
                    minSelections = getPluralStringFormatted(PluralStringResources.selections, minimumNbSelections, minimumNbSelections),
                    minBonus = buildAnnotatedString {
                        appendTextWithStyles(
                            "+$minimumPercent% ${getString(StringResources.percentRes)}",
                            colorTextStyles(appContext) + defaultHtmlTextStyles()
                        )
                    },
                    maxSelections = getPluralStringFormatted(PluralStringResources.selections, maximumNbSelections, maximumNbSelections),
                    maxBonus = buildAnnotatedString {
                        appendTextWithStyles(
                            "+$maximumPercent% ${getString(StringResources.percentRes)}",
                            colorTextStyles(appContext) + defaultHtmlTextStyles()
                        )
                    },
                    explanation2 = if (betsSettings.hasMultiplusBoostedOdds) {
                        Visibility.Gone
                    } else {
                        Visibility.Visible(getStringFormatted(StringResources.maxBonusRes, maximumPercent))
                    },
                    buttonText = getString(StringResources.buttonTextRes)
                )
            }
        }.addDisposable()
    }

    fun dismiss() {
        sendEffect(MultiplusInfoDialogEvent.Dismiss)
    }

    interface MultiplusInfoDialogFactory : BaseViewModelFactory<MultiplusInfoDialogViewModel>
}
