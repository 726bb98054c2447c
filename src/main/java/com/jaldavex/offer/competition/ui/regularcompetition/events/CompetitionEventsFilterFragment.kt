/*
 * Shows a competition's events in a sticky-header list driven by CompetitionEventFilterViewModel,
 * and exposes the view model's and the swipe filter's streams to a host through relays bound to
 * the fragment lifecycle. Injection in onCreate must run before anything touches the lazily
 * created view models, since their factories are lateinit. onViewCreated wires the list
 * controller, pull-to-refresh, rendered states and one-off navigation effects. The view binding
 * lives only between onCreateView and onDestroyView.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.jaldavex.architecture.extensions.bindRelayToFragmentLifecycle
import com.jaldavex.architecture.extensions.bindViewModelSetter
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnCompatFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.feature.alritor.ui.AlriTorState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.offer.competition.ui.regularcompetition.CompetitionEventFilterViewModel
import com.jaldavex.offer.competition.ui.regularcompetition.CompetitionEventFilterViewState
import com.jaldavex.offer.competition.ui.regularcompetition.CompetitionListEvent
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.backtotop.bindBackToTop
import com.jaldavex.sdk.extension.setBottomMargin
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.BaseFragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import gesture.SwipeDirectionFilter
import io.reactivex.Observable
import app.binding2.BackToTopBinding
import app.injection.offerInjector
import app.resources.DrawableIds
import app.sdk.R
import match.MatchNavigator
import recycler.ReuseItemAnimator
import javax.inject.Inject

class CompetitionEventsFilterFragment : BaseFragment() {

    /**
     * Nulled in onDestroyView so the fragment does not hold the old view hierarchy; the non-null
     * accessor below throws if used outside that window.
     */
    private var _binding: BackToTopBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var navigator: MatchNavigator

    @Inject
    lateinit var backToTopManager: BackToTopManager

    @Inject
    lateinit var viewModelFactory: CompetitionEventFilterViewModel.AssistedFactory

    /**
     * Created lazily on first access, so it must not be touched before onCreate has injected
     * viewModelFactory.
     */
    private val viewModel: CompetitionEventFilterViewModel by viewModel {
        viewModelFactory.create(it)
    }

    @Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory
    private val alriTorViewModel: AlriTorViewModel by viewModel {
        alriTorViewModelFactory.create()
    }

    /**
     * Lazy because requireContext() throws until the fragment is attached; the same instance is
     * the recycler's gesture detector and the source of gestureEventsObservable.
     */
    private val swipeDirectionFilter by lazy { SwipeDirectionFilter(requireContext()) }

    /**
     * BehaviorRelay keeps the latest value, so a host that subscribes late still gets the current
     * filter events; the streams are cast to Any so every relay here shares one type.
     */
    val eventsObservable = BehaviorRelay.create<Any>().bindRelayToFragmentLifecycle(this) { viewModel.competitionFilterEvents.cast(Any::class.java) }

    val selectionsObservable = BehaviorRelay.create<Any>().bindRelayToFragmentLifecycle(this) { viewModel.selectionEvents.cast(Any::class.java) }

    /**
     * PublishRelay, unlike the two above, does not replay, so error events emitted before a host
     * subscribes are not delivered to it.
     */
    val filteredEventsObservable = PublishRelay.create<Any>().bindRelayToFragmentLifecycle(this) { viewModel.errorEvents.cast(Any::class.java) }

    val gestureEventsObservable = PublishRelay.create<Any>().bindRelayToFragmentLifecycle(this) { swipeDirectionFilter.events.cast(Any::class.java) }

    /**
     * The host's stream is cast to CompetitionMarketFilter, so emitting any other type fails the
     * cast inside the view model's subscription.
     */
    fun bindMarketFilterSelectedRelay(marketFilterSelectedRelay: Observable<Any>) {
        marketFilterSelectedRelay.bindViewModelSetter(this) { viewModel.setFilterSource(marketFilterSelectedRelay.cast(CompetitionMarketFilter::class.java)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offerInjector.injectCompetitionEventsFilter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BackToTopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, rebinding the back-to-top button to the current list each time the
        // fragment returns to the foreground.
        binding.recyclerView.bindBackToTop(backToTopManager, this, binding.backToTop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is built from view-model callbacks, so item clicks flow back into the
        // view model and come out again as effects handled below.
        val controller = viewModel.createListCallbacks().createController()

        binding.recyclerView.apply {
            layoutManager = StickyHeaderLinearLayoutManager(requireContext())
            itemAnimator = ReuseItemAnimator()
            gestureDetector = swipeDirectionFilter
            setController(controller)
        }

        // A pull-to-refresh resets the filters instead of calling a separate reload; the spinner
        // then follows isRefreshing from the next state.
        binding.swipeRefresh.setOnRefreshListener { viewModel.resetFilters() }

        viewModel.observeViewStatesOnCompatFragment(this) { state ->
            val it = state as CompetitionEventFilterViewState
            controller.setData(it.eventViewStates)
            binding.swipeRefresh.isRefreshing = it.isRefreshing
        }

        viewModel.observeViewEffectsOnCompatFragment(this) {
            when (it) {
                is CompetitionListEvent.GoToMatchDetails -> {
                    navigator.openMatchDetails(
                        requireActivity(), it.eventId, it.competitionId, null, null, null
                    )
                }

                CompetitionListEvent.DisplaySuspendedOddsTooltip -> {
                    navigator.showSuspendedOddsInfo(requireActivity())
                }
            }
        }

        alriTorViewModel.observeViewStatesOnCompatFragment(this) {
            // Lifts the back-to-top button when the other panel is visible: 8dp margin when its
            // state is Hidden, otherwise the size of the other dimension resource.
            binding.backToTop.setBottomMargin(
                resources.getDimensionPixelSize(
                    if (it is AlriTorState.Hidden) R.dimen.sdk_margin_8dp
                    else DrawableIds.drawableIcon,
                )
            )
        }
    }

    companion object {

        fun newInstance(competitionId: Long, sportId: String? = null, marketId: String? = null):
            CompetitionEventsFilterFragment {
            return CompetitionEventsFilterFragment().apply {
                // Arguments carry only competitionId, with missionId and source set to null.
                arguments = CompetitionEventFilterViewModel.buildArguments(competitionId, missionId = null, source = null).toBundle()
            }
        }
    }
}
