/*
 * Shows a sports list in a RecyclerView whose controller is built from SportsViewModel callbacks,
 * with swipe-to-refresh asking that view model to reload. Its view states drive the refresh
 * spinner and the controller's items, and its view effects become navigation calls or opened URLs.
 * A scroll offset, accumulated from scroll events, is sent to the header view model as a fraction,
 * saved across recreation, and reset at the list top or by back-to-top. The view model delegates
 * call the lateinit factories, so they must not be read before onCreate injects this fragment.
 */
package com.jaldavex.offer.sports.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnCompatFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.feature.alritor.ui.AlriTorState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.offer.popular.ui.PopularNavigation
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.backtotop.bindBackToTop
import com.jaldavex.sdk.extension.setBottomMargin
import com.jaldavex.sdk.extension.openUrl
import com.jaldavex.sdk.navigation.BaseFragment
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarDimens
import com.jaldavex.toolbar.resourceToFraction
import app.binding2.BackToTopRecyclerBinding
import config.DimenResourceAlt
import resources.DimenIds
import app.injection.offerInjector
import javax.inject.Inject
import app.errors2.reportThrowable

class SportsFragment : BaseFragment() {

    private val sportsViewModelProvider: SportsViewModel by viewModel { viewModelFactory.create() }

    private val mainHeaderViewModelProvider: MainHeaderViewModel by viewModel {
        mainHeaderViewModelFactory.create(JaldavexToolbarConfiguration())
    }

    private val alriTorViewModelProvider: AlriTorViewModel by viewModel {
        alriTorViewModelFactory.create()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! use assumes it runs
     * inside that window.
     */
    private var binding: BackToTopRecyclerBinding? = null

    @Inject
    lateinit var viewModelFactory: SportsViewModel.SportsViewModelFactory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory

    @Inject
    lateinit var navigator: PopularNavigation

    @Inject
    lateinit var backToTopManager: BackToTopManager

    /**
     * Resolved lazily on first use in onViewCreated, so a context must be attached by then.
     */
    private val headerHeight: Int by lazy {
        requireContext().resources.getDimensionPixelSize(ToolbarDimens.mainHeaderHeight)
    }
    private val toolbarHeight: Int by lazy {
        requireContext().resources
            .getDimensionPixelSize(ToolbarDimens.toolbarPadding)
    }

    /**
     * Every assignment, including a reset to zero, is converted by resourceToFraction and pushed
     * to the header view model, so it needs an attached context.
     */
    private var scrollOffset = 0
        set(value) {
            field = value
            mainHeaderViewModelProvider.setHeaderHeight(
                requireContext().resourceToFraction(
                    value
                )
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offerInjector.injectSports(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BackToTopRecyclerBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }.root
    }

    override fun onDestroyView() {
        // The recycler is cleared and its adapter detached while the binding still exists, before
        // the reference is dropped.
        binding!!.recyclerView.run {
            clear()
            adapter = null
        }
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Rebound on every resume; pressing back-to-top zeroes the offset, which through the
        // setter also resets the header.
        binding!!.recyclerView.bindBackToTop(
            backToTopManager,
            this,
            binding!!.backToTopButton
        ) { scrollOffset = 0 }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read back in onViewCreated.
        outState.putInt("scrollY", scrollOffset)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One controller per view, captured by the state observer below, which feeds it each new
        // item list.
        val controller = sportsViewModelProvider.createCallbacks().create()

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            setController(controller)
            // With no item animator, data updates are applied without change animations.
            itemAnimator = null
        }

        binding!!.swipeRefresh.setOnRefreshListener { refreshSports() }
        binding!!.swipeRefresh.setProgressViewOffset(true, headerHeight, headerHeight + toolbarHeight)

        // A restored offset goes through the setter, so the header is set before any scrolling
        // happens.
        savedInstanceState?.let {
            scrollOffset = it.getInt("scrollY", 0)
        }
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: three scroll events of dy 40 away from the top give 120; scrolling back
                // up adds negative dy until item 0 is visible, which forces 0.
                val linearLayout = recyclerView.layoutManager as LinearLayoutManager
                // Back at the top of the list: the accumulated offset starts again from zero
                if (linearLayout.findFirstVisibleItemPosition() == 0) scrollOffset = 0
                else scrollOffset += dy
            }
        })

        sportsViewModelProvider.observeViewEffectsOnCompatFragment(this) {
            // Close is not navigated but reported as a throwable; both Turf actions open their URL
            // the same way.
            when (it) {
                is SportDetailsAction.ShowSportCategories -> navigator.goToCompetition(
                    requireActivity(),
                    it.sportId,
                    null,
                    it.pinnedCompetitions
                )
                is SportDetailsAction.ShowPinnedAction -> navigator.goToPinnedCompetition(
                    requireActivity(),
                    it.pinnedCompetition
                )
                is SportDetailsAction.ShowCompetitionAction -> navigator.goToEvent(
                    requireActivity(),
                    it.competitionId
                )
                is SportDetailsAction.Close -> SportsFragmentViewEffectException.reportThrowable()
                is SportDetailsAction.OpenTurfUrl -> requireActivity().openUrl(it.url)
                is SportDetailsAction.OpenTurfWithToken -> requireActivity().openUrl(it.url)
            }
        }

        // The state is cast unchecked; any other state type throws a ClassCastException here.
        sportsViewModelProvider.observeViewStatesOnCompatFragment(this) { state ->
            val it = state as SportsViewState
            binding!!.swipeRefresh.isRefreshing = it.loadingVisible
            controller.setData(it.items)
        }

        // Only the Hidden state uses the alternative back-to-top margin; every other state uses
        // the default margin.
        alriTorViewModelProvider.observeViewStatesOnCompatFragment(this) {
            binding!!.backToTopButton.setBottomMargin(
                resources.getDimensionPixelSize(
                    when (it) {
                        is AlriTorState.Hidden -> DimenResourceAlt.backToTopMargin
                        else -> DimenIds.defaultMargin
                    }
                )
            )
        }
    }

    /**
     * Swipe-to-refresh calls this; the spinner stops when a later view state reports
     * loadingVisible as false.
     */
    private fun refreshSports() = sportsViewModelProvider.refresh()

    companion object {
        // Takes no arguments, so the fragment carries no launch bundle.
        fun create() = SportsFragment()
    }
}
