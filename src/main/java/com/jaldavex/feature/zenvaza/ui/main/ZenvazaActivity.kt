/*
 * Hosts the Zenvaza flow as a Compose navigation graph inside one activity. newIntent packs
 * ZenvazaInputs into the intent extras, and a saved-state factory hands them to an activity-scoped
 * ZenvazaViewModel. Every destination receives that same view model. The view model's one-off
 * events flow back to onCreate, which closes the activity, pops the back stack, hands off to
 * BetSlipNavigator, shows an error dialog or opens a URL. Injection must fill the lateinit
 * factories before the view model is first read, so onCreate injects before calling super.
 */
package com.jaldavex.feature.zenvaza.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.compose.findActivity
import com.jaldavex.compose.widget.dialog.BasicTransientDialogFragment
import com.jaldavex.feature.zenvaza.ui.bet.BetPlacementPresenter
import com.jaldavex.feature.zenvaza.ui.bet.placeBetDestination
import com.jaldavex.feature.zenvaza.ui.bingo.BingoViewModel
import com.jaldavex.feature.zenvaza.ui.bingo.bingoDestination
import com.jaldavex.feature.zenvaza.ui.landing.LandingState
import com.jaldavex.feature.zenvaza.ui.landing.landingDestination
import com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModel
import com.jaldavex.feature.zenvaza.ui.matchended.matchEndedDestination
import com.jaldavex.feature.zenvaza.ui.optin.OptInViewModel
import com.jaldavex.feature.zenvaza.ui.optin.optInDestination
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionViewModel
import com.jaldavex.feature.zenvaza.ui.periodselection.periodSelectionDestination
import com.jaldavex.feature.zenvaza.ui.promotion.PromotionPresenter
import com.jaldavex.feature.zenvaza.ui.promotion.promotionDestination
import com.jaldavex.feature.zenvaza.ui.result.ResultPresenter
import com.jaldavex.feature.zenvaza.ui.result.resultDestination
import com.jaldavex.feature.zenvaza.ui.rules.RulesViewModel
import com.jaldavex.feature.zenvaza.ui.rules.rulesDestination
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsViewModel
import com.jaldavex.feature.zenvaza.ui.scorerdetails.scorerDetailsDestination
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionPresenter
import com.jaldavex.feature.zenvaza.ui.scorerselection.scorerSelectionDestination
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.sdk.extension.setSystemBarsColor
import com.jaldavex.sdk.extension.showFragmentInActivity
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import config.AnalyticsScreen
import zenvaza.getZenvazaInjector
import galsavex.BetSlipNavigator

class ZenvazaActivity : LocalizedActivity() {

    /**
     * Read inside the lazy viewModel block, so it must be injected before viewModel is first
     * accessed.
     */
    lateinit var viewModelFactory: ZenvazaViewModel.Factory

    /**
     * Each screen factory below is passed to its destination builder in ZenvazaNavigation, which
     * creates that screen's own presenter or view model.
     */
    lateinit var optInViewModelFactory: OptInViewModel.Factory
    lateinit var scorerSelectionViewModelFactory: ScorerSelectionPresenter.ScorerSelectionPresenterFactory
    lateinit var placeBetViewModelFactory: BetPlacementPresenter.BetPlacementPresenterFactory
    lateinit var periodSelectionViewModelFactory: PeriodSelectionViewModel.Factory
    lateinit var scorerDetailsViewModelFactory: ScorerDetailsViewModel.ScorerDetailsViewModelFactory
    lateinit var rulesViewModelFactory: RulesViewModel.Factory
    lateinit var matchEndedViewModelFactory: MatchEndedViewModel.Factory
    lateinit var resultViewModelFactory: ResultPresenter.ResultPresenterAssistedFactory
    lateinit var bingoViewModelFactory: BingoViewModel.Factory
    lateinit var promotionViewModelFactory: PromotionPresenter.AssistedFactory

    /**
     * Used only for the GoToTnc event, which opens the event's URL from this activity.
     */
    lateinit var zenvazaNavigator: ExternalLauncher
    /**
     * Handles Proceed and Reload by navigating or redirecting from this activity.
     */
    lateinit var betSlipNavigator: BetSlipNavigator

    /**
     * Assigned during composition and read by the NavigateBack handler, so a NavigateBack event
     * arriving before the first composition would hit an uninitialized property.
     */
    private lateinit var navController: NavController

    // Built through a saved-state factory so the view model receives the intent extras
    private val viewModel: ZenvazaViewModel by lazy {
        // The intent extras become the handle's default values, so the ZenvazaInputs packed by
        // newIntent reach ZenvazaViewModel through the SavedStateHandle. Saved state, when present,
        // takes precedence over these defaults.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            // The cast holds because the provider below only ever requests ZenvazaViewModel, which
            // is the type viewModelFactory.create returns.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = viewModelFactory.create(handle) as T
        }
        // The provider keeps the instance across configuration changes, so later lookups return
        // the same model with its saved handle.
        val model = ViewModelProvider(this, factory)[ZenvazaViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${ZenvazaViewModel::class.java}")
        // Registering the model as an observer lets it react to this activity's lifecycle events.
        // Because lazy runs this block once per activity instance, the observer is added only
        // once.
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model)
        }
        // The lazy delegate caches this value, so later reads, including every destination's, get
        // the same object.
        model
    }

    /**
     * Runs during construction, before onCreate, so the observer is in place before ON_CREATE is
     * dispatched.
     */
    init {
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only ON_CREATE triggers creation. If onCreate has already read viewModel, this
                // read just returns the cached instance.
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    // Removing itself makes the observer one-shot, so it never fires again for
                    // later events.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    @Composable
    private fun ZenvazaNavigation() {
        // Remembered across recompositions, so reassigning navController below keeps pointing at
        // the same instance.
        val navigationController = rememberNavController()
        navController = navigationController
        NavHost(
            navController = navigationController,
            startDestination = LandingState.INSTANCE.route,
        ) {
            // Every destination shares the activity-scoped viewModel, so screens talk to one
            // ZenvazaViewModel. LandingState.INSTANCE.route is the start destination.
            landingDestination(viewModel.screenName, navigationController)
            optInDestination(optInViewModelFactory, viewModel, navigationController)
            scorerSelectionDestination(
                scorerSelectionViewModelFactory,
                viewModel,
                navigationController
            )
            placeBetDestination(placeBetViewModelFactory, viewModel, navigationController)
            periodSelectionDestination(
                periodSelectionViewModelFactory,
                viewModel,
                navigationController
            )
            scorerDetailsDestination(scorerDetailsViewModelFactory, viewModel, navigationController)
            rulesDestination(rulesViewModelFactory, viewModel)
            matchEndedDestination(matchEndedViewModelFactory, viewModel, navigationController)
            resultDestination(resultViewModelFactory, viewModel, navigationController)
            bingoDestination(bingoViewModelFactory, viewModel)
            promotionDestination(promotionViewModelFactory, viewModel, navigationController)
        }
    }

    /**
     * Order matters here: inject fills the factories, super.onCreate runs the base class setup,
     * setContent builds the UI, and then view effects are observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so viewModelFactory is set before any path can trigger the
        // lazy viewModel.
        getZenvazaInjector().inject(this)
        super.onCreate(savedInstanceState)
        setSystemBarsColor(AnalyticsScreen.BACKGROUND)
        setContent {
            // window is nullable, so the null check inside let guards the inset controller calls.
            // When no activity is found, the calls are skipped.
            LocalContext.current.findActivity()?.window.let {
                if (it != null) {
                    // Setting false asks for light-colored status bar icons. This runs each time
                    // the content root recomposes.
                    WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars = false
                    WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightNavigationBars = false
                }
            }
            TacticsTheme {
                ZenvazaNavigation()
            }
        }
        // Subscribes from onCreate, so each recreated activity observes the same retained view
        // model again.
        viewModel.observeViewEffectsOnActivity(this) { event ->
            when (event) {
                ZenvazaEvent.Dismiss -> finish()
                // Pops the Compose back stack rather than finishing the activity. Dismiss is the
                // event that closes it.
                ZenvazaEvent.NavigateBack -> navController.popBackStack()
                is ZenvazaEvent.Proceed -> betSlipNavigator.navigateByBehavior(this)
                is ZenvazaEvent.Reload -> betSlipNavigator.redirectByBehavior(this)
                is ZenvazaEvent.OpenErrorDialog -> BasicTransientDialogFragment.create(event.message)
                    .showFragmentInActivity(this, ZENVAZA_ERROR_TAG)

                is ZenvazaEvent.GoToTnc -> zenvazaNavigator.openUrl(this, event.url)
            }
        }
    }

    companion object {

        /**
         * Passed to showFragmentInActivity as the tag of the error dialog fragment.
         */
        private const val ZENVAZA_ERROR_TAG = "ZENVAZA_ERROR_TAG"

        /**
         * For example, inputs packed here become intent extras. The lazy viewModel factory turns
         * those extras into SavedStateHandle defaults, and ZenvazaViewModel reads them from there.
         */
        fun newIntent(context: Context, zenvazaInputs: ZenvazaInputs): Intent =
            Intent(context, ZenvazaActivity::class.java)
                .putExtras(ZenvazaViewModel.createArguments(zenvazaInputs).toBundle())
    }
}
