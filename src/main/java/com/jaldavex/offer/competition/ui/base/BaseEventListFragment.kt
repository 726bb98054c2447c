/*
 * Hosts a competition event list: it inflates the binding and wires a sticky-header recycler with
 * a paging scroll listener to a controller built by the view model. It then renders each incoming
 * view state onto the title, icons, filters and list. View effects from the view model either open
 * match details or show the suspended-odds info, and a second view model only adjusts the
 * back-to-top button's margin. The binding exists from onCreateView until onDestroyView, and every
 * view access in between goes through it. onResume binds the mission banner and back-to-top
 * behaviour, and onPause releases the banner's foreground.
 */
package com.jaldavex.offer.competition.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.BettingAnalyticsTracker
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnCompatFragment
import com.jaldavex.feature.alritor.ui.AlriTorState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.ui.banners.MissionBannerCallback
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.backtotop.bindBackToTop
import com.jaldavex.sdk.extension.setBottomMargin
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.navigation.BaseActivity
import config.DimenResourceAlt
import app.binding2.CompetitionBinding
import gesture.SwipeDirectionFilter
import io.reactivex.Observable
import lifecycle.FragmentState as PlayerState
import mission.filter.matchesSport
import match.MatchNavigator
import app.scroll.PagingScrollListener
import recycler.ReuseItemAnimator
import state.VisibilityState
import theme.R

abstract class BaseEventListFragment<T : BaseEventListViewModel> : BaseActivity() {

    abstract val navigator: MatchNavigator

    abstract val backToTopManager: BackToTopManager

    abstract val analyticsManager: BettingAnalyticsTracker

    /**
     * Created on first use, which must happen while a context is attached; it becomes the
     * recycler's gesture detector.
     */
    protected val viewHelper by lazy { SwipeDirectionFilter(requireContext()) }

    private var binding: CompetitionBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView nulls the
     * binding.
     */
    private val requireBinding get() = binding!!

    protected abstract val viewModel: BaseEventListViewModel

    protected abstract val alriTorViewModel: AlriTorViewModel

    protected abstract val lifecycleEvents: Observable<*>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = CompetitionBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Clears the list while the binding is still set, because once it is nulled below no view
        // can be reached.
        requireBinding.recyclerView.clear()
        this.binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Releases the banner's foreground on pause; onResume binds it again each time.
        requireBinding.missionBanner.clearBannerForeground()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireBinding.missionBanner.bind(
            object : MissionBannerCallback {
                // Only missions matching the list's sport id are shown.
                override fun shouldShow(mission: Mission) = mission.matchesSport(viewModel.listSportId)
            },
            viewModel.missionId,
            lifecycle().filter {
                it == PlayerState.RESUME || it == PlayerState.PAUSE
            }.map { it == PlayerState.RESUME }
        )

        requireBinding.recyclerView.bindBackToTop(
            backToTopManager, this, requireBinding.backToTop
        ) {
            // Runs as the back-to-top callback and asks the view model to refresh paging data.
            viewModel.refreshPagingData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One controller per view: it drives the recycler, maps scroll positions for paging and
        // receives each state's rows.
        val controller = viewModel.createCompetitionListController().createController()
        val linearLayoutManager = StickyHeaderLinearLayoutManager(requireContext())
        with(requireBinding.recyclerView) {
            layoutManager = linearLayoutManager
            itemAnimator = ReuseItemAnimator()
            gestureDetector = viewHelper
            val pagingScrollListener = PagingScrollListener(
                controller = viewModel.scrollController,
                layoutManager = linearLayoutManager,
                scrollMapper = controller,
                lastVisibleIndex = { linearLayoutManager.findFirstVisibleItemPosition() + it.childCount }
            )
            addOnScrollListener(pagingScrollListener)
            setController(controller)
        }

        requireBinding.filters.onFilterClicked = {
            viewModel.emitChipSelection(it)
        }

        // Only PlayerState values from lifecycleEvents reach the view model.
        viewModel.observeSwipeEvents(lifecycleEvents.ofType(PlayerState::class.java))
        viewModel.observeViewStatesOnCompatFragment(this) { state ->
            val viewState = state as BaseEventListViewState
            requireBinding.run {
                swipeRefresh.isRefreshing = viewState.isRefreshing
                controller.setData(viewState.eventViewStates)
                title.text = viewState.title
                headerImage.setImageResource(viewState.sportIconRes)
                headerImage.setVisible(viewState.sportIconVisible)

                // Visible shows the footer with its drawable; any other state hides it.
                when (val countryFlagViewState = viewState.countryFlagIconViewState) {
                    is VisibilityState.Visible -> {
                        footerImage.setVisible(true)
                        footerImage.setImageResource(countryFlagViewState.res)
                    }
                    else ->
                        footerImage.setVisible(false)
                }

                filters.setVisible(viewState.marketFiltersVisible)
                filters.filters = viewState.marketFilters
                filters.selectedTabIndex = viewState.selectedTabIndex
            }
        }

        viewModel.observeViewEffectsOnCompatFragment(this) { viewEffect ->
            when (viewEffect) {
                is CompetitionUiEvent.CompetitionGoToMatchDetails -> {
                    // Only the event id is passed; the other four arguments are null.
                    navigator.openMatchDetails(
                        requireActivity(),
                        viewEffect.eventId,
                        null,
                        null,
                        null,
                        null
                    )
                }
                is CompetitionUiEvent.CompetitionDisplaySuspendedOddsTooltip -> {
                    navigator.showSuspendedOddsInfo(
                        requireActivity()
                    )
                }
            }
        }

        alriTorViewModel.observeViewStatesOnCompatFragment(this) {
            // Hidden uses the back-to-top margin dimension; any other state uses the drawableIcon
            // dimension.
            requireBinding.backToTop.setBottomMargin(
                resources.getDimensionPixelSize(
                    when (it) {
                        is AlriTorState.Hidden -> DimenResourceAlt.backToTopBottomMargin
                        else -> R.dimen.drawableIcon
                    }
                )
            )
        }

        // Pull-to-refresh resets and reloads, while back-to-top only refreshes paging data.
        requireBinding.swipeRefresh.setOnRefreshListener { viewModel.resetAndReload() }
    }
}
