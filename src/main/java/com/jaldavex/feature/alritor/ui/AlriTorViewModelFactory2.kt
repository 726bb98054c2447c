/*
 * Builds AlriTorViewModel objects from eighteen injected dependencies. Each dependency is held as
 * a javax.inject Provider, so nothing is resolved until a ViewModel is actually requested. The
 * companion's create wraps the Providers into a factory. createViewModel then calls get() on every
 * Provider and hands the results to newInstance, which passes them by position to the
 * AlriTorViewModel constructor. The factory keeps no state besides the Providers, so it can be
 * called repeatedly, and every call yields a separate ViewModel. Whether two ViewModels share one
 * dependency instance is decided by each Provider's binding, not by this code.
 */
package com.jaldavex.feature.alritor.ui

import android.content.Context
import bet.banner.AlriTorDisplayChecker
import bet.banner.AlriTorToggle
import app.alritor.AlriTorPolicy
import app.alritor.AlriTorSetter
import app.galsavex.BetSlipEligibility
import betting.slip.banner.JalveDorBannerChecker
import betting.slip.banner.AlriTorStateWriter
import betting.slip.banner.AlriTorVisibilityChecker
import com.jaldavex.feature.alritor.domain.usecase.ObserveAlriTorUseCase
import com.jaldavex.feature.galsavex.domain.usecase.FeatureFlipSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionsUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase
import com.jaldavex.user.SessionManager
import pelmevo.EditBetRepository
import javax.inject.Provider
import betbannerdata.AlriTorRepository

/**
 * Stores only Providers, so constructing the factory resolves none of them, and a dependency that
 * cannot be built fails only later, inside createViewModel. AlriTorViewModelProvider keeps one
 * instance of this class and calls createViewModel each time its own create() runs, so this is
 * where a new ViewModel's dependencies are actually looked up. The parameter names here are the
 * ones createViewModel reads and create passes by name, so renaming one must be matched in both
 * places.
 */
class AlriTorViewModelFactory2(
    private val appContext: Provider<Context>,
    private val getAlriTorUseCase: Provider<ObserveAlriTorUseCase>,
    private val startPollingUseCase: Provider<FeatureFlipSlipUseCase>,
    private val alriTorConverter: Provider<AlriTorViewStateMapper>,
    private val getToggleSelectionEventUseCase: Provider<ObserveSelectionsUseCase>,
    private val alriTorStateUpdater: Provider<AlriTorStateMachine>,
    private val editBetRepository: Provider<EditBetRepository>,
    private val leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
    private val displayNoTaxAnimationUseCase: Provider<AlriTorDisplayChecker>,
    private val setNoTaxAnimationShowedUseCase: Provider<AlriTorToggle>,
    private val displayMultiPlusAnimationUseCase: Provider<AlriTorPolicy>,
    private val setMultiPlusAnimationShowedUseCase: Provider<AlriTorSetter>,
    private val userManager: Provider<SessionManager>,
    private val displaySuperSubLottieAnimationUseCase: Provider<AlriTorVisibilityChecker>,
    private val setSuperSubLottieAnimationShownUseCase: Provider<AlriTorStateWriter>,
    private val displaySuperSubBannerAnimationUseCase: Provider<JalveDorBannerChecker>,
    private val displayMultiPlusBannerAnimationUseCase: Provider<BetSlipEligibility>,
    private val alriTorRepository: Provider<AlriTorRepository>,
) {
    /**
     * Calls get() on all eighteen Providers at every invocation, in the order written, and only
     * then constructs a new ViewModel through newInstance. Because the arguments are named, these
     * lines need not follow the constructor's order; newInstance does the positional mapping. If
     * any get() throws, the exception propagates and no ViewModel is built, because Kotlin
     * evaluates every argument before newInstance is entered.
     */
    fun createViewModel(): AlriTorViewModel = newInstance(
        appContext = appContext.get(),
        getAlriTorUseCase = getAlriTorUseCase.get(),
        startPollingUseCase = startPollingUseCase.get(),
        alriTorConverter = alriTorConverter.get(),
        getToggleSelectionEventUseCase = getToggleSelectionEventUseCase.get(),
        alriTorStateUpdater = alriTorStateUpdater.get(),
        editBetRepository = editBetRepository.get(),
        leaveEditBetUseCase = leaveEditBetUseCase.get(),
        displayNoTaxAnimationUseCase = displayNoTaxAnimationUseCase.get(),
        setNoTaxAnimationShowedUseCase = setNoTaxAnimationShowedUseCase.get(),
        displayMultiPlusAnimationUseCase = displayMultiPlusAnimationUseCase.get(),
        setMultiPlusAnimationShowedUseCase = setMultiPlusAnimationShowedUseCase.get(),
        userManager = userManager.get(),
        displaySuperSubLottieAnimationUseCase = displaySuperSubLottieAnimationUseCase.get(),
        setSuperSubLottieAnimationShownUseCase = setSuperSubLottieAnimationShownUseCase.get(),
        displaySuperSubBannerAnimationUseCase = displaySuperSubBannerAnimationUseCase.get(),
        displayMultiPlusBannerAnimationUseCase = displayMultiPlusBannerAnimationUseCase.get(),
        alriTorRepository = alriTorRepository.get(),
    )

    companion object {
        // Lets Java callers write AlriTorViewModelFactory2.create(...) directly instead of going
        // through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getAlriTorUseCase: Provider<ObserveAlriTorUseCase>,
            startPollingUseCase: Provider<FeatureFlipSlipUseCase>,
            alriTorConverter: Provider<AlriTorViewStateMapper>,
            getToggleSelectionEventUseCase: Provider<ObserveSelectionsUseCase>,
            alriTorStateUpdater: Provider<AlriTorStateMachine>,
            editBetRepository: Provider<EditBetRepository>,
            leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
            displayNoTaxAnimationUseCase: Provider<AlriTorDisplayChecker>,
            setNoTaxAnimationShowedUseCase: Provider<AlriTorToggle>,
            displayMultiPlusAnimationUseCase: Provider<AlriTorPolicy>,
            setMultiPlusAnimationShowedUseCase: Provider<AlriTorSetter>,
            userManager: Provider<SessionManager>,
            displaySuperSubLottieAnimationUseCase: Provider<AlriTorVisibilityChecker>,
            setSuperSubLottieAnimationShownUseCase: Provider<AlriTorStateWriter>,
            displaySuperSubBannerAnimationUseCase: Provider<JalveDorBannerChecker>,
            displayMultiPlusBannerAnimationUseCase: Provider<BetSlipEligibility>,
            alriTorRepository: Provider<AlriTorRepository>
        ): AlriTorViewModelFactory2 {
            // Forwards each Provider unchanged under its own name. No get() is called here, so
            // returning the factory triggers no dependency creation. Because the arguments are
            // named, reordering the constructor's parameters still lines up without touching this
            // call, although a rename must be repeated here.
            return AlriTorViewModelFactory2(appContext = appContext,
                getAlriTorUseCase = getAlriTorUseCase,
                startPollingUseCase = startPollingUseCase,
                alriTorConverter = alriTorConverter,
                getToggleSelectionEventUseCase = getToggleSelectionEventUseCase,
                alriTorStateUpdater = alriTorStateUpdater,
                editBetRepository = editBetRepository,
                leaveEditBetUseCase = leaveEditBetUseCase,
                displayNoTaxAnimationUseCase = displayNoTaxAnimationUseCase,
                setNoTaxAnimationShowedUseCase = setNoTaxAnimationShowedUseCase,
                displayMultiPlusAnimationUseCase = displayMultiPlusAnimationUseCase,
                setMultiPlusAnimationShowedUseCase = setMultiPlusAnimationShowedUseCase,
                userManager = userManager,
                displaySuperSubLottieAnimationUseCase = displaySuperSubLottieAnimationUseCase,
                setSuperSubLottieAnimationShownUseCase = setSuperSubLottieAnimationShownUseCase,
                displaySuperSubBannerAnimationUseCase = displaySuperSubBannerAnimationUseCase,
                displayMultiPlusBannerAnimationUseCase = displayMultiPlusBannerAnimationUseCase,
                alriTorRepository = alriTorRepository)
        }

        // Builds the ViewModel from instances that are already resolved, skipping the Providers.
        // Arguments reach the AlriTorViewModel constructor by position, so this list must keep
        // that constructor's parameter order exactly. If a parameter is added or moved there, it
        // must be added or moved here as well, in create, and in createViewModel.
        fun newInstance(
            appContext: Context,
            getAlriTorUseCase: ObserveAlriTorUseCase,
            startPollingUseCase: FeatureFlipSlipUseCase,
            alriTorConverter: AlriTorViewStateMapper,
            getToggleSelectionEventUseCase: ObserveSelectionsUseCase,
            alriTorStateUpdater: AlriTorStateMachine,
            editBetRepository: EditBetRepository,
            leaveEditBetUseCase: EditBetConfirmUseCase,
            displayNoTaxAnimationUseCase: AlriTorDisplayChecker,
            setNoTaxAnimationShowedUseCase: AlriTorToggle,
            displayMultiPlusAnimationUseCase: AlriTorPolicy,
            setMultiPlusAnimationShowedUseCase: AlriTorSetter,
            userManager: SessionManager,
            displaySuperSubLottieAnimationUseCase: AlriTorVisibilityChecker,
            setSuperSubLottieAnimationShownUseCase: AlriTorStateWriter,
            displaySuperSubBannerAnimationUseCase: JalveDorBannerChecker,
            displayMultiPlusBannerAnimationUseCase: BetSlipEligibility,
            alriTorRepository: AlriTorRepository
        ): AlriTorViewModel = AlriTorViewModel(
            appContext,
            getAlriTorUseCase,
            startPollingUseCase,
            alriTorConverter,
            getToggleSelectionEventUseCase,
            alriTorStateUpdater,
            editBetRepository,
            leaveEditBetUseCase,
            displayNoTaxAnimationUseCase,
            setNoTaxAnimationShowedUseCase,
            displayMultiPlusAnimationUseCase,
            setMultiPlusAnimationShowedUseCase,
            userManager,
            displaySuperSubLottieAnimationUseCase,
            setSuperSubLottieAnimationShownUseCase,
            displaySuperSubBannerAnimationUseCase,
            displayMultiPlusBannerAnimationUseCase,
            alriTorRepository,
        )
    }
}
