/*
 * Hosts a two-step Compose navigation graph that starts on the popular step and also registers a
 * my-bets step. It gets its factories and toolbar callbacks from the application-level injector.
 * It also builds a toolbar header view model set up for tutorial mode. That header is created
 * lazily, but a one-shot lifecycle observer registered in init forces it when ON_CREATE arrives.
 * Because the lazy factory reads an injected field, injection in onCreate must come before
 * anything touches the header.
 */
package com.jaldavex.feature.bettutorial.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.bettutorial.ui.mybetsstep.MyBetsStepViewModel
import com.jaldavex.feature.bettutorial.ui.mybetsstep.myBetsStepDestination
import com.jaldavex.feature.bettutorial.ui.popularstep.BetTutorialPopularStepViewModel
import com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepDestination
import com.jaldavex.feature.bettutorial.ui.popularstep.popularStepDestination
import com.jaldavex.sdk.extension.setSystemBarsColor
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import config.AnalyticsScreen
import javax.inject.Inject

class TutorialFirstBetActivity : LocalizedActivity() {

    /**
     * These fields are filled by getBetTutorialInjector().inject(this) in onCreate, and reading
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var popularStepViewModelFactory: BetTutorialPopularStepViewModel.Factory

    @Inject
    lateinit var myBetsStepViewModelFactory: MyBetsStepViewModel.Actions

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    lateinit var navigator: ToolbarCallbacks
    /**
     * The factory ignores key, modelClass and handle, and always builds the header from one fixed
     * configuration: logo icon, balance and user disabled, my bets enabled, and tutorial mode on.
     */
    private val mainHeaderViewModel: MainHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@TutorialFirstBetActivity, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                // The unchecked cast holds only because this factory is used just for
                // MainHeaderViewModel::class.java.
                @Suppress("UNCHECKED_CAST")
                return mainHeaderViewModelFactory.create(
                    JaldavexToolbarConfiguration(
                        icon = JaldavexToolbarConfiguration.ToolbarIcon.LOGO,
                        balanceState = JaldavexToolbarConfiguration.ElementState.DISABLED,
                        userState = JaldavexToolbarConfiguration.ElementState.DISABLED,
                        myBetsState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                        isTutorial = true
                    )
                ) as T
            }
        }
        // ViewModelProvider keeps the instance in this activity's store, so a recreated activity
        // gets the same header back without calling create again.
        val viewModel = ViewModelProvider(this, factory)[MainHeaderViewModel::class.java]
            ?: error("The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}")
        // Registering the view model as an observer lets it receive this activity's lifecycle
        // events.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }

    /**
     * init runs before onCreate, so the observer is already in place when the ON_CREATE event is
     * dispatched.
     */
    init {
        // Builds the header view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    mainHeaderViewModel
                    // Removing the observer makes the forced creation run once, and later
                    // lifecycle events do nothing here.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object {
        /**
         * The intent carries no extras, so intent.extras passed to the header factory is null when
         * the activity is launched this way.
         */
        fun createIntent(context: Context) = Intent(context, TutorialFirstBetActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSystemBarsColor(AnalyticsScreen.systemBarsColor)
        super.onCreate(savedInstanceState)
        // Injection must come before setContent, because the navigation builder reads the injected
        // factories and navigator.
        getBetTutorialInjector().inject(this)

        setContent {
            TacticsTheme {
                val navController = rememberNavController()
                // Only the popular step gets the navController and the shared header. Both steps
                // get ::finish so that either one can close the activity.
                NavHost(
                    navController = navController,
                    startDestination = PopularStepDestination.INSTANCE.route,
                    modifier = Modifier.fillMaxSize(),
                    builder = {
                        popularStepDestination(
                            popularStepViewModelFactory,
                            mainHeaderViewModel,
                            navController,
                            navigator,
                            ::finish,
                        )
                        myBetsStepDestination(
                            myBetsStepViewModelFactory,
                            navigator,
                            ::finish,
                        )
                    }
                )
            }
        }
    }
}
