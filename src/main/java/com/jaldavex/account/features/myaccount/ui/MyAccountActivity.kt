/*
 * Hosts the account screen: it injects its factories and navigators, renders MyAccountComponent
 * inside TacticsTheme, and turns each navigation effect from the screen view model into an
 * AccountNavigator call or finish(). Three view models (screen, title header and footer) are each
 * built lazily through a saved-state factory that hands off to an injected factory. An init block
 * also forces each one into existence through a one-shot ON_CREATE observer. Every lazy block
 * reads lateinit injected fields, so none may run before inject(this) in onCreate.
 */
package com.jaldavex.account.features.myaccount.ui

import account.AccountNavigator
import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindFooterNavigation
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.account.di.accountInjector
import footer.FooterNavigator
import javax.inject.Inject
import resources.StringIds

/**
 * Launched with createIntent; the only setup it needs beyond the intent is the dependency
 * injection done in onCreate.
 */
class MyAccountActivity :
    LocalizedActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras. Android then returns null from intent.extras,
         * so the saved-state factories below get no default arguments for launches built here.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MyAccountActivity::class.java)
        }
    }

    /**
     * Set by accountInjector().inject in onCreate. Reading this or any injected field earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var viewModelFactory: MyAccountViewModel.Factory

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var footerNavigator: FooterNavigator

    /**
     * Used only by the footerViewModel factory, whose create() call takes no arguments.
     */
    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterView

    /**
     * Kotlin's lazy gives one instance per activity object. ViewModelProvider calls the factory
     * only when the activity's ViewModelStore lacks this class, so a stored instance is reused
     * after recreation.
     */
    private val viewModel: MyAccountViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(
            this@MyAccountActivity,
            intent.extras
        ) {
            // Ignores key, modelClass and the SavedStateHandle, so the built model gets no
            // saved-state handle from here.
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        val model = ViewModelProvider(this, factory).get(MyAccountViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${MyAccountViewModel::class.java}")
        // Only models that extend ActivityBaseViewModel follow the activity lifecycle. A model
        // reused after recreation is added again to the new activity's lifecycle.
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }

    init {
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            // init runs during construction, before onCreate and before injection, so only the
            // observer is registered here. The lazy value is read when ON_CREATE is dispatched.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The bare read exists only to trigger the lazy initializer. onCreate has
                    // usually touched viewModel by this point, so the read is often a no-op.
                    viewModel
                    // Removing the observer inside its own callback makes it fire once, even if
                    // the lifecycle later reports more events.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(
            this@MyAccountActivity,
            intent.extras
        ) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The title is resolved from string resources only when the factory actually runs.
                // A model reused from the store keeps the title it was built with.
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory
                    .create(
                        headerConfiguration = TitleHeaderConfiguration(
                            displayTitle = true,
                            title = getString(StringIds.myAccountTitle)
                        )) as T
            }
        }
        val model = ViewModelProvider(this, factory).get(TitleHeaderViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        // Same rule as the screen view model: lifecycle hooks apply only to ActivityBaseViewModel
        // subclasses.
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }

    init {
        // Creates the title header view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // No code in onCreate reads titleHeaderViewModel, so this ON_CREATE read is
                    // what creates it.
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val footerViewModel: FooterViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(
            this@MyAccountActivity,
            intent.extras
        ) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return footerViewModelFactory.create() as T
            }
        }
        val model = ViewModelProvider(this, factory).get(FooterViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${FooterViewModel::class.java}")
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model
    }

    init {
        // Creates the footer view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // onCreate reads footerViewModel when it binds footer navigation, so this read
                    // normally finds it already built.
                    footerViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * The order matters: super first, then injection, and only then any read of the lazy view
     * models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the first viewModel access below; every lazy factory reads fields
        // filled here.
        accountInjector().inject(this)

        // The composable takes the same view model instance that emits the navigation effects
        // handled below.
        setContent {
            TacticsTheme {
                MyAccountComponent(viewModel)
            }
        }
        // Close and FinishActivity both end the activity. Every other effect opens a destination
        // through accountNavigator with this activity as context, and the withdrawal and public
        // page cases also pass a URL from the effect.
        viewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                is MyAccountNavigation.Close,
                is MyAccountNavigation.FinishActivity -> finish()
                is MyAccountNavigation.GoToDeposit -> accountNavigator.goToDeposit(this)
                is MyAccountNavigation.GoToContentCenter -> accountNavigator.openContentCenter(this)
                is MyAccountNavigation.GoToResponsibleGamingInformation ->
                    accountNavigator.openResponsibleGaming(
                        this
                    )

                is MyAccountNavigation.GoToPromocode -> accountNavigator.openPromoCode(this)
                is MyAccountNavigation.GoToReferral -> accountNavigator.openReferral(this)
                is MyAccountNavigation.GoToPersonalInfos -> accountNavigator.openPersonalInformation(this)
                is MyAccountNavigation.GoToPaymentMethods ->
                    accountNavigator.openPaymentMethods(
                        this
                    )

                is MyAccountNavigation.GoToTransactions -> accountNavigator.openTransactions(this)
                is MyAccountNavigation.GoToDocuments -> accountNavigator.openDocumentsHome(this)
                is MyAccountNavigation.GoToMessages -> accountNavigator.openMailBox(this)
                is MyAccountNavigation.GoToSettings -> accountNavigator.openSettings(this)
                is MyAccountNavigation.GoToIcjeTest -> accountNavigator.openIcje(this)
                is MyAccountNavigation.GoToLimits -> accountNavigator.openLimits(this)
                is MyAccountNavigation.GoToResponsibleGamingLimits ->
                    accountNavigator.openResponsibleGamingLimits(
                        this
                    )

                is MyAccountNavigation.GoToJustifiedSelfExclusion ->
                    accountNavigator.openJustifiedSelfExclusion(
                        this
                    )

                is MyAccountNavigation.GoToFaq -> accountNavigator.openFaq(this)
                is MyAccountNavigation.OpenRgpdCenter -> accountNavigator.openRgpdPrivacyCenter(this)
                is MyAccountNavigation.GoToResponsibleGamingExclusion ->
                    accountNavigator.openResponsibleGamingExclusion(this)
                is MyAccountNavigation.GoToWithdrawal -> accountNavigator.openWithdraw(
                    activity = this,
                    url = it.url
                )
                is MyAccountNavigation.GoToPublicWebPage -> accountNavigator.openWebPage(
                    this,
                    it.webViewUrl,
                    hideMarketingConsent = false,
                    errorUrl = null
                )
            }
        }

        // Binding the footer last means the screen content and effect handling are set up before
        // the footer's view model is first read.
        footerViewModel.bindFooterNavigation(
            activity = this,
            footerNavigator = footerNavigator
        )
    }
}
