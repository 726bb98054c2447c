/*
 * Hosts the my-bets screen. It injects its dependencies, builds several view models through one
 * saved-state delegate and renders MyBetsComponent in Compose. It turns view-model effects into
 * navigation, dialogs, sharing, snackbars and clipboard copies. Intents should come from
 * createIntent, because the bets view model reads the same two extra keys and requires the tab
 * extra. onCreate must inject before any delegated view model is read, since every creator lambda
 * reads an injected factory. The alri-tor state is fed back to the bets view model as an action,
 * and media-store changes observed from onStart trigger filter analytics.
 */
package com.jaldavex.evtavio.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.architecture.extensions.observeViewStatesOnActivity
import com.jaldavex.compose.widget.dialog.showTransientBasicDialog
import com.jaldavex.feature.alritor.ui.AlriTorState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.BetSlipFactories
import com.jaldavex.feature.galsavex.ui.BetSlipViewEffect
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenter
import com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter
import com.jaldavex.feature.telmevel.ui.BetCancellationViewModel
import com.jaldavex.feature.cashout.ui.CashoutViewModel
import com.jaldavex.feature.lorvilia.ui.CopyBetTutorialDialogFragment
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.MyBetsNavigator
import com.jaldavex.evtavio.R
import com.jaldavex.evtavio.ui.compose.MyBetsAction
import com.jaldavex.evtavio.ui.compose.MyBetsComponent
import com.jaldavex.sdk.extension.copyToClipboard
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.showFragmentNowInActivity
import com.jaldavex.sdk.extension.setSystemBarsColor
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.sdk.sharing.MediaStoreObserver
import com.jaldavex.sdk.sharing.ShareIntent
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import com.jaldavex.toolbar.observeHeaderViewEffects
import app.evtavio.di.getMyBetsInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import config.AnalyticsScreen
import share.ShareType
import galsavex.BetSlipNavigator
import snackbar.Snack
import javax.inject.Inject

class MyBetsActivity : LocalizedActivity() {

    companion object {
        /**
         * The extra keys written here are the ones the myBetsViewModel delegate reads. Renaming
         * one side alone leaves the tab extra missing, and that delegate then throws on its
         * not-null assertion.
         */
        fun createIntent(
            context: Context,
            selectedMyBetsTab: BetStatus,
            displayedMyBetsBet: String?
        ): Intent = Intent(context, MyBetsActivity::class.java).apply {
            putExtra("SelectedEvtaVioTab", selectedMyBetsTab)
            // A null bet id is allowed; the bets view model then schedules no scroll.
            putExtra("DisplayedEvtaVioBet", displayedMyBetsBet)
        }
    }

    @Inject
    lateinit var navigator: MyBetsNavigator

    @Inject
    lateinit var toolbarNavigator: ToolbarCallbacks

    @Inject
    lateinit var betSlipNavigator: BetSlipNavigator

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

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
    lateinit var myBetsViewModelFactory: MyBetsViewModel.Factory

    @Inject
    lateinit var betCancellationViewModelFactory: BetCancellationViewModel.Factory

    @Inject
    lateinit var cashoutViewModelFactory: CashoutViewModel.CashoutEvents

    @Inject
    lateinit var screenshotInterceptor: MediaStoreObserver

    private val mainHeaderViewModel: MainHeaderViewModel by viewModel {
        mainHeaderViewModelFactory.create(
            JaldavexToolbarConfiguration(
                level = JaldavexToolbarConfiguration.ToolbarLevel.Level3,
                icon = JaldavexToolbarConfiguration.ToolbarIcon.CLOSE,
                balanceState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                userState = JaldavexToolbarConfiguration.ElementState.ENABLED,
                myBetsState = JaldavexToolbarConfiguration.ElementState.SELECTED
            )
        )
    }

    private val alriTorViewModel: AlriTorViewModel by viewModel {
        alriTorViewModelFactory.create()
    }

    private val betSlipViewModel: BetSlipViewModel by viewModel {
        betSlipViewModelFactory.get()
    }

    /**
     * Creating this view model also forces creation of mainHeaderViewModel and betSlipViewModel,
     * since their delegates are read inside this creator.
     */
    private val betSlipHeaderViewModel: BetSlipHeaderViewModel by viewModel {
        betSlipHeaderViewModelFactory.create(
            mainHeaderViewModel = mainHeaderViewModel,
            betSlipViewModel = betSlipViewModel
        )
    }

    private val betCancellationViewModel: BetCancellationViewModel by viewModel {
        betCancellationViewModelFactory.create()
    }

    private val cashoutViewModel: CashoutViewModel by viewModel {
        cashoutViewModelFactory.create()
    }

    private val myBetsViewModel: MyBetsViewModel by viewModel {
        myBetsViewModelFactory.create(
            initialFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "SelectedEvtaVioTab",
                    BetStatus::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("SelectedEvtaVioTab") as? BetStatus
            }!!,
            displayedBetId = intent.getStringExtra("DisplayedEvtaVioBet")
        )
    }

    // Lazily provides a saved-state view model, created at the latest when the activity reaches ON_CREATE
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified VM : ViewModel> viewModel(crossinline createViewModel: () -> VM): Lazy<VM> {
        // The factory is built inside the lazy block so intent.extras is read only once the
        // activity exists; those extras become the default arguments of the SavedStateHandle.
        val lazyViewModel = lazy {
            val factory = object : AbstractSavedStateViewModelFactory(this@MyBetsActivity, intent.extras) {
                // Every key and class is answered with the same creator, so the unchecked cast to
                // T holds only because the provider is asked for VM::class.java below.
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    createViewModel() as T
            }
            // ViewModelProvider keeps one instance per class in this activity's store. After a
            // configuration change the stored instance is returned and createViewModel is not
            // called again.
            val viewModel: VM? = ViewModelProvider(this@MyBetsActivity, factory)[VM::class.java]
            checkNotNull(viewModel) { "The ViewModel cannot be provided: " + VM::class.java }
            // Only view models of this base type are registered as observers of the activity
            // lifecycle, so they receive its events.
            if (viewModel is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(viewModel as LifecycleObserver)
            }
            viewModel
        }
        // The observer is added while the property is initialised, before ON_CREATE, so every
        // delegated view model is created at ON_CREATE even if nothing else reads it.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lazyViewModel.value
                    // The observer removes itself after the first ON_CREATE, so it forces creation
                    // just once; lazy already guarantees the creator runs only once.
                    this@MyBetsActivity.lifecycle.removeObserver(this)
                }
            }
        })
        return lazyViewModel
    }

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        setSystemBarsColor(AnalyticsScreen.myBetsBarsColor)
        // Injection comes before super.onCreate and before any view-model access. The delegates'
        // creators read lateinit factories, which throw UninitializedPropertyAccessException if
        // still unset.
        getMyBetsInjector().inject(activity = this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                // BetSlipFactories bundles the four injected presenter factories so the composable
                // can build the bet-slip presenters itself.
                MyBetsComponent(
                    viewModel = myBetsViewModel,
                    betCancellationViewModel = betCancellationViewModel,
                    cashoutViewModel = cashoutViewModel,
                    betSlipFactories = BetSlipFactories(
                        betSlipSingleViewModelFactory = betSlipSingleViewModelFactory,
                        betSlipMultipleViewModelFactory = betSlipMultipleViewModelFactory,
                        betSlipSystemViewModelFactory = betSlipSystemViewModelFactory,
                        editBetViewModelFactory = editBetViewModelFactory
                    )
                )
            }
        }
        // Toolbar effects from the header view model are handed to the injected toolbar callbacks.
        mainHeaderViewModel.observeHeaderViewEffects(this, toolbarNavigator)

        // Bet-slip effects map to navigator calls or platform actions; NoOp and any effect type
        // not listed are ignored.
        betSlipViewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            when (viewEffect) {
                BetSlipViewEffect.OpenBetHistory -> navigator.openBetHistory(this)
                BetSlipViewEffect.OpenBetSlipDetails -> betSlipNavigator.openBetSlipDetails(this)
                BetSlipViewEffect.OpenBetSlipTab -> betSlipNavigator.openBetSlipTab(this)
                BetSlipViewEffect.OpenBetSlipSettings -> betSlipNavigator.openBetSlipSettings(this)
                is BetSlipViewEffect.ShareBet ->
                    navigator.openBetShare(this, viewEffect.betIds, ShareType.BET_RECAP)
                is BetSlipViewEffect.ShareText -> {
                    // The share intent is wrapped in a system chooser with no title, so the user
                    // picks the target app.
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
                is BetSlipViewEffect.ShowSnackbar ->
                    window.decorView
                        .findViewById<ViewGroup>(android.R.id.content)
                        ?.run {
                            // The snackbar is attached to the window's content view; if that view
                            // is not found, the safe call skips the snackbar without error.
                            Snack.show(
                                activity = this@MyBetsActivity,
                                container = this,
                                text = viewEffect.text,
                                resId = viewEffect.iconDrawable
                            )
                        }
                BetSlipViewEffect.NoOp -> Unit
                else -> Unit
            }
        }

        // Any alri-tor state other than Hidden is reported to the bets view model as visible,
        // which copies it into isAlriTorVisible.
        alriTorViewModel.observeViewStatesOnActivity(this) {
            myBetsViewModel.onAction(MyBetsAction.AlriTor(visible = it !is AlriTorState.Hidden))
        }

        // Effects from MyBetsViewModel are dispatched here. Cashout and cancellation effects go on
        // to their own view models, the bet reference is copied under the label "reference" with a
        // localized toast, and the copy-bet tutorial fragment is shown at once under its tag.
        myBetsViewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                is MyBetsEffect.GoToPopularBets -> navigator.openMyBetsTab(this)
                is MyBetsEffect.GoToLogin -> navigator.openBetHistory(this)
                is MyBetsEffect.GoToShare -> navigator.openBetShare(this, listOf(effect.betId), ShareType.MY_BETS)
                is MyBetsEffect.DisplayCashout -> cashoutViewModel.loadCashoutOffer(
                    betRecapUi = effect.betRecapUi,
                    cashoutOffer = effect.cashoutOffer,
                    cashoutOfferDetails = effect.cashoutOfferDetails
                )
                is MyBetsEffect.DisplayEditBetDialog -> showTransientBasicDialog(effect.message)
                is MyBetsEffect.DisplayBetCancellationDialog -> betCancellationViewModel.showBetCancellation(effect.betCancellation)
                is MyBetsEffect.DisplayCopyMyBetsDialog -> showTransientBasicDialog(effect.message)
                is MyBetsEffect.CopyBetReferenceToClipboard -> copyToClipboard(
                    "reference",
                    text = effect.reference,
                    toastMessage = getString(R.string.common_clipboard_feedback)
                )
                is MyBetsEffect.GoToMatchDetails -> navigator.openBetDetails(this, effect.matchId)
                is MyBetsEffect.ShowCopyBetTutorial -> CopyBetTutorialDialogFragment.newInstance().showFragmentNowInActivity(
                    this,
                    "LorviLiaTutorialDialogFragment"
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Does not call super, so no instance state is saved
    }

    override fun onStart() {
        super.onStart()
        // Each change emitted by the media-store observer is delivered on the main thread and
        // makes the bets view model log the share event of its current filter. The subscription is
        // bound with bindToLifecycle, and its disposable is discarded.
        screenshotInterceptor.getChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe { myBetsViewModel.trackCurrentFilter() }
            .discard()
    }
}
