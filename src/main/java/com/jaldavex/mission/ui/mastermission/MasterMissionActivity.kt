/*
 * Hosts the master mission screen. It builds the screen view model and a toolbar header view
 * model, both seeded from the intent extras, renders the screen with Compose, and turns the view
 * model's one-shot effects into mission navigation or balance animations. Both view models are
 * lazy, but observers registered in init force them when ON_CREATE arrives and then remove
 * themselves. A balance claim goes through the header view model, which animates the balance, asks
 * the screen view model to refresh when loading starts, and launches a particle overlay once the
 * end position is known.
 */
package com.jaldavex.mission.ui.mastermission

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import balance.BalanceAnimation
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.mission.MissionNavigator
import com.jaldavex.sdk.animation.ParticlesActivity
import com.jaldavex.sdk.extension.setSystemBarsColor
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import com.jaldavex.toolbar.observeHeaderViewEffects
import config.AnalyticsScreen
import app.mission.injectorForActivity
import javax.inject.Inject

/**
 * The activity hosting the master mission screen.
 */
class MasterMissionActivity : LocalizedActivity() {

    /**
     * Turns the SavedStateHandle, filled from the intent extras, into the screen view model.
     */
    @Inject
    internal lateinit var viewModelFactory: MasterMissionViewModel.Host

    @Inject
    internal lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    internal lateinit var navigator: MissionNavigator

    @Inject
    internal lateinit var toolbarNavigator: ToolbarCallbacks

    /**
     * Going through ViewModelProvider keeps one instance per activity across configuration
     * changes. The unchecked cast to T holds because only MasterMissionViewModel is ever requested
     * here. The factory reads injected fields, so this must not be read before injectMasterMission
     * runs in onCreate.
     */
    private val viewModel: MasterMissionViewModel by lazy {
        val model: MasterMissionViewModel? = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(
                this,
                intent.extras
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ) = viewModelFactory.create(handle) as T
            },
        )[MasterMissionViewModel::class.java]
        checkNotNull(model) { "The ViewModel cannot be provided: ${MasterMissionViewModel::class.java}" }
        // An ActivityBaseViewModel also receives this activity's lifecycle events.
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model)
        }
        model
    }

    /**
     * Registered during construction so the observer is in place before any lifecycle event.
     * Removing itself after the first ON_CREATE means the lazy value is forced once.
     */
    init {
        // Creates the view model as soon as the activity is created.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModel
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    private val mainHeaderViewModel: MainHeaderViewModel by lazy {
        val model: MainHeaderViewModel? = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(
                this,
                intent.extras
            ) {
                // The handle is ignored. The header view model is built only from the fixed
                // toolbar configuration below.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    // Level 2 toolbar with a back icon, and the balance, user and my-bets elements
                    // all enabled.
                    val configuration = JaldavexToolbarConfiguration(
                        level = JaldavexToolbarConfiguration.ToolbarLevel.Level2,
                        icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                        balanceState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                        userState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                        myBetsState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                    )
                    return mainHeaderViewModelFactory.create(configuration) as T
                }
            },
        )[MainHeaderViewModel::class.java]
        checkNotNull(model) { "The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}" }
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model)
        }
        model
    }

    /**
     * Does for the header view model what the first init block does for the screen view model.
     */
    init {
        // Creates the header view model as soon as the activity is created.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        mainHeaderViewModel
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the bar colours are set before any content is attached.
        setSystemBarsColor(AnalyticsScreen.systemBarsColor)
        super.onCreate(savedInstanceState)
        // Fills the injected fields. Both lazy view models depend on them, so this has to come
        // before setContent and the effect observers.
        injectorForActivity()
            .injectMasterMission(this)

        setContent {
            TacticsTheme {
                MasterMissionScreenComponent(viewModel)
            }
        }
        // Freebet and bonus money claims differ only in the balance type and the animation
        // resource passed on. Each effect is handled in the activity because navigation and
        // starting activities need a Context.
        viewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            when (viewEffect) {
                is MasterMissionEvent.NavigateTo ->
                    navigator.openMissionDeeplink(this@MasterMissionActivity, viewEffect.mission)

                is MasterMissionEvent.AnimateFreebetClaim -> animateBalance(
                    balanceType = BalanceType.FREEBET,
                    amount = viewEffect.amount,
                    clickPosition = viewEffect.clickPosition,
                    animationRes = BalanceAnimation.FREEBET,
                )

                is MasterMissionEvent.AnimateBonusMoneyClaim -> animateBalance(
                    balanceType = BalanceType.MONEY,
                    amount = viewEffect.amount,
                    clickPosition = viewEffect.clickPosition,
                    animationRes = BalanceAnimation.MONEY,
                )

                // The NoOp effect does nothing.
                MasterMissionEvent.NoOp -> Unit
            }
        }
        // Header effects, such as toolbar clicks, are passed on to toolbarNavigator.
        mainHeaderViewModel.observeHeaderViewEffects(this, toolbarNavigator)
    }

    /**
     * The header animates the balance by amount. When its animation reaches the balance, the
     * particle overlay flies from the tapped point to the reported end position. When loading
     * starts, the screen view model is asked to refresh the balance.
     */
    private fun animateBalance(
        balanceType: BalanceType,
        amount: Double,
        clickPosition: PointF,
        animationRes: Int,
    ) {
        mainHeaderViewModel.animateBalance(
            balanceType = balanceType,
            delta = amount,
            onTargetReached = { endPosition ->
                startActivity(
                    ParticlesActivity.createIntent(
                        context = this,
                        startPosition = clickPosition,
                        endPosition = endPosition,
                        lottieRes = animationRes,
                    ),
                )
            },
            onStartLoadingAnimation = { viewModel.dispatch(MasterMissionAction.RefreshBalance) },
        )
    }

    companion object IntentFactory {

        /**
         * The extras built from the mission id become the default arguments of the
         * SavedStateHandle that both factories above receive.
         */
        fun createIntent(context: Context, missionId: String): Intent =
            Intent(context, MasterMissionActivity::class.java)
                .putExtras(MasterMissionViewModel.createArguments(missionId).toBundle())
    }
}
