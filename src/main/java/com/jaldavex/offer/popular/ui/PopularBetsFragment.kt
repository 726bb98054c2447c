/*
 * Hosts the popular bets screen. It injects its dependencies in onCreate, builds a Compose view
 * around PopularBetsComponent, and turns the view model's one-shot PopularBetsEvent values into
 * navigator, deeplink or dialog calls. The view model is created lazily through an injected
 * factory and is stored in either the activity's or this screen's ViewModelStore, depending on its
 * class. A lifecycle observer registered in init forces that creation early, once both this screen
 * and its activity reach ON_CREATE, so injection must already have run by then.
 */
package com.jaldavex.offer.popular.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.inappmessage.InAppMessageNamed
import com.jaldavex.offer.banner.ui.notaxtooltipdialog.NoTaxBannerTooltipDialogFragment
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.extension.showFragmentInParent
import com.jaldavex.sdk.navigation.BaseActivity
import com.jaldavex.tactics.themes.TacticsTheme
import app.deeplink.Deeplink
import app.deeplink.DeeplinkNavigator
import app.injection.offerInjector
import javax.inject.Inject
import match.MatchNavigator

class PopularBetsFragment : BaseActivity(), InAppMessageNamed {

    /**
     * Set by injectPopularBets in onCreate; the lazy viewModel calls it, so reading viewModel
     * before injection fails on an uninitialized lateinit.
     */
    @Inject
    lateinit var viewModelFactory: PopularBetsViewModel.Factory

    @Inject
    lateinit var backToTop: BackToTopManager

    @Inject
    lateinit var navigator: PopularNavigation

    @Inject
    lateinit var matchNavigator: MatchNavigator

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Name this screen reports through InAppMessageNamed.
     */
    override fun getName(): String = "Homepage/PopularBets"

    private val viewModel: PopularBetsViewModel by lazy {
        // True only if PopularBetsViewModel extends ActivityBaseViewModel. In that case the
        // instance is scoped to the activity and seeded with the activity's intent extras;
        // otherwise it is scoped to this screen and seeded with its arguments.
        val isActivityViewModel = ActivityBaseViewModel::class.java.isAssignableFrom(PopularBetsViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The factory ignores key, modelClass and the SavedStateHandle built from defaultArgs, so
        // the view model receives none of those values.
        val factory = object : AbstractSavedStateViewModelFactory(this@PopularBetsFragment, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.createViewModel() as T
        }
        // ViewModelProvider returns the instance already held by the owner's store when there is
        // one, so the factory runs only when no instance is stored yet.
        val viewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory).get(PopularBetsViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${PopularBetsViewModel::class.java}" }
        // An activity-scoped view model observes the activity lifecycle once, while a
        // screen-scoped one is re-attached to every new view lifecycle.
        if (viewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(viewModel)
            } else {
                // Bind the view model to each new view lifecycle of this fragment
                viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(viewModel)
                }
            }
        }
        viewModel
    }

    init {
        // Creates the view model as soon as the hosting activity reaches ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removing the observer first makes this setup run a single time, even though
                    // ON_CREATE can recur on a recreated instance.
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    // A newly added observer receives the events needed to catch up with the
                    // current state, so this fires at once if the activity is already created.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading the property runs the lazy initializer above; the value
                                // itself is discarded.
                                viewModel
                            }
                        }
                    })
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay in onCreate, which completes before the ON_CREATE event that triggers view
        // model creation in init.
        offerInjector.injectPopularBets(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        TacticsTheme {
            // The composable receives the same view model instance whose effects are observed in
            // onViewCreated.
            PopularBetsComponent(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every PopularBetsEvent subtype has its own branch, so the when stays exhaustive over the
        // sealed class; adding a subtype requires a branch here.
        viewModel.observeViewEffectsOnCompatFragment(
            this
        ) { event ->
            when (event) {
                is PopularBetsEvent.GoToRegister -> navigator.goToPromotions(requireContext())
                is PopularBetsEvent.GoToMissions -> navigator.goToPromotions(requireContext())
                is PopularBetsEvent.GoToTutorialFirstBetPopIn -> navigator.goToLiveOffer(requireActivity())
                is PopularBetsEvent.GoToDeposit -> navigator.goToSports(requireActivity())
                is PopularBetsEvent.GoToNoTaxBannerTooltipDialog -> NoTaxBannerTooltipDialogFragment.newInstance().showFragmentInParent(
                    this, "NoTaxBannerTooltipDialogFragment"
                )

                is PopularBetsEvent.DisplaySuspendedOddsTooltip -> matchNavigator.showSuspendedOddsInfo(
                    requireActivity()
                )

                is PopularBetsEvent.GoToBonusBannerTooltip -> navigator.goToBetHistory(requireContext())
                is PopularBetsEvent.GoToDeeplink -> {
                    // A null sourceName yields an empty parameter map; for example,
                    // GoToDeeplink("x", "banner") is sent with mapOf("source" to "banner").
                    deeplinkNavigator.handleDeeplink(
                        requireActivity(),
                        Deeplink(
                            event.deeplink,
                            event.sourceName?.let { mapOf("source" to it) } ?: emptyMap()
                        )
                    )
                }

                is PopularBetsEvent.GoToMatchDetails -> {
                    // The three trailing optional arguments are always passed as null from this
                    // screen.
                    navigator.goToMatchDetails(
                        requireActivity(),
                        event.eventId,
                        event.competitionId,
                        null, null, null
                    )
                }
                is PopularBetsEvent.GoToMyTeam -> navigator.goToMarket(
                    requireContext(),
                    event.myTeamId
                )
                is PopularBetsEvent.GoToBannerTooltip -> navigator.goToWebPage(
                    requireContext(),
                    event.tooltipUrl,
                    "Register/PokerCyroVanTooltip"
                )
            }
        }
    }

    companion object {

        /**
         * No arguments bundle is set, so a screen-scoped view model gets null default args.
         */
        fun newInstance() = PopularBetsFragment()
    }


}
