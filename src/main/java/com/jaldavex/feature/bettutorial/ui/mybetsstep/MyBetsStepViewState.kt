package com.jaldavex.feature.bettutorial.ui.mybetsstep

import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.tactics.tabs.TabRowViewState
import com.jaldavex.tactics.tags.TagViewState
import icons.ResourceIds
import io.MarketViewState
import presentation.MyBetsStepTabConverter
import state.StringResource
import com.jaldavex.feature.bettutorial.ui.BottomTab
import visibility.Visibility

/**
 * The defaults describe the state before any step is shown: bottom sheet hidden, the step's tabs, bottom
 * tabs gone and step NoneStep. Update it through copy so untouched fields keep their values.
 */
data class MyBetsStepViewState(
    val displayBottomSheet: Boolean = false,
    // GUESS: the step's tabs and one sport (football), drawn before the view model's init fills them
    // (no tabs divide a TabRow's width by zero, an icon 0 is no drawable).
    val tabRowViewState: TabRowViewState = MyBetsStepTabConverter().convert(),
    val bottomTabs: Visibility<List<BottomTab>> = Visibility.Gone,
    val headerTagViewState: TagViewState = TagViewState(),
    val marketViewState: MarketViewState = MarketViewState.MyBetsViewState(sportIcon = ResourceIds.ic_football),
    val myBetsScoreboardViewState: MyBetsStepScoreboardViewState = MyBetsStepScoreboardViewState(),
    val myBetsStepReportViewState: MyBetsStepReportViewState = MyBetsStepReportViewState(),
    val footerViewState: FooterViewState = FooterViewState(),
    val stepViewState: TutorialStep = TutorialStep.None,
    val bottomSheetStringViewState: StringResource = StringResource.Raw()
)
