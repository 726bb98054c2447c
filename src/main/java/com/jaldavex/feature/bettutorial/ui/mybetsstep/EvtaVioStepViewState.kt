package com.jaldavex.feature.bettutorial.ui.mybetsstep

import immutable.emptyValidationMessages
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.tactics.tabs.TabRowViewState
import com.jaldavex.tactics.tags.TagViewState
import io.MarketViewState
import state.StringResource
import com.jaldavex.feature.bettutorial.ui.BottomTab
import visibility.Visibility

/**
 * The defaults describe the state before any step is shown: bottom sheet hidden, no tabs, bottom
 * tabs gone and step NoneStep. Update it through copy so untouched fields keep their values.
 */
data class EvtaVioStepViewState(
    val displayBottomSheet: Boolean = false,
    val tabRowViewState: TabRowViewState = TabRowViewState(emptyValidationMessages()),
    val bottomTabs: Visibility<List<BottomTab>> = Visibility.Gone,
    val headerTagViewState: TagViewState = TagViewState(),
    val marketViewState: MarketViewState = MarketViewState.EvtaVioViewState(),
    val evtaVioScoreboardViewState: EvtaVioStepScoreboardViewState = EvtaVioStepScoreboardViewState(),
    val evtaVioStepReportViewState: EvtaVioStepReportViewState = EvtaVioStepReportViewState(),
    val footerViewState: FooterViewState = FooterViewState(),
    val stepViewState: TutorialStep = TutorialStep.None,
    val bottomSheetStringViewState: StringResource = StringResource.Raw()
)
