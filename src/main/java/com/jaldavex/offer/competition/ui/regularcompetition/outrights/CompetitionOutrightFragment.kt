/*
 * Hosts the competition outright screen as a Compose view backed by
 * CompetitionOutrightFragmentViewModel. The view model is built lazily through a saved-state
 * factory that delegates to the injected viewModelFactory, and it is first read once both the
 * fragment and its activity reach ON_CREATE. Three relays expose swipe gestures and the view
 * model's filter and action streams to other code, while bindMarketFilterRelay feeds selected
 * market filters back in. View effects become matchNavigator calls on the hosting activity.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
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
import com.jaldavex.architecture.extensions.bindRelayToFragmentLifecycle
import com.jaldavex.architecture.extensions.bindViewModelSetter
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.BaseFragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import gesture.SwipeDirectionFilter
import app.injection.offerInjector
import io.reactivex.Observable
import javax.inject.Inject
import match.MatchNavigator

class CompetitionOutrightFragment : BaseFragment() {
    /**
     * Built on first read, and building it calls viewModelFactory, so nothing may read it before
     * injection in onCreate.
     */
    private val viewModel: CompetitionOutrightFragmentViewModel by lazy {
        // Activity-scoped view models are stored in and bound to the hosting activity
        val activityScoped = ActivityBaseViewModel::class.java
            .isAssignableFrom(CompetitionOutrightFragmentViewModel::class.java)
        val activity: FragmentActivity? = if (activityScoped) requireActivity() else null
        val lifecycleOwner: LifecycleOwner = activity ?: this
        val storeOwner: ViewModelStoreOwner = activity ?: this
        // These defaults seed the SavedStateHandle: the activity's intent extras when
        // activity-scoped, otherwise the bundle set by newInstance.
        val defaultArgs = if (activityScoped) requireActivity().intent.extras else arguments
        // Key and model class are ignored, and every request goes to viewModelFactory.create with
        // the handle, so the unchecked cast relies on that returning the requested type.
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = viewModelFactory.create(handle) as T
        }
        val model: ViewModel = ViewModelProvider(storeOwner, factory)[CompetitionOutrightFragmentViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${CompetitionOutrightFragmentViewModel::class.java}")
        // A fragment-scoped model is added to each new view lifecycle, so a recreated view also
        // drives it, while an activity-scoped one follows the activity lifecycle.
        if (model is LifecycleObserver) {
            if (activityScoped) {
                lifecycleOwner.lifecycle.addObserver(model)
            } else {
                viewLifecycleOwnerLiveData.observe(this) { owner -> owner.lifecycle.addObserver(model) }
            }
        }
        model as CompetitionOutrightFragmentViewModel
    }

    /**
     * Both observers remove themselves, so the view model is first read exactly once, after the
     * fragment and then its activity have dispatched ON_CREATE.
     */
    init {
        // Creates the view model once both the fragment and its activity have been created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                viewModel
                            }
                        }
                    })
                }
            }
        })
    }

    private val swipeFilter: SwipeDirectionFilter by lazy {
        SwipeDirectionFilter(requireContext())
    }

    val swipeEvents: Observable<Any> = PublishRelay.create<Any>().bindRelayToFragmentLifecycle(this) { swipeFilter.events.cast(Any::class.java) }

    /**
     * BehaviorRelay replays the latest filter, so a consumer subscribing after it was emitted
     * still receives it.
     */
    val filterEvents: Observable<Any> = BehaviorRelay.create<Any>().bindRelayToFragmentLifecycle(this) { viewModel.filterStream.cast(Any::class.java) }

    val actionEvents: Observable<Any> = PublishRelay.create<Any>().bindRelayToFragmentLifecycle(this) { viewModel.actionStream.cast(Any::class.java) }

    @set:Inject
    lateinit var matchNavigator: MatchNavigator

    /**
     * Serves as the view model factory in the lazy initializer: create takes the SavedStateHandle
     * and must return a CompetitionOutrightFragmentViewModel.
     */
    @set:Inject
    lateinit var viewModelFactory: CompetitionOutrightFragmentViewModel.ViewEvents

    /**
     * The same observable is both the source bound to this fragment and, cast to
     * CompetitionMarketFilter, the stream handed to the view model, and any item of another type
     * ends that stream with a ClassCastException.
     */
    fun bindMarketFilterRelay(marketFilterSelectedRelay: Observable<Any>) {
        marketFilterSelectedRelay
            .bindViewModelSetter(this) { viewModel.setMarketFilterStream(marketFilterSelectedRelay.cast(CompetitionMarketFilter::class.java)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX dispatches the fragment's ON_CREATE after onCreate returns, so viewModelFactory
        // is set before the init observer forces the view model.
        offerInjector.injectCompetitionOutright(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView {
            CompetitionOutrightComponent(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each effect type maps to one navigator call with the hosting activity as context; only
        // ShowDialogEffect passes data, its title and description.
        viewModel.observeViewEffectsOnCompatFragment(this) { effect ->
            when (effect) {
                is PromoCodeState.ShowDialogEffect -> {
                    with(requireActivity()) { matchNavigator.showMarketTypeInfo(this, effect.title, effect.description) }
                }
                is PromoCodeState.PlayingState -> {
                    with(requireActivity()) { matchNavigator.showMultiplusInfo(this) }
                }
                is PromoCodeState.DismissEffect -> {
                    with(requireActivity()) { matchNavigator.showCashoutInfo(this) }
                }
                is PromoCodeState.NavigateEffect -> {
                    with(requireActivity()) { matchNavigator.navigateByBehavior(this) }
                }
            }
        }
    }

    companion object {
        fun newInstance(
            competitionId: Long,
            sportId: String,
            competitionName: String?,
            sportName: String?,
        ): CompetitionOutrightFragment =
            CompetitionOutrightFragment().apply {
                // Builds the parameters from competitionId and sportId with missionId and source
                // null; the bundle becomes the SavedStateHandle defaults of a fragment-scoped view
                // model.
                arguments = CompetitionOutrightFragmentViewModel.createParams(
                    competitionId = competitionId,
                    sportId = sportId,
                    missionId = null,
                    source = null,
                ).toBundle()
            }
    }
}
