/*
 * Hosts the my-team screen: it builds five view models from injected factories, attaches any that
 * extend ActivityBaseViewModel to its own lifecycle, renders the Compose page and turns view
 * effects into navigation. The extras written by newIntent seed every saved-state factory, but
 * only the my-team view model uses the resulting handle. Injection in onCreate must run before any
 * lazy view model is first read, because each lazy body calls an injected factory. The ON_CREATE
 * observers in init make sure all five exist even if onCreate never reads them. The bet-slip
 * header view model is built from the same main header and bet-slip instances whose effects this
 * activity observes, so the three share state within one activity.
 */
package com.jaldavex.feature.myteam.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import galsavex.BetSlipNavigator
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.BetSlipFactories
import com.jaldavex.feature.galsavex.ui.BetSlipViewEffect
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenter
import com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.sdk.extension.setSystemBarsColor
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.sdk.sharing.ShareIntent
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import com.jaldavex.toolbar.observeHeaderViewEffects
import config.AnalyticsScreen
import javax.inject.Inject
import app.myteam.ContextInitializer
import app.myteam.getRulesReminderState
import share.ShareType

/**
 * Every factory and navigator is a lateinit field, so anything that reads one, such as the lazy
 * view models, must run after injection; reading an unset lateinit throws
 * UninitializedPropertyAccessException.
 */
class MyTeamActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: MyTeamViewModel.Factory

    @Inject
    lateinit var navigator: ContextInitializer

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    lateinit var toolbarNavigator: ToolbarCallbacks

    @Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory

    @Inject
    lateinit var betSlipHeaderViewModelFactory: BetSlipHeaderViewModel.Factory

    @Inject
    lateinit var betSlipViewModelFactory: BetSlipViewModel.ViewAction

    @Inject
    lateinit var betSlipSingleViewModelFactory: SingleJalveDorPresenter.Factory

    @Inject
    lateinit var betSlipMultipleViewModelFactory: MultipleBetSlipPresenter.Factory

    @Inject
    lateinit var betSlipSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory

    @Inject
    lateinit var editBetViewModelFactory: EditBetPresenter.Factory

    @Inject
    lateinit var betSlipNavigator: BetSlipNavigator

    /**
     * The provider passes intent.extras as default arguments, so the SavedStateHandle given to
     * viewModelFactory.create already holds the bundle built by newIntent. After a configuration
     * change, ViewModelProvider returns the retained instance without calling create. This
     * activity's lazy still runs once and adds that instance as an observer of the new lifecycle.
     */
    private val myTeamViewModel by lazy {
        (ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The unchecked cast holds because this factory object is only handed to a
                // provider that asks for MyTeamViewModel.
                return viewModelFactory.create(handle) as T
            }
        })[MyTeamViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${MyTeamViewModel::class.java}"))
            .also { viewModel ->
                (viewModel as? ActivityBaseViewModel<*, *>)?.let { lifecycle.addObserver(it) }
            }
    }

    private val mainHeaderViewModel by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // This fixed toolbar setup (level 2, back icon, balance, user and my-bets
                    // enabled) is applied only when the provider has no retained instance. The
                    // handle and the extras are ignored.
                    return mainHeaderViewModelFactory.create(
                        JaldavexToolbarConfiguration(
                            level = JaldavexToolbarConfiguration.ToolbarLevel.Level2,
                            icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                            balanceState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                            userState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                            myBetsState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                        )
                    ) as T
                }
            }
        )[MainHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}"))
            .also { viewModel ->
                (viewModel as? ActivityBaseViewModel<*, *>)?.let { lifecycle.addObserver(it) }
            }
    }

    private val alriTorViewModel by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // create takes no arguments, so this view model gets neither the handle nor
                    // the intent extras.
                    return alriTorViewModelFactory.create() as T
                }
            }
        )[AlriTorViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${AlriTorViewModel::class.java}"))
            .also { viewModel ->
                (viewModel as? ActivityBaseViewModel<*, *>)?.let { lifecycle.addObserver(it) }
            }
    }

    /**
     * onCreate reads this view model directly to route its effects, and the header factory reads
     * it too, so it is shared rather than rebuilt.
     */
    private val betSlipViewModel by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return betSlipViewModelFactory.get() as T
                }
            }
        )[BetSlipViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${BetSlipViewModel::class.java}"))
            .also { viewModel ->
                (viewModel as? ActivityBaseViewModel<*, *>)?.let { lifecycle.addObserver(it) }
            }
    }

    private val betSlipHeaderViewModel by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                // Reading mainHeaderViewModel and betSlipViewModel here creates them first if
                // needed, so the header always receives the very instances this activity observes,
                // whatever the order of the init observers.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ) = betSlipHeaderViewModelFactory.create(
                    mainHeaderViewModel,
                    betSlipViewModel
                ) as T
            },
        )[BetSlipHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${BetSlipHeaderViewModel::class.java}"))
            .also { viewModel ->
                (viewModel as? ActivityBaseViewModel<*, *>)?.let { lifecycle.addObserver(it) }
            }
    }

    companion object {
        /**
         * myTeamId is packed by createArguments into the extras. Those extras later become the
         * default values in myTeamViewModel's SavedStateHandle.
         */
        fun newIntent(
            context: Context,
            myTeamId: Long,
        ): Intent {
            return Intent(context, MyTeamActivity::class.java).apply {
                putExtras(MyTeamViewModel.Companion.createArguments(myTeamId = myTeamId).toBundle())
            }
        }
    }

    // Each view model is created once the activity reaches ON_CREATE, then the observer removes itself.
    init {
        // Once created, a lazy property keeps its value. So whichever of these observers or
        // onCreate reads a view model first creates it, and later reads return that same instance.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    myTeamViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    mainHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        // alriTorViewModel is read nowhere else in this class, so this observer is what creates it
        // and, if it is an ActivityBaseViewModel, adds it to the lifecycle.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    alriTorViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    betSlipViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        // betSlipHeaderViewModel is likewise read only here; without this observer it would never
        // be created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    betSlipHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSystemBarsColor(AnalyticsScreen.SYSTEM_BARS_COLOR)

        // Runs before super.onCreate and before any view model is read, because every lazy view
        // model body calls one of the injected factories.
        getRulesReminderState.inject(this)

        super.onCreate(savedInstanceState)
        // The composition reads myTeamViewModel. BetSlipFactories passes the four bet-slip
        // presenter factories to the page as one value.
        setContent {
            TacticsTheme {
                MyTeamPageComponent(
                    viewModel = myTeamViewModel,
                    betSlipFactories = BetSlipFactories(betSlipSingleViewModelFactory, betSlipMultipleViewModelFactory, betSlipSystemViewModelFactory, editBetViewModelFactory)
                )
            }
        }

        // Toolbar effects from the main header are forwarded to toolbarNavigator with this
        // activity as host.
        mainHeaderViewModel.observeHeaderViewEffects(this, toolbarNavigator)

        // Only an effect equal to GoToPopular.instance is acted on, and it closes this screen;
        // every other my-team effect is dropped here.
        myTeamViewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            if (viewEffect == MyTeamEvent.GoToPopular.instance) finish()
        }

        // BetSlipViewEffect is matched as a statement, so a new subtype that is not listed
        // here is silently ignored.
        betSlipViewModel.observeViewEffectsOnActivity(this) { viewEffect ->
                when (viewEffect) {
                    is BetSlipViewEffect.ShowBetRecap -> {
                        // The recap's bets are passed to navigator together with
                        // ShareType.BET_RECAP, with this activity as context.
                        navigator.setup(this, viewEffect.bets, ShareType.BET_RECAP)
                    }
                    is BetSlipViewEffect.Initialize ->{
                        navigator.initialize(this)
                    }
                    is BetSlipViewEffect.Close-> {
                        finish()
                    }
                    is BetSlipViewEffect.Share -> {
                        // Passing null as the chooser title leaves the title to the system; the
                        // shared title and text come from the effect.
                        startActivity(
                            Intent.createChooser(
                                ShareIntent.ShareIntentBuilder()
                                    .setTitle(viewEffect.title)
                                    .setText(viewEffect.text)
                                    .build(this).intent,
                                null
                            )
                        )
                    }
                    // These three branches have no is, so they match single values by equality.
                    // Each opens another screen through betSlipNavigator without finishing this
                    // activity.
                    BetSlipViewEffect.NavigateToMyBets -> {
                        betSlipNavigator.openMyBets(this)
                    }
                    BetSlipViewEffect.NavigateToHistory -> {
                        betSlipNavigator.openHistory(this)
                    }
                    BetSlipViewEffect.NavigateToSettings -> {
                        betSlipNavigator.openSettings(this)
                    }
                    is BetSlipViewEffect.ValidateActivity -> {
                        this.ensureNotNull()
                    }
                    else -> Unit
                }
            }
    }
}
