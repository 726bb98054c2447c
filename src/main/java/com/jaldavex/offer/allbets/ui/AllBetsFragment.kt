/*
 * Hosts the all-bets screen: a Compose view draws AllBetsComponent from a lazily built view model,
 * and one-off UI actions emitted by that model become navigator calls. The model comes from the
 * injected ActionHandler, which is only filled in onCreate, so the first read of viewModel must
 * come after injection. An init-time observer forces that read once both this lifecycle and the
 * activity's lifecycle have reached ON_CREATE.
 */
package com.jaldavex.offer.allbets.ui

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
import app.injection.offerInjector
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.sdk.navigation.BaseActivity
import javax.inject.Inject
import match.MatchNavigator

/**
 * A [BaseActivity] subclass displaying all bets.
 * Create it with [newInstance].
 */
class AllBetsFragment : BaseActivity() {
    @Inject
    lateinit var navigator: MatchNavigator

    /**
     * Built once, on first access. The check is on the class itself, so its result is fixed per
     * build. When true, the model lives in the activity's store and seeds its saved state from the
     * activity intent extras; otherwise it uses this owner and its arguments.
     */
    private val viewModel: AllBetsViewModel by lazy {
        // View models extending ActivityBaseViewModel are scoped to the host activity
        val isActivityViewModel =
            ActivityBaseViewModel::class.java.isAssignableFrom(AllBetsViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // Ignores the key, class and SavedStateHandle it is given and returns a new model from the
        // injected ActionHandler. The unchecked cast holds because the provider only requests
        // AllBetsViewModel here.
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        val model: ViewModel =
            ViewModelProvider(owner as ViewModelStoreOwner, factory)[AllBetsViewModel::class.java]
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${AllBetsViewModel::class.java}")
        if (model is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(model)
            } else {
                // The observer is added to each view lifecycle the LiveData emits, so a recreated
                // view registers it again on its new lifecycle.
                viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(model)
                }
            }
        }
        model as AllBetsViewModel
    }

    init {
        // Creates the view model as soon as the host activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    // Adding an observer to a lifecycle that is already past CREATED replays
                    // ON_CREATE at once, so the model is still created when the activity was
                    // already up.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading the lazy property is what creates the model. Both
                                // observers remove themselves, so this runs at most once.
                                viewModel
                            }
                        }
                    })
                }
            }
        })
    }

    @Inject
    lateinit var viewModelFactory: AllBetsViewModel.ActionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offerInjector.injectAllBets(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView { AllBetsComponent(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each effect is handled with the current activity as the context passed to the navigator.
        viewModel.observeViewEffectsOnCompatFragment(this) { action ->
            when (action) {
                is AllBetsUiAction.AllBetsGoToMatchDetails -> {
                    requireActivity().apply {
                        // Opens match details with only the event and competition ids, passing
                        // null for the other three arguments.
                        navigator.openMatchDetails(
                            this,
                            action.eventId,
                            action.competitionId,
                            null,
                            null,
                            null
                        )
                    }
                }

                is AllBetsUiAction.AllBetsDisplaySuspendedOddsTooltip -> {
                    requireActivity().apply {
                        navigator.showSuspendedOddsInfo(this)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of the fragment
         */
        fun newInstance() = AllBetsFragment()
    }
}
