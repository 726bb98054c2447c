/*
 * Runs a competition screen whose binding holds a two-tab header, a pager of child screens, two
 * chip filter rows, a motion refresh layout and a mission banner, all driven by
 * CompetitionViewModel. Child screens feed the view model through relays wired as each child
 * attaches, and the view model answers with view states drawn by updateView and one-off effects
 * handled by applyViewEffect. The view model is created lazily once the host activity reaches
 * ON_CREATE. The binding exists only between onCreateView and onDestroyView, and a WidgetView
 * built for a bottom-sheet effect waits in a field until the sheet attaches and takes it as
 * content.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.binding2.CompetitionFiltersBinding
import app.competition.info.CompetitionInfo
import com.jaldavex.sdk.rx.Optional
import gesture.SwipeDirection as GestureDirection
import imgarena.ArenaImageInfo
import app.imaging.DrawableRequestOptions
import app.injection.offerInjector
import resources.Strings
import app.theme.ThemeController
import ids.IdResources
import lifecycle.FragmentState as PlayerState
import mission.filter.matchesLeague
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.diff.applyOnTagChange
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnCompatFragment
import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.feature.talbetix.ui.WidgetView
import com.jaldavex.feature.talbetix.ui.bottomsheet.BottomSheetAction
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.ui.banners.MissionBannerCallback
import com.jaldavex.offer.competition.ui.filters.TabbedFiltersView
import com.jaldavex.offer.competition.ui.regularcompetition.events.CompetitionEventsFilterFragment
import com.jaldavex.offer.competition.ui.regularcompetition.outrights.CompetitionOutrightFragment
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.CompetitionAction as CompetitionViewEffect
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.CompetitionViewModel
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.CompetitionViewState
import com.jaldavex.sdk.extension.isDarkMode
import com.jaldavex.sdk.extension.removeFromParent
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.extension.showFragmentInParent
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.navigation.BaseActivity
import com.jaldavex.sport.ui.competition.DisplayHeaderView
import com.bumptech.glide.Glide

class CompetitionFragment : BaseActivity() {

    /**
     * No code here assigns these; the lazy viewModel reads viewModelFactory inside its factory, so
     * reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var featureFlags: FeatureFlipManager
    lateinit var viewModelFactory: CompetitionViewModel.CompetitionViewModelFactory

    /**
     * Holds the view built for the latest DisplayBottomSheetWidget effect until the bottom sheet
     * attaches; onDestroyView destroys and clears it.
     */
    private var widgetView: WidgetView? = null
    /**
     * Non-null only between onCreateView and onDestroyView; read through the binding getter, which
     * throws outside that window.
     */
    private var _binding: CompetitionFiltersBinding? = null

    // Activity-scoped view models live in the activity's store, the others in this fragment's store.
    private val viewModel: CompetitionViewModel by lazy {
        // Depends only on CompetitionViewModel's type, so every instance of this screen takes the
        // same branch.
        val isActivityViewModel = ActivityBaseViewModel::class.java.isAssignableFrom(CompetitionViewModel::class.java)
        var lifecycleOwner: LifecycleOwner = this
        var storeOwner: ViewModelStoreOwner = this
        if (isActivityViewModel) {
            val activity = requireActivity()
            lifecycleOwner = activity
            storeOwner = activity
        }
        // The fragment path reads the bundle built in newInstance(), so the SavedStateHandle starts
        // with competitionId, missionId and source.
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // Ignores key and modelClass and always delegates to viewModelFactory, passing a
        // SavedStateHandle seeded from defaultArgs.
        val factory = object : AbstractSavedStateViewModelFactory(this@CompetitionFragment, defaultArgs) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        // The provider returns the instance already in the chosen store if there is one, so the
        // factory runs only on first creation.
        val providedViewModel: ViewModel = ViewModelProvider(storeOwner, factory).get(CompetitionViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: " + CompetitionViewModel::class.java)
        if (providedViewModel is LifecycleObserver) {
            if (isActivityViewModel) {
                lifecycleOwner.lifecycle.addObserver(providedViewModel)
            } else {
                // In the fragment-scoped case the observer is added to each new view lifecycle, so
                // the view model follows view creation and destruction rather than the fragment's
                // own lifecycle.
                viewLifecycleOwnerLiveData.observe(this) { owner ->
                    owner.lifecycle.addObserver(providedViewModel)
                }
            }
        }
        providedViewModel as CompetitionViewModel
    }

    init {
        // A one-shot chain: on this fragment's ON_CREATE the observer removes itself and waits for
        // the activity's ON_CREATE, then reads viewModel. Each observer removes itself, so
        // creation is triggered once, and by then the fragment is attached, so requireActivity
        // returns the host.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Accessing the lazy property creates the ViewModel.
                                viewModel
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Close shows an error and goes back, OnItemSelectedChange syncs header and pager,
     * DisplayBottomSheetWidget builds and shows the widget sheet, TransitionMotionLayoutToStart
     * rewinds the refresh layout; any other effect is ignored.
     */
    private fun applyViewEffect(viewEffect: CompetitionViewEffect) {
        when (viewEffect) {
            is CompetitionViewEffect.Close -> showErrorAndGoBack()
            is CompetitionViewEffect.OnItemSelectedChange -> updateHeaderSelection(viewEffect.displayHeaderViewItem)
            is CompetitionViewEffect.DisplayBottomSheetWidget -> {
                val context = requireContext()
                val view = WidgetView(context)
                (viewEffect.configuration as? ThemeController)?.also {
                    it.setDark(context.isDarkMode)
                }
                view.updateConfiguration(viewEffect.configuration)
                // Stored before the sheet is shown because onChildFragmentAttached hands
                // widgetView to the sheet when it attaches.
                widgetView = view
                CompetitionFilterBottomSheetFragment.newInstance().showFragmentInParent(this, "CompetitionRankingBottomSheetDialogFragment")
            }
            is CompetitionViewEffect.TransitionMotionLayoutToStart -> binding.refreshLayout.transitionToStart()
            else -> Unit
        }
    }

    private fun showErrorAndGoBack() {
        Toast.makeText(context, Strings.errorMessage, Toast.LENGTH_LONG).show()
        requireActivity().onBackPressed()
    }

    private val binding: CompetitionFiltersBinding
        get() = _binding!!

    /**
     * The events page uses only the primary filter row; the secondary row is hidden first.
     */
    private fun updateEventFilters(visible: Boolean, filters: List<ChipViewState>, selectedTabIndex: Int) {
        binding.secondaryFilters.setVisible(false)
        updateFilterView(binding.filters, visible, filters, selectedTabIndex)
    }

    private fun updateFilterView(view: TabbedFiltersView, visible: Boolean, filters: List<ChipViewState>, selectedTabIndex: Int) {
        // Shown only when both conditions hold: visible true with an empty list gives hidden.
        // Filters and tab index are still assigned while hidden.
        val isVisible = filters.isNotEmpty() && visible
        // The container is shared by both rows, so the current page alone decides its visibility.
        binding.container.setVisible(isVisible)
        view.setVisible(isVisible)
        view.filters = filters
        view.selectedTabIndex = selectedTabIndex
    }

    private fun updateOutrightFilters(visible: Boolean, filters: List<ChipViewState>, selectedTabIndex: Int) {
        binding.filters.setVisible(false)
        updateFilterView(binding.secondaryFilters, visible, filters, selectedTabIndex)
    }

    /**
     * FIRST_ITEM moves the pager to page 0 and SECOND_ITEM to page 1, without animation; any other
     * value only updates the header.
     */
    private fun updateHeaderSelection(displayHeaderViewItem: DisplayHeaderView.DisplayHeaderViewItem) {
        binding.header.setItemSelected(displayHeaderViewItem)
        when (displayHeaderViewItem) {
            DisplayHeaderView.DisplayHeaderViewItem.FIRST_ITEM -> binding.viewPager.setCurrentItem(0, false)
            DisplayHeaderView.DisplayHeaderViewItem.SECOND_ITEM -> binding.viewPager.setCurrentItem(1, false)
            else -> {
            }
        }
    }

    private fun updateView(viewState: CompetitionViewState) {
        val binding = binding
        binding.title.text = viewState.title
        binding.actionButton.setVisible(viewState.statsButtonVisibility)
        binding.actionButton.isEnabled = viewState.statsButtonIsEnable
        binding.footerImage.setImageResource(viewState.sportIconRes)
        binding.footerImage.setVisible(viewState.sportIconVisible)
        // With logoVisible, Glide loads logoUrl into headerImage; otherwise the country flag
        // resource is shown and no remote load is made.
        if (viewState.logoVisible) {
            Glide.with(this)
                .load(viewState.logoUrl)
                .transition(DrawableRequestOptions.createDefault())
                .into(binding.headerImage)
        } else {
            binding.headerImage.setImageResource(viewState.countryFlagRes)
        }

        // Only the current page's filter row is updated; for any other page value neither row nor
        // the container changes.
        when (viewState.currentPage) {
            DisplayHeaderView.DisplayHeaderViewItem.FIRST_ITEM ->
                updateEventFilters(
                    viewState.marketsFilterVisible,
                    viewState.marketsFilter,
                    viewState.selectedMarketTabIndex,
                )
            DisplayHeaderView.DisplayHeaderViewItem.SECOND_ITEM ->
                updateOutrightFilters(
                    viewState.outrightsFilterVisible,
                    viewState.outrightsFilter,
                    viewState.selectedOutrightTabIndex,
                )
            else -> Unit
        }

        binding.header.setVisible(viewState.showHeaderTabs)

        // The layout description is reloaded through applyOnTagChange, keyed by
        // IdResources.layoutBehaviorTag on the header with layoutBehaviorRes as the value.
        binding.header.applyOnTagChange(IdResources.layoutBehaviorTag, viewState.layoutBehaviorRes) {
            binding.refreshLayout.loadLayoutDescription(viewState.layoutBehaviorRes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first in onCreate, ahead of the fragment's ON_CREATE event that leads to
        // viewModel being read.
        offerInjector.injectCompetition(this)
        super.onCreate(savedInstanceState)
        // Every child attached to childFragmentManager, pager pages and the bottom sheet alike, is
        // wired through onChildFragmentAttached.
        childFragmentManager.addFragmentOnAttachListener(::onChildFragmentAttached)
    }

    private fun onChildFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment) {
        when (fragment) {
            is CompetitionOutrightFragment -> {
                // RxJava cast throws ClassCastException when an emitted item is not of the target
                // type, while ofType drops such items instead.
                viewModel.bindOutrightRelays(fragment.filterEvents.cast(CompetitionInfo::class.java), fragment.actionEvents.ofType(Throwable::class.java))
                fragment.bindMarketFilterRelay(viewModel.outrightFilterStream.cast(Any::class.java))
                viewModel.bindOutrightFilterSwipes(fragment.swipeEvents.cast(GestureDirection::class.java))
            }
            is CompetitionEventsFilterFragment -> {
                viewModel.bindEventRelays(
                    fragment.eventsObservable.cast(CompetitionInfo::class.java),
                    fragment.selectionsObservable.map { it as Optional<ArenaImageInfo> },
                    fragment.filteredEventsObservable.cast(Throwable::class.java),
                )
                fragment.bindMarketFilterSelectedRelay(viewModel.eventFilterStream.cast(Any::class.java))
                viewModel.bindEventFilterSwipes(fragment.gestureEventsObservable.cast(GestureDirection::class.java))
            }
            is CompetitionFilterBottomSheetFragment -> {
                // Only Dismiss actions reach scrollToTopConsumer; other sheet actions are ignored.
                fragment.detachBoundEvents.subscribe {
                    if (it is BottomSheetAction.Dismiss) {
                        viewModel.scrollToTopConsumer.accept(Unit)
                    }
                }
                // Detached from any previous parent first, since a view can have one parent; if no
                // widget effect has run, contentView is set to null.
                widgetView?.removeFromParent()
                fragment.contentView = widgetView
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the returned root is attached by the fragment machinery.
        _binding = CompetitionFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The widget is released with the view so no view outlives it; after this the binding
        // getter throws until the next onCreateView.
        widgetView?.destroy()
        widgetView = null
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with bind in onResume, so the banner foreground is cleared each time the screen
        // pauses.
        binding.missionBanner.clearBannerForeground()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The banner shows only missions whose league matches competitionId; the state stream maps
        // RESUME to true and PAUSE to false and drops every other state.
        binding.missionBanner.bind(
            object : MissionBannerCallback {
                override fun shouldShow(mission: Mission): Boolean {
                    return mission.matchesLeague(viewModel.competitionId)
                }
            },
            viewModel.missionId,
            lifecycle().filter { it == PlayerState.RESUME || it == PlayerState.PAUSE }
                .map { it == PlayerState.RESUME },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Building the adapter reads viewModel, and the pager gets the competition id, an empty
        // string, missionId and source.
        binding.viewPager.adapter = CompetitionPagerAdapter(
            childFragmentManager,
            viewModel.competitionId,
            "",
            viewModel.missionId,
            viewModel.source,
        )
        // Page 0 and FIRST_ITEM are set before selectedItemRelay is bound, so header and pager
        // start aligned.
        binding.viewPager.setCurrentItem(0)
        binding.header.setItemSelected(DisplayHeaderView.DisplayHeaderViewItem.FIRST_ITEM)
        viewModel.bindSelectedItem(binding.header.selectedItemRelay)
        binding.filters.onFilterClicked = viewModel::selectEventChip
        binding.secondaryFilters.onFilterClicked = viewModel::selectOutrightChip
        binding.actionButton.onClick = viewModel::openDetails
        // State and effect observers are registered last, after every click handler is in place,
        // so the first rendered state finds a fully wired view.
        viewModel.observeViewStatesOnCompatFragment(this) { updateView(it as CompetitionViewState) }
        viewModel.observeViewEffectsOnCompatFragment(this) { applyViewEffect(it as CompetitionViewEffect) }
    }

    companion object {
        @Suppress("LongParameterList")
        fun newInstance(
            competitionId: Long,
            missionId: String?,
            trackerDetails: String?,
        ): CompetitionFragment {
            // The bundle built here is what the fragment-scoped view model reads as its default
            // arguments.
            return CompetitionFragment().apply {
                arguments = CompetitionViewModel.buildArguments(
                    competitionId,
                    missionId,
                    trackerDetails,
                ).toBundle()
            }
        }
    }
}
