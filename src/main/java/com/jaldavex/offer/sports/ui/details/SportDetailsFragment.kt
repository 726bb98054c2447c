/*
 * Shows one sport's details as a mission banner above a swipe-to-refresh list, with a back-to-top
 * button. SportDetailsViewModel drives the list and AlriTorViewModel sets the button's bottom
 * margin. Both view models are built lazily through a saved-state factory, and observers
 * registered in init force them once the host activity reaches ON_CREATE. onViewCreated feeds view
 * states into the list controller and sends one-shot effects to the navigator or the browser. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.jaldavex.offer.sports.ui.details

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnCompatFragment
import com.jaldavex.feature.alritor.ui.AlriTorState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.ui.banners.MissionBannerCallback
import com.jaldavex.offer.popular.ui.PopularNavigation
import com.jaldavex.offer.sports.ui.SportDetailsAction
import com.jaldavex.offer.sports.ui.SportsViewState
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.backtotop.bindBackToTop
import com.jaldavex.sdk.extension.openUrl
import com.jaldavex.sdk.extension.setBottomMargin
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.BaseActivity
import config.DimenResourceAlt
import app.binding2.MissionBannerRecyclerBinding
import app.errors2.reportThrowable
import app.injection.offerInjector
import lifecycle.FragmentState as PlayerState
import mission.filter.isSportIncluded
import resources.DimenIds
import com.jaldavex.sport.domain.models.PinnedCompetition

class SportDetailsFragment : BaseActivity() {
    lateinit var navigator: PopularNavigation
    lateinit var backToTopManager: BackToTopManager
    lateinit var viewModelFactory: SportDetailsViewModel.SportDetailsViewModelAssistedFactory
    lateinit var alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory
    /**
     * Non-null only while a view exists; the binding getter throws a NullPointerException if read
     * before onCreateView or after onDestroyView.
     */
    private var _binding: MissionBannerRecyclerBinding? = null
    private val binding: MissionBannerRecyclerBinding get() = _binding!!

    private val viewModelLazy = lazy {
        // If SportDetailsViewModel is an ActivityBaseViewModel, it is scoped to the activity and
        // seeded from the intent extras. Otherwise it is scoped to this object and seeded from its
        // arguments.
        val isActivityBaseViewModel = ActivityBaseViewModel::class.java.isAssignableFrom(SportDetailsViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityBaseViewModel) requireActivity() else this
        val args = (if (isActivityBaseViewModel) requireActivity().intent.extras else arguments)
        val viewModel = ViewModelProvider(
            owner as ViewModelStoreOwner,
            object : AbstractSavedStateViewModelFactory(this, args) {
                // Ignores key and modelClass. The SavedStateHandle it hands to the injected
                // factory carries the args chosen above as its defaults.
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    return viewModelFactory.create(handle) as T
                }
            }
        ).get(SportDetailsViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${SportDetailsViewModel::class.java}")
        if (viewModel is LifecycleObserver) {
            if (isActivityBaseViewModel) {
                owner.lifecycle.addObserver(viewModel as LifecycleObserver)
            } else {
                // For a non-activity-scoped model, every new view lifecycle owner gets the model
                // as an observer, so a recreated view re-attaches it to that view's lifecycle.
                viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(viewModel as LifecycleObserver)
                }
            }
        }
        viewModel
    }

    private val alriTorViewModelLazy = lazy {
        val isActivityBaseViewModel = ActivityBaseViewModel::class.java.isAssignableFrom(AlriTorViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityBaseViewModel) requireActivity() else this
        val args = (if (isActivityBaseViewModel) requireActivity().intent.extras else arguments)
        val viewModel = ViewModelProvider(
            owner as ViewModelStoreOwner,
            object : AbstractSavedStateViewModelFactory(this, args) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // The handle is not passed on, so the args only seed the saved state and never
                    // reach AlriTorViewModel.
                    return alriTorViewModelFactory.create() as T
                }
            }
        ).get(AlriTorViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${AlriTorViewModel::class.java}")
        if (viewModel is LifecycleObserver) {
            if (isActivityBaseViewModel) {
                owner.lifecycle.addObserver(viewModel as LifecycleObserver)
            } else {
                viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(viewModel as LifecycleObserver)
                }
            }
        }
        viewModel
    }

    private val viewModel: SportDetailsViewModel
        get() = viewModelLazy.value
    private val alriTorViewModel: AlriTorViewModel
        get() = alriTorViewModelLazy.value

    init {
        // Defers creating the view model until both this lifecycle and the activity's have reached
        // ON_CREATE. By then onCreate has run the injection the lazies depend on.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // Removing itself means only the first ON_CREATE is handled, even if the
                        // lifecycle later sees further events.
                        lifecycle.removeObserver(this)
                        val outerActivity = requireActivity()
                        // If the activity lifecycle is already created when this observer is
                        // added, LifecycleRegistry replays ON_CREATE to it at once, so the view
                        // model is built immediately.
                        outerActivity.lifecycle.addObserver(object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                when (event) {
                                    Lifecycle.Event.ON_CREATE -> {
                                        outerActivity.lifecycle.removeObserver(this)
                                        viewModelLazy.value
                                    }
                                    else -> {}
                                }
                            }
                        })
                    }
                    else -> {}
                }
            }
        })
        // Same two-stage deferral as above, for the AlriTor view model.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        lifecycle.removeObserver(this)
                        val outerActivity = requireActivity()
                        outerActivity.lifecycle.addObserver(object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                when (event) {
                                    Lifecycle.Event.ON_CREATE -> {
                                        outerActivity.lifecycle.removeObserver(this)
                                        alriTorViewModelLazy.value
                                    }
                                    else -> {}
                                }
                            }
                        })
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Injection must happen here. The lazies read viewModelFactory and alriTorViewModelFactory,
     * and reading them before injection throws on the unset lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offerInjector.injectSportDetails(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MissionBannerRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter before dropping the binding lets the RecyclerView release its
        // adapter while the view is torn down.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the back-to-top link is re-established each time the screen
        // returns to the foreground.
        binding.recyclerView.bindBackToTop(backToTopManager, this, binding.backToTopButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One controller per view. Later view states only call setData on it and never replace it.
        val controller = viewModel.createCallbacks().create()

        // region Top Banners
        binding.missionBanner.bind(
            object : MissionBannerCallback {
                // A mission is shown only if it includes this screen's sportId. The visibility
                // stream keeps just RESUME and PAUSE, so RESUME emits true, PAUSE emits false and
                // other states emit nothing.
                override fun shouldShow(mission: Mission) =
                    mission.isSportIncluded(viewModel.sportId)
            },
            viewModel.missionId,
            lifecycle()
                .filter { it == PlayerState.RESUME || it == PlayerState.PAUSE }
                .map { it == PlayerState.RESUME }
        )
        // endregion

        binding.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh only asks the view model to reload. The spinner is stopped by the
            // loadingVisible flag in the next emitted state, not here.
            viewModel.refresh()
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            setController(controller)
        }

        // Each state is cast to SportsViewState, so any other state type would throw a
        // ClassCastException here.
        viewModel.observeViewStatesOnCompatFragment(this) { state ->
            val it = state as SportsViewState
            // For example, a state with loadingVisible false and three items hides the spinner and
            // hands those three items to the controller.
            binding.swipeRefresh.isRefreshing = it.loadingVisible
            controller.setData(it.items)
        }

        // One-shot effects: the navigation actions go through the navigator with the hosting
        // activity. Close is passed to reportThrowable instead of closing anything. Both Turf
        // actions open their url the same way.
        viewModel.observeViewEffectsOnCompatFragment(this) {
            when (it) {
                is SportDetailsAction.ShowSportCategories -> navigator.goToTeam(requireActivity(), it.sportId)
                is SportDetailsAction.ShowCompetitionAction -> navigator.goToEvent(requireActivity(), it.competitionId)
                is SportDetailsAction.ShowPinnedAction -> navigator.goToPinnedCompetition(requireActivity(), it.pinnedCompetition)
                is SportDetailsAction.Close -> SportDetailsFragmentViewEffectException.reportThrowable()
                is SportDetailsAction.OpenTurfUrl -> requireActivity().openUrl(it.url)
                is SportDetailsAction.OpenTurfWithToken -> requireActivity().openUrl(it.url)
            }
        }

        alriTorViewModel.observeViewStatesOnCompatFragment(this) {
            // A Hidden AlriTor state uses the backToTopMargin dimension; every other state uses
            // defaultMargin. The pixel size is resolved on each emission.
            binding.backToTopButton.setBottomMargin(resources.getDimensionPixelSize(if (it is AlriTorState.Hidden) DimenResourceAlt.backToTopMargin else DimenIds.defaultMargin))
        }
    }

    companion object {
        /**
         * The arguments built here become the saved-state defaults read by the
         * SportDetailsViewModel factory when that model is not activity-scoped. A null missionId
         * is passed through unchanged.
         */
        fun newInstance(sportId: String, missionId: String?, pinnedCompetitions: List<PinnedCompetition>) =
            SportDetailsFragment().apply {
                arguments = SportDetailsViewModel.Companion.createArguments(sportId, missionId, pinnedCompetitions).toBundle()
            }
    }
}
