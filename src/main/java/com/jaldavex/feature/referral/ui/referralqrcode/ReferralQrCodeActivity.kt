/*
 * Hosts the referral QR code screen: it builds its view model from the launching intent's extras,
 * renders it in Compose and closes itself when the view model sends Finish. Both view model
 * factories are injected into lateinit fields at the top of onCreate, before any lazy view model
 * is read. Each view model is obtained through ViewModelProvider, so a recreated activity receives
 * the instance already stored for it. A view model of type ActivityBaseViewModel is registered as
 * an observer of the current lifecycle. Intents should be built with createIntent so that the
 * extras the view model requires are present.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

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
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.referral.referralMapper
import javax.inject.Inject
import resources.R

class ReferralQrCodeActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: ReferralQrCodeActivityViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    /**
     * Passing intent.extras as default arguments seeds the SavedStateHandle with referral_url and
     * referral_bonus_amount, which the view model reads when it is constructed. The anonymous
     * factory is used only when the provider has no stored instance.
     */
    private val viewModel: ReferralQrCodeActivityViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val model: ViewModel = ViewModelProvider(this, factory)[ReferralQrCodeActivityViewModel::class.java]
            ?: error("The ViewModel cannot be provided: ${ReferralQrCodeActivityViewModel::class.java}")
        if (model is ActivityBaseViewModel<*, *>) {
            // This runs for each new activity, so a view model kept from an earlier instance
            // observes the lifecycle of the current one.
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model as ReferralQrCodeActivityViewModel
    }

    init {
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Forces the lazy view model no later than ON_CREATE, then unregisters so that
                // this observer runs only once.
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            // The handle is ignored, and the header always shows the localized referral QR title
            // with a back button.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(R.string.referral_qr_code_title),
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK
                    )
                ) as T
            }
        }
        val model: ViewModel = ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]
            ?: error("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model as TitleHeaderViewModel
    }

    init {
        // Creates the title header view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the viewModel read below, because the lazy factory reads the
        // lateinit viewModelFactory and would throw if it were unset.
        referralMapper().inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                ReferralQrCodeComponent(viewModel = viewModel)
            }
        }
        viewModel.observeViewEffectsOnActivity(
            this,
            onEffectSent = { onViewEffectReceived(it as ReferralQrCodeViewEffect) }
        )
    }

    /**
     * Finish, which onCloseClicked sends, closes the activity.
     */
    private fun onViewEffectReceived(effect: ReferralQrCodeViewEffect) {
        when (effect) {
            is ReferralQrCodeViewEffect.Finish -> finish()
        }
    }

    companion object IntentFactory {
        /**
         * referralUrl and referralBonusAmount become the extras the view model requires, and
         * construction fails if they are missing.
         */
        fun createIntent(context: Context, referralUrl: String, referralBonusAmount: Int): Intent {
            return Intent(context, ReferralQrCodeActivity::class.java).also {
                ReferralQrCodeActivityViewModel.ExtrasWriter.putExtras(it, referralUrl, referralBonusAmount)
            }
        }
    }
}
