/*
 * Drives the admin screen, feeding each section from a use case stream that is mapped to UI data
 * and folded into AdminViewState through updateViewState, either by a reducer object or by an
 * inline copy. User input arrives through handleAction, which either forwards a write to a use
 * case or emits a one-off effect with sendEffect. Feature flip search keeps two private copies,
 * the full list and the filtered list, so that both new flip data and search changes can rebuild
 * what is shown. Rx subscriptions are registered with addDisposable, while A/B tests are collected
 * as a coroutine flow in viewModelScope.
 */
package com.jaldavex.admin.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.admin.ui.data.AdminSettingCategory
import com.jaldavex.admin.ui.data.AdminViewState
import com.jaldavex.admin.ui.data.MultipleChoicesItems
import com.jaldavex.admin.ui.data.AdminAction
import com.jaldavex.admin.ui.data.AdminSwitch
import com.jaldavex.admin.usecase.AbTestExperienceUseCase
import com.jaldavex.admin.usecase.AbTestUseCase
import com.jaldavex.admin.usecase.ApplicationInformationUseCase
import com.jaldavex.admin.usecase.ClearAppDataUseCase
import com.jaldavex.admin.usecase.CameraHardwareUseCase
import com.jaldavex.admin.usecase.FeatureFlipsUseCase
import com.jaldavex.admin.usecase.ObserveAbTestsUseCase
import com.jaldavex.admin.usecase.ObserveLeakCanaryUseCase
import com.jaldavex.admin.usecase.ResetFeatureFlipUseCase
import com.jaldavex.admin.usecase.SetFeatureFlipChoiceUseCase
import com.jaldavex.admin.usecase.SetHardwareCapabilitiesUseCase
import com.jaldavex.admin.usecase.SetLeakCanaryEnabledUseCase
import com.jaldavex.architecture.ActivityBaseViewModel
import app.preferences.providers.NightModeUpdater
import app.preferences.providers.UiPreferencesReader
import thememode.UiThemeMode
import usecase.FirstBetTutorialAvailableUseCase
import regulation6.AppBuildMode
import regulation6.AppEnvironment
import viewmodelfactory.ViewModelFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

class AdminViewModel(
    appContext: Context,
    appEnvironment: AppEnvironment,
    appBuildMode: AppBuildMode,
    private val getApplicationInformationUseCase: ApplicationInformationUseCase,
    private val getOcrUseCase: CameraHardwareUseCase,
    private val updateOcrUseCase: SetHardwareCapabilitiesUseCase,
    private val updateUiThemeUseCase: NightModeUpdater,
    private val getUiThemeUseCase: UiPreferencesReader,
    private val resetSharedPreferencesUseCase: ClearAppDataUseCase,
    private val getLeakCanaryUseCase: ObserveLeakCanaryUseCase,
    private val updateLeakCanaryUseCase: SetLeakCanaryEnabledUseCase,
    private val getFeatureFlipUseCase: FeatureFlipsUseCase,
    private val updateFeatureFlipUseCase: SetFeatureFlipChoiceUseCase,
    private val resetFeatureFlipUseCase: ResetFeatureFlipUseCase,
    private val getAbTestsUseCase: ObserveAbTestsUseCase,
    private val updateAbTestExperienceUseCase: AbTestExperienceUseCase,
    private val resetAbTestExperienceUseCase: AbTestUseCase,
    private val firstBetTutorialAvailableUseCase: FirstBetTutorialAvailableUseCase,
) : ActivityBaseViewModel<AdminViewState, AdminAction>(
    appContext,
    AdminViewState(),
) {

    /**
     * True only for a production release build. In that case init loads the app information
     * section and skips every other observer, so those sections keep the initial AdminViewState
     * values.
     */
    private val isReleaseProd: Boolean = appEnvironment == AppEnvironment.PROD &&
        appBuildMode == AppBuildMode.RELEASE

    // All feature flips, as last received
    private var featureFlipState = MultipleChoicesItems.EMPTY

    // Feature flips matching the current search, EMPTY while no search is active
    private var pendingFeatureFlips = MultipleChoicesItems.EMPTY

    init {
        // Runs in every build, including production release.
        observeAppInfo()

        // The other sections are only set up outside release production builds
        if (!isReleaseProd) {
            resetState()
            observeFirstBetTutorial()
            observeOcr()
            observeThemeMode()
            observeLeakCanary()
            observeFeatureFlips()
            observeAbTests()
        }
    }

    /**
     * Screen events passed to handleAction. handleAction also matches further action types, such
     * as SearchAction, that are not nested here.
     */
    sealed interface Action {
        data object LaunchFirstBetTutorial : Action
        object CloseAction : Action
        data object OnResetPreferences : Action
        class SwitchChanged(val switchKey: AdminSwitch, val enabled: Boolean) : Action
        class ThemeChanged(val value: String) : Action
    }

    interface Factory : ViewModelFactory

    /**
     * Collects the A/B test flow in viewModelScope, so collection stops when that scope is
     * cancelled. Each emission replaces the Ab category items in abItems.
     */
    private fun observeAbTests() {
        viewModelScope.launch {
            getAbTestsUseCase
                .observeAbTests()
                .map { abTests -> AbTestsMapper.map(abTests) }
                .collect { abTestsData ->
                    updateViewState { state ->
                        val newAbItems = state.abItems.withItems(
                            itemKey = AdminSettingCategory.Ab,
                            updatedMultipleChoiceData = abTestsData,
                        )
                        state.copy(abItems = newAbItems)
                    }
                }
        }
    }

    /**
     * combineLatest first emits once every flip source has emitted, then again on each change.
     * Each emission passes an array holding the latest value of every source to the mapper.
     * Subscription happens on the io scheduler.
     */
    private fun observeFeatureFlips() {
        Observable
            .combineLatest(getFeatureFlipUseCase.getFeatureFlips()) { featureFlipItemList ->
                FeatureFlipMapper.mapFeatureFlips(featureFlipItemList)
            }
            .subscribeOn(Schedulers.io())
            .subscribe { featureFlipData ->
                updateViewState {
                    // Stores the full, unfiltered list first so that clearing the search can
                    // restore it.
                    featureFlipState = it.featureFlipItems.withItems(
                        itemKey = AdminSettingCategory.FeatureFlip,
                        updatedMultipleChoiceData = featureFlipData,
                    )
                    // While a search is active, the new data is filtered again with the stored
                    // search text, ignoring case, so an update does not drop the filter. For
                    // example, the text "pay" keeps a flip titled "Payments".
                    if (pendingFeatureFlips != MultipleChoicesItems.EMPTY) {
                        pendingFeatureFlips = featureFlipState.withItems(
                            itemKey = AdminSettingCategory.FeatureFlip,
                            updatedMultipleChoiceData = featureFlipState.items.filter { featureFlip ->
                                featureFlip.choiceTitle.contains(it.featureFlipSearchText, true)
                            },
                        )
                    }
                    // Shows the filtered list while a search is active, otherwise the full list.
                    it.copy(
                        featureFlipItems = if (pendingFeatureFlips != MultipleChoicesItems.EMPTY) {
                            pendingFeatureFlips
                        } else {
                            featureFlipState
                        },
                    )
                }
            }
            .addDisposable()
    }

    /**
     * Maps the loaded application information to the info section and stores it through
     * AppInfoReducer. Unlike the other Rx observers, it sets no subscribe scheduler.
     */
    private fun observeAppInfo() {
        getApplicationInformationUseCase.loadApplicationInformation()
            .map { applicationInformation ->
                AppInfoMapper.mapToInfo(applicationInformation)
            }
            .subscribe { infoAdminItem ->
                updateViewState(AppInfoReducer(infoAdminItem))
            }
            .addDisposable()
    }

    /**
     * Each LeakCanary status becomes the LeakCanary switch in devItem through LeakCanaryReducer.
     */
    private fun observeLeakCanary() {
        getLeakCanaryUseCase.observeLeakCanary()
            .map { leakCanaryStatus -> LeakCanaryMapper.mapLeakCanarySwitch(leakCanaryStatus) }
            .subscribeOn(Schedulers.io())
            .subscribe { leakCanarySwitchData ->
                updateViewState(LeakCanaryReducer(leakCanarySwitchData))
            }
            .addDisposable()
    }

    /**
     * Each emitted theme mode becomes the three-choice theme entry that ThemeReducer applies.
     */
    private fun observeThemeMode() {
        getUiThemeUseCase.observeUiPreferences()
            .map { result -> ThemeMapper.mapToTheme(result) }
            .subscribeOn(Schedulers.io())
            .subscribe { themeData ->
                updateViewState(ThemeReducer(themeData))
            }
            .addDisposable()
    }

    /**
     * Reads the OCR hardware flag and puts it into the Ocr switch of devItem. acceptOcr calls this
     * again after every write, so each toggle registers one more subscription through
     * addDisposable.
     */
    private fun observeOcr() {
        getOcrUseCase.execute()
            .map { hasDisabledHardwareOcrHardwareCapabilities ->
                OcrSwitchMapper.mapOcrSwitch(hasDisabledHardwareOcrHardwareCapabilities)
            }
            .subscribe { ocrSwitchData ->
                updateViewState(OcrSwitchReducer(ocrSwitchData))
            }
            .addDisposable()
    }

    /**
     * After setNightModeAsync signals, sends SelectSectionAction carrying the mode's nightMode
     * value as a one-off effect.
     */
    private fun acceptNightMode(nightMode: UiThemeMode) {
        updateUiThemeUseCase.setNightModeAsync(nightMode)
            .subscribe {
                sendEffect(AdminAction.SelectSectionAction(nightMode.nightMode))
            }
            .addDisposable()
    }

    /**
     * Clears the stored app data and sends SelectTabAction with the number of entries reported as
     * cleared; a list of four gives SelectTabAction(4).
     */
    private fun observeResetPreferences() {
        resetSharedPreferencesUseCase.execute()
            .subscribe { preferencesClearedList ->
                preferencesClearedList.size.let {
                    sendEffect(AdminAction.SelectTabAction(it))
                }
            }
            .addDisposable()
    }

    /**
     * Reads isTutorialAllowed once while the view model is being built; the button visibility is
     * not re-evaluated afterwards.
     */
    private fun observeFirstBetTutorial() {
        updateViewState { state ->
            state.copy(launchFirstBetTutorialButtonVisible = firstBetTutorialAvailableUseCase.isTutorialAllowed())
        }
    }

    /**
     * Sets resetPrefsItem to ResetPrefsItem.RESET through ResetReducer.
     */
    private fun resetState() {
        updateViewState(ResetReducer::resetState)
    }

    /**
     * Writes the flag first, then reads it again so the switch shows the stored value rather than
     * the tapped one.
     */
    private fun acceptOcr(disable: Boolean) {
        updateOcrUseCase.setRequiredHardwareFeatures(disable)
        observeOcr()
    }

    /**
     * Routes one user action. Writes go straight to the matching use case, close and tutorial
     * requests go out as effects, and search changes only local state. Actions matching no branch
     * fall into the empty else and are ignored.
     */
    fun handleAction(action: Action) {
        when (action) {
            Action.CloseAction -> {
                sendEffect(AdminAction.CloseAction.INSTANCE)
            }

            Action.LaunchFirstBetTutorial -> {
                sendEffect(AdminAction.LaunchFirstBetTutorialAction.INSTANCE)
            }

            is Action.SwitchChanged -> when (action.switchKey) {
                // Switch keys other than LeakCanary and Ocr reach the empty else branch and are
                // ignored.
                AdminSwitch.LeakCanary -> updateLeakCanaryUseCase.setLeakCanaryEnabled(action.enabled)
                AdminSwitch.Ocr -> acceptOcr(action.enabled)
                else -> {}
            }

            is Action.OnResetPreferences -> {
                observeResetPreferences()
            }

            is Action.ThemeChanged -> {
                // valueOf needs an exact constant name and throws IllegalArgumentException
                // otherwise. The choice names built in ThemeMapper are DARK, LIGHT and
                // FOLLOW_SYSTEM, the same names as the UiThemeMode constants compared there.
                val nightMode = UiThemeMode.valueOf(action.value)
                acceptNightMode(nightMode)
            }

            is AbTestValueAction -> {
                // Stores the chosen experience value for the named A/B test.
                updateAbTestExperienceUseCase.setAbTestExperience(
                    action.abName,
                    action.value,
                )
            }

            is AbTestNameAction -> {
                // Passes only the test name to activateAbTest; no experience value is sent.
                resetAbTestExperienceUseCase.activateAbTest(action.abName)
            }

            is FeatureFlipValueAction -> {
                updateFeatureFlipUseCase.setFeatureFlipChoice(
                    action.featureFlipName,
                    action.value,
                )
            }

            is FeatureFlipResetAction -> {
                resetFeatureFlipUseCase.resetFeatureFlip(action.featureFlipName)
            }

            is SearchAction -> {
                // Blank text, meaning empty or whitespace only, ends the search: the pending list
                // is cleared and the full list is shown again.
                if (action.searchedText.isBlank()) {
                    pendingFeatureFlips = MultipleChoicesItems.EMPTY
                    updateViewState {
                        it.copy(
                            featureFlipSearchText = action.searchedText,
                            featureFlipItems = featureFlipState,
                        )
                    }
                } else {
                    // Case-insensitive substring match on each flip's title. It is taken from the
                    // full list, so both narrowing and widening the text work.
                    val newFeatureFlipList = featureFlipState.items.filter { featureFlip ->
                        featureFlip.choiceTitle.contains(action.searchedText, true)
                    }
                    // Kept so that later emissions in observeFeatureFlips can apply the filter
                    // again.
                    pendingFeatureFlips = featureFlipState.withItems(
                        itemKey = AdminSettingCategory.FeatureFlip,
                        updatedMultipleChoiceData = newFeatureFlipList,
                    )
                    // The reducer puts the search text and the filtered list into the current
                    // state's feature flip items.
                    updateViewState(FeatureFlipFilterReducer(action, newFeatureFlipList))
                }
            }

            else -> {
            }
        }
    }

    companion object
}
