package com.jaldavex.offer.match.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MatchPageBinding
import app.injection.offerInjector
import app.message.transientmessage.showInNavigation
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnCompatFragment
import com.jaldavex.epoxy.ComposeEpoxyModel
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard.BetradarWidgetData
import com.jaldavex.feature.talbetix.ui.WidgetView
import com.jaldavex.feature.talbetix.ui.bottomsheet.WidgetBottomSheetDialogFragment
import com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingBottomSheet
import com.jaldavex.match.ui.market.controller.MatchListController
import com.jaldavex.match.ui.market.model.MatchListEvent
import com.jaldavex.match.ui.market.multichancescorer.MultiChanceScorerBottomSheet
import com.jaldavex.match.ui.market.selector.MarketSelectorBottomSheet
import com.jaldavex.offer.match.data.api.MatchDataSource
import com.jaldavex.offer.match.data.api.MatchDetailsDataSourceSelector
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.domain.match.MatchPreloadedData
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.sdk.navigation.BaseActivity
import com.jaldavex.streaming.orientation.OrientationViewModel
import com.jaldavex.streaming.pip.PictureInPictureStreamingActivity
import com.jaldavex.streaming.ui.StreamingAction
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.launch
import match.MatchNavigator
import offer.market.viewstate.toViewState

/**
 * The match page: header (scoreboard, streaming) over the market list of one event. Its view
 * models read the event id and the preloaded data from the arguments written by [newInstance].
 */
class MatchFragment : BaseActivity() {

    @Inject
    lateinit var backToTopManager: BackToTopManager

    @Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    lateinit var matchEventDataSourceFactory: MatchDetailsDataSourceSelector

    @Inject
    lateinit var matchHeaderViewModelFactory: MatchHeaderViewModel.MatchHeaderCallbacks

    @Inject
    lateinit var matchNavigator: MatchNavigator

    @Inject
    lateinit var orientationViewModelFactory: OrientationViewModel.OrientationViewModelFactory

    @Inject
    lateinit var viewModelFactory: MatchFragmentViewModel.Factory

    // Guess: the match page header is a second-level one with a back icon, balance and user on.
    val toolbarState = JaldavexToolbarConfiguration(
        level = JaldavexToolbarConfiguration.ToolbarLevel.Level2,
        icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
        balanceState = JaldavexToolbarConfiguration.ElementState.ENABLED,
        userState = JaldavexToolbarConfiguration.ElementState.ENABLED,
        myBetsState = JaldavexToolbarConfiguration.ElementState.ENABLED
    )

    private val viewModel: MatchFragmentViewModel by lazy(MatchFragmentViewModelProvider(this, this))

    private val matchHeaderViewModel: MatchHeaderViewModel by lazy(HeaderViewModelProvider(this, this))

    val mainHeaderViewModel: MainHeaderViewModel by lazy(MainHeaderViewModelProvider(this, this))

    val orientationViewModel: OrientationViewModel by lazy(OrientationViewModelProvider(this, this))

    private var binding: MatchPageBinding? = null

    private lateinit var dataSource: MatchDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        offerInjector.injectMatch(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = MatchPageBinding.inflate(inflater, container, false).also {
        binding = it
        // One data source for the page: the markets and the header read the same match. The stream's hot bets
        // start once the container shows, which can be as soon as the view is added: they get it before.
        dataSource = matchEventDataSourceFactory.select(requireArguments().getLong(EVENT_ID))
        it.streamingContainer.setup(dataSource)
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        viewModel.setMatchDataSource(dataSource)
        matchHeaderViewModel.setMatchUpdates(dataSource)
        // The markets' list, the scoreboard and the stream's actions (its PiP button hands the stream on).
        val controller = viewModel.createListController().build()
        binding.recyclerView.setController(controller)
        // The list's scrolls close the scorer sheet; one the user drags or flings selects the chip of the banners on top.
        val listEvents = PublishRelay.create<MatchListEvent>()
        viewModel.setMarketEvents(listEvents)
        // The banner rows' positions, read once per model build rather than on every scroll.
        var banners = listOf<Pair<Int, String>>()
        controller.addModelBuildListener {
            banners = controller.adapter.copyOfModels.mapIndexedNotNull { position, model ->
                (model as? ComposeEpoxyModel)?.getTag(MatchListController.BANNER_EPOXY_ITEM_KEY)?.let { position to it.toString() }
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listEvents.accept(MatchListEvent.Scrolled)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visible = layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
                viewModel.onBannersScrolled(banners.map { it.first }.filter { it in visible }, banners,
                    recyclerView.canScrollVertically(1), recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
            }
        })
        viewModel.observeViewStatesOnCompatFragment(this) { state ->
            state as MatchFragmentViewState
            controller.setData(state.items)
            binding.tabsView.setViewState(state.tabs)
            binding.chipsGroup.setViewState(state.chipsGroup)
            binding.chipsGroup.isVisible = state.chipsGroup.filtersVisible
            // The empty view (no markets) and the end of a pull's refresh.
            val emptyView = state.emptyViewViewState?.toViewState()
            emptyView?.let(binding.emptyView::setViewState)
            binding.emptyView.isVisible = state.emptyViewVisible && emptyView != null
            if (state.isLoaded) binding.swipeRefresh.isRefreshing = false
        }
        binding.swipeRefresh.setOnRefreshListener { viewModel.refreshMarkets() }
        // The header's buttons and segmented control, the banner's competition, the tabs and the chips hand their clicks on.
        matchHeaderViewModel.bindHeaderEvents(binding.headerButtons.buttonsClickRelay)
        matchHeaderViewModel.bindAnimatedScoreboardEvents(binding.scoreboard.eventsRelay)
        binding.segmentedControl.onSegmentedControlClick = SegmentedControlClickHandler(matchHeaderViewModel)
        viewModel.setEventRelay(binding.scoreboardBanner.competitionClickRelay)
        viewModel.setSelectedCategories(binding.tabsView.selectedIdsRelay)
        @Suppress("UNCHECKED_CAST")
        viewModel.setSelectedIds(binding.chipsGroup.selectedSubCategoryRelay as Observable<List<String>>)
        @Suppress("UNCHECKED_CAST")
        matchHeaderViewModel.bindStreamingEvents(binding.streamingContainer.matchStreamingViewEventRelay as Observable<StreamingAction>)
        viewLifecycleOwner.lifecycleScope.launch {
            matchHeaderViewModel.viewStateFlow.collect { state ->
                binding.scoreboardView.state = state.scoreboardViewState
                bindHeader(binding, state)
                StreamingOrientationAction(state, binding, this@MatchFragment).invoke()
            }
        }
        // The sheets the view models ask for, over this page (the scorer sheet reads this page's view model).
        viewModel.observeViewEffectsOnCompatFragment(this) { effect ->
            when (effect) {
                is MatchPageUiEvent.DisplayMultiChanceScorerBottomSheet -> MultiChanceScorerBottomSheet
                    .newInstance(effect.marketId, effect.marketName, effect.countPlayersToSelect)
                    .show(childFragmentManager, MultiChanceScorerBottomSheet.TAG)
                MatchPageUiEvent.DismissMultiChanceScorerBottomSheet ->
                    (childFragmentManager.findFragmentByTag(MultiChanceScorerBottomSheet.TAG) as? DialogFragment)?.dismissSafely()
                is MatchPageUiEvent.DisplayMarketSelector -> MarketSelectorBottomSheet
                    .newInstance(effect.market, effect.marketSelectedId).show(childFragmentManager, MarketSelectorBottomSheet.TAG)
                // A market banner's icons explain themselves (cash-out, multiplus, MyCombi, the market type).
                MatchPageUiEvent.DisplayCashoutTooltip -> matchNavigator.showCashoutInfo(requireActivity())
                MatchPageUiEvent.DisplayMultiplusTooltip -> matchNavigator.showMultiplusInfo(requireActivity())
                MatchPageUiEvent.DisplayInformationTooltip -> matchNavigator.showSportInfo(requireActivity())
                is MatchPageUiEvent.DisplayMarketDescriptionTooltip -> matchNavigator.showMarketTypeInfo(requireActivity(), effect.title, effect.content)
                is MatchPageUiEvent.GoToCompetition -> viewModel.getViewState().event.let { event ->
                    matchNavigator.openCompetition(requireActivity(), effect.competitionId, event?.sport?.name, event?.competitionName)
                }
                // The MyCombi tab opens BetBuilder, or says why it can't (the slip's MyCombi error).
                is MatchPageUiEvent.DisplayBetBuilder -> matchNavigator.openBetBuilder(requireContext(), effect.eventId)
                is MatchPageUiEvent.DisplayBetBuilderErrorTooltip -> showInNavigation(effect.transientAppMessage)
                MatchPageUiEvent.ScrollToTop -> binding.recyclerView.scrollToPosition(0)
                // A chip scrolls the list to its sub-category's header (the first row tagged with its id).
                is MatchPageUiEvent.ScrollToSubCategory -> viewModel.getViewState().event?.subCategories?.getOrNull(effect.subCategoryIndex)?.let { subCategory ->
                    val position = controller.adapter.copyOfModels.indexOfFirst {
                        (it as? ComposeEpoxyModel)?.getTag(MatchListController.SUBCATEGORY_EPOXY_ITEM_KEY) == subCategory.id
                    }
                    if (position >= 0) (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                }
                else -> Unit
            }
        }
        matchHeaderViewModel.observeViewEffectsOnCompatFragment(this) { effect ->
            if (effect is MatchHeaderEvent.ShowSuperSubTooltip) {
                SuperSubOnboardingBottomSheet.newInstance(effect.superSubDuration).show(childFragmentManager, "SuperSubOnboardingBottomSheet")
            } else if (effect is MatchHeaderEvent.OpenStreaming) {
                startActivity(PictureInPictureStreamingActivity.createIntent(requireContext(), effect.competitionId, effect.eventId))
            } else if (effect is MatchHeaderEvent.ShowStatisticsLoading) {
                // The stream's fullscreen control (its ReloadAction): the page turns to landscape, full screen.
                orientationViewModel.setForced(true)
            } else if (effect is MatchHeaderEvent.ShowStreamingLoading || effect is MatchHeaderEvent.RetryStreaming) {
                // The header switched to the stream (Live tv), or its failure message's retry, or the stream's close in
                // landscape (its CloseAction, which leaves fullscreen): the container fetches the match's stream and hands it to its player.
                if (effect is MatchHeaderEvent.ShowStreamingLoading) orientationViewModel.setForced(false)
                binding.streamingContainer.setupMatchStreaming(requireArguments().getLong(EVENT_ID))
            } else if (effect is MatchHeaderEvent.ShowTransientMessage) {
                showInNavigation(effect.message)
            } else if (effect is MatchHeaderEvent.OpenWidget) {
                // A header button's widget (statistics, standings, lineups, players) in the widget sheet.
                val widget = WidgetView(requireContext()).apply { updateConfiguration(effect.widgetConfiguration) }
                WidgetBottomSheetDialogFragment.newInstance(resources.displayMetrics.heightPixels).apply { contentView = widget }
                    .show(childFragmentManager, "WidgetBottomSheetDialogFragment")
            } else if (effect is MatchHeaderEvent.LoadAnimatedScoreboard) {
                binding.scoreboard.updateWidgetData(BetradarWidgetData(effect.betradarId, effect.eventType, effect.betradarSportId))
            } else if (effect is MatchHeaderEvent.LoginRequired) {
                matchNavigator.openLogin(requireContext())
            } else if (effect is MatchHeaderEvent.ScrollToTop) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    // The header's parts as its view model shows them.
    private fun bindHeader(binding: MatchPageBinding, state: MatchHeaderViewState) {
        binding.headerButtons.viewState = state.buttonsViewState
        binding.headerButtons.isVisible = state.buttonsVisible
        binding.scoreboardBanner.isVisible = state.scoreboardBannerVisible
        state.scoreboardBannerViewState?.let(binding.scoreboardBanner::setViewState)
        binding.goalScorerHeader.setViewState(state.goalScorerViewState)
        binding.goalScorerHeader.isVisible = state.goalScorerVisible
        binding.scoreboardAction.state = state.scoreboardActionViewState
        binding.scoreboardAction.isVisible = state.scoreboardActionVisible
        binding.streamingContainer.isVisible = state.steamingContainerVisible
        binding.scoreboard.isVisible = state.isAnimatedScoreboardLaunched
        binding.segmentedControl.state = state.streamingSegmentedControlViewState
        binding.segmentedControl.visible = state.streamingSegmentedControlVisible
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val EVENT_ID = "eventId"

        @JvmStatic
        fun newInstance(
            matchId: Long,
            missionId: String? = null,
            trackerDetails: String? = null,
            matchPreloadData: MatchPreloadedData? = null
        ): MatchFragment = MatchFragment().apply {
            arguments = bundleOf(
                EVENT_ID to matchId,
                "missionId" to missionId,
                "trackerDetails" to trackerDetails,
                "preloadedData" to matchPreloadData
            )
        }
    }
}
