/*
 * Hosts the referral center screen in Compose and closes itself when its view model emits Finish.
 * onCreate injects two factories, renders ReferralCenterComponent inside TacticsTheme and
 * subscribes to view effects. Both view models are built lazily through ViewModelProvider with
 * saved-state factories that defer to the injected ones. Observers added at construction force
 * both lazies once ON_CREATE arrives.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import decoration.HeaderDecoration
import app.referral.referralMapper
import javax.inject.Inject
import resources.R

class ReferralCenterActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: ReferralCenterActivityViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    /**
     * ViewModelProvider keeps the instance in the activity's ViewModelStore, so the factory below
     * runs only when no stored instance exists yet.
     */
    private val viewModelLazy: Lazy<ReferralCenterActivityViewModel> =
        lazy {
            val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    // Key and handle go unused, so the view model gets no saved state or intent
                    // extras from here.
                    return viewModelFactory.create() as T
                }
            }
            val model = ViewModelProvider(this, factory).get(ReferralCenterActivityViewModel::class.java)
            checkNotNull(model) { "The ViewModel cannot be provided: ${ReferralCenterActivityViewModel::class.java}" }
            if (model is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(model)
            }
            model
        }
    private val viewModel: ReferralCenterActivityViewModel by viewModelLazy

    private val titleHeaderViewModelLazy: Lazy<TitleHeaderViewModel> =
        lazy {
            val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    return titleHeaderViewModelFactory.create(
                        TitleHeaderConfiguration(
                            displayTitle = true,
                            title = getString(R.string.referral_center_title),
                            leftButton = TitleHeaderConfiguration.LeftButton.BACK,
                            rightButtonDecorations = listOf(HeaderDecoration.backDecoration),
                        ),
                    ) as T
                }
            }
            val model = ViewModelProvider(this, factory).get(TitleHeaderViewModel::class.java)
            checkNotNull(model) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
            if (model is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(model)
            }
            model
        }

    /**
     * Registered in the constructor so they see ON_CREATE; each forces its lazy and then removes
     * itself, so the header view model exists even if nothing else reads it.
     */
    init {
        lifecycle.addObserver(ReferralViewModelInitObserver(viewModelLazy, this))
        lifecycle.addObserver(TitleHeaderViewModelInitObserver(titleHeaderViewModelLazy, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: both lazy factories read lateinit fields set here, and the view model
        // is read later in this method.
        referralMapper().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                ReferralCenterComponent(viewModel = viewModel)
            }
        }
        // Each effect received is cast to ReferralCenterEvent and routed to onViewEffectReceived.
        viewModel.observeViewEffectsOnActivity(this) { effect -> onViewEffectReceived(effect as ReferralCenterEvent) }
    }

    /**
     * Finish is the only event, and it ends the activity.
     */
    private fun onViewEffectReceived(effect: ReferralCenterEvent) {
        when (effect) {
            is ReferralCenterEvent.Finish -> finish()
        }
    }

    companion object {
        /**
         * Adds no extras, so launches built here hand null intent.extras to both saved-state
         * factories.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, ReferralCenterActivity::class.java)
    }
}
