/*
 * Builds the fragment that lists the events of one pinned competition, handing
 * BaseEventListFragment its injected navigator, back-to-top manager, analytics tracker and two
 * view models. Each view model is made lazily through a saved-state factory that passes creation
 * to an injected factory, and is forced into existence once the fragment and then its activity
 * reach ON_CREATE. Injection in onCreate must run before super.onCreate, because those ON_CREATE
 * observers read the factory fields. newInstance packs the competition, sport id and date into the
 * fragment's arguments.
 */
package com.jaldavex.offer.competition.ui.pinnedcompetition

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import analytics.BettingAnalyticsTracker
import app.injection.offerInjector
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.bindRelayToFragmentLifecycle
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.offer.competition.ui.base.BaseEventListFragment
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sport.domain.models.PinnedCompetition
import com.jakewharton.rxrelay2.PublishRelay
import javax.inject.Inject
import lifecycle.FragmentState as PlayerState
import match.MatchNavigator

class PinnedCompetitionsFragment : BaseEventListFragment<PinnedCompetitionsViewModel>() {

    @Inject
    override lateinit var navigator: MatchNavigator

    @Inject
    override lateinit var backToTopManager: BackToTopManager

    @Inject
    override lateinit var analyticsManager: BettingAnalyticsTracker

    override val viewModel: PinnedCompetitionsViewModel by lazy {
        // If the view model class extends ActivityBaseViewModel, it is kept in the activity's
        // store and seeded from the activity's intent extras; otherwise it is scoped to this
        // fragment and seeded from the fragment's arguments.
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(PinnedCompetitionsViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The saved-state registry given here is always the fragment's, even when the store owner
        // is the activity.
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The key and modelClass are ignored and the injected factory builds the model
                // from the handle alone, so the cast holds only because get below asks for
                // PinnedCompetitionsViewModel.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        // ViewModelProvider returns the instance already cached in the owner's store for this
        // class, so the factory runs only the first time per store.
        val model: ViewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)
            .get(PinnedCompetitionsViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${PinnedCompetitionsViewModel::class.java}")
        // An activity-scoped model follows the activity lifecycle, while a fragment-scoped one is
        // attached to each new view lifecycle, so it sees every view creation and destruction
        // rather than the fragment's own events.
        if (model is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(model)
            } else {
                viewLifecycleOwnerLiveData.observe(this, Observer { viewOwner ->
                    viewOwner.lifecycle.addObserver(model)
                })
            }
        }
        model as PinnedCompetitionsViewModel
    }.also { viewModelLazy ->
        // Resolves the view model once both the fragment and its activity are created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Removing the observer makes this run once; the activity observer added next
                // receives ON_CREATE at once if the activity is already created, since a lifecycle
                // replays events up to its current state.
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading value runs the lazy initializer above; later reads
                                // return the same instance.
                                viewModelLazy.value
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Built the same way as viewModel, with the same scope choice and the same one-time forcing
     * after both ON_CREATE events.
     */
    override val alriTorViewModel: AlriTorViewModel by lazy {
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(AlriTorViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // This factory takes no arguments, so the SavedStateHandle and its default
                // arguments never reach this view model.
                @Suppress("UNCHECKED_CAST")
                return alriTorViewModelFactory.create() as T
            }
        }
        val model: ViewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)
            .get(AlriTorViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${AlriTorViewModel::class.java}")
        if (model is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(model)
            } else {
                viewLifecycleOwnerLiveData.observe(this, Observer { viewOwner ->
                    viewOwner.lifecycle.addObserver(model)
                })
            }
        }
        model as AlriTorViewModel
    }.also { viewModelLazy ->
        // Resolves the view model once both the fragment and its activity are created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                viewModelLazy.value
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Read only inside the lazy initializers, so it must be injected before either view model is
     * first read.
     */
    @Inject
    lateinit var viewModelFactory: PinnedCompetitionsViewModel.Factory

    @Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before super.onCreate, because the ON_CREATE observers below
        // resolve both view models, and their factories read viewModelFactory and
        // alriTorViewModelFactory.
        offerInjector.injectPinnedCompetitions(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Built once per fragment instance, so lifecycleEvents is the same source on every read.
     */
    override val lifecycleEvents = PublishRelay.create<PlayerState>().bindRelayToFragmentLifecycle(this) { lifecycle() }

    companion object {

        /**
         * sportId and competitionDate may be null and are passed unchanged to createArguments.
         */
        fun newInstance(
            pinnedCompetition: PinnedCompetition,
            sportId: String?,
            competitionDate: String?
        ): PinnedCompetitionsFragment {
            // Arguments are set on the new instance before it is added anywhere, so that a
            // fragment-scoped view model reads them as its default saved state.
            return PinnedCompetitionsFragment().apply {
                arguments = PinnedCompetitionsViewModel.createArguments(
                    pinnedCompetition,
                    sportId,
                    competitionDate
                ).toBundle()
            }
        }
    }
}
