/*
 * Shows the referral screen and turns its view effects into Android actions. onCreate first
 * injects the factories, then draws ReferralComponent inside TacticsTheme, then subscribes to the
 * referral ViewModel's effects. Two ViewModels are built through saved-state factories: the
 * referral one and a back-button title header. Each is created lazily and also forced once
 * ON_CREATE fires. Each effect then leads to navigation, sharing, copying to the clipboard or
 * finishing the activity.
 */
package com.jaldavex.feature.referral.ui.referral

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
import com.jaldavex.sdk.extension.copyToClipboard
import com.jaldavex.sdk.extension.shareText
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.referral.referralMapper
import referralnavigation.ReferralNavigation
import resources.R
import javax.inject.Inject

class ReferralActivity : LocalizedActivity() {

    companion object {
        /**
         * The intent is explicit and carries no extras, so both factories below receive null
         * default arguments when the screen is started this way.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ReferralActivity::class.java)
        }
    }

    @Inject
    lateinit var viewModelFactory: ReferralActivityViewModel.Factory

    // Builds the ViewModel through a saved-state factory and registers lifecycle-aware ViewModels as observers
    private val viewModelDelegate = lazy {
        val extras = intent.extras
        // The key, modelClass and handle are ignored. The ViewModelProvider keeps the result in
        // the activity's ViewModelStore, so create runs only on the first request and not again
        // after a configuration change.
        val factory = object : AbstractSavedStateViewModelFactory(this@ReferralActivity, extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = viewModelFactory.create() as T
        }
        val model: ViewModel? =
            ViewModelProvider(this@ReferralActivity, factory)[ReferralActivityViewModel::class.java]
        if (model == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${ReferralActivityViewModel::class.java}")
        }
        // On a recreated activity the lazy block runs again, so the retained ViewModel is added as
        // an observer to the new lifecycle as well.
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model as ReferralActivityViewModel
    }
    private val viewModel by viewModelDelegate

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    private val titleHeaderViewModelDelegate = lazy {
        val extras = intent.extras
        val factory = object : AbstractSavedStateViewModelFactory(this@ReferralActivity, extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The title is read only when the ViewModel is first created. A retained instance
                // keeps that string even if the activity is recreated with different resources.
                val title = getString(R.string.ft_myAccount_referral_title)
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        title = title,
                        displayTitle = true,
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK
                    )
                ) as T
            }
        }
        val model: ViewModel? =
            ViewModelProvider(this@ReferralActivity, factory)[TitleHeaderViewModel::class.java]
        if (model == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        }
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        // This result is never read as a TitleHeaderViewModel here. Reading the delegate's value
        // serves only to create it and register its observer.
        model
    }

    @Inject
    lateinit var referralNavigator: ReferralNavigation

    /**
     * The observers are added from the constructor. Each one removes itself after handling
     * ON_CREATE, so forcing creation happens once per activity instance.
     */
    init {
        // Eagerly create the ViewModels once the activity reaches ON_CREATE
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModelDelegate.value
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        titleHeaderViewModelDelegate.value
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    /**
     * The when is exhaustive over ReferralAction. Object cases match by equality and data-carrying
     * cases match with is, so a new action type must get a branch here.
     */
    private fun onViewEffectReceived(effect: ReferralAction) {
        when (effect) {
            is ReferralAction.FinishActivity -> finish()
            is ReferralAction.ShareReferralLink -> shareText(effect.link)
            // GoToDeposit opens the referral rewards destination, not a deposit screen.
            ReferralAction.GoToDeposit -> referralNavigator.openReferralRewards(this)
            is ReferralAction.GoToQrCode -> referralNavigator.openReferralQrCode(
                this,
                effect.referralUrl,
                effect.bonusAmount
            )

            // This action opens the referral landing page.
            ReferralAction.GoToDocumentsActivationCodeValidationStep ->
                referralNavigator.openReferralLanding(this)

            ReferralAction.GoToReferralCenter -> referralNavigator.openReferralCenter(this)
            // GoToDocuments opens the referral info destination.
            ReferralAction.GoToDocuments -> referralNavigator.openReferralInfo(this)
            is ReferralAction.CopyToClipboard -> copyToClipboard(
                "referral",
                effect.code
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the first read of viewModel below. The lazy factory
        // dereferences the lateinit viewModelFactory, which would throw
        // UninitializedPropertyAccessException if it were still unset.
        referralMapper().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                // This first read of viewModel inside onCreate creates it if the ON_CREATE
                // observer has not already done so.
                ReferralComponent(viewModel)
            }
        }

        // The cast expects every emitted effect to be a ReferralAction. Any other type makes the
        // callback throw ClassCastException.
        viewModel.observeViewEffectsOnActivity(
            this,
            onEffectSent = { onViewEffectReceived(it as ReferralAction) }
        )
    }
}
