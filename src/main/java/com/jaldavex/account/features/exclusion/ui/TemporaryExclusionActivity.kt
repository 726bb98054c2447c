/*
 * Hosts a temporary exclusion screen built with Compose and turns its view model's effects into
 * navigation. Callers launch it through createIntent, which packs the exclusion type and reason
 * with the view model's own createArgs. In onCreate the injector fills the factory fields and the
 * view models are built from them. The screen content is then set, effects are observed, and the
 * footer is wired to its navigator.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindFooterNavigation
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import exclusion.ExclusionType
import footer.FooterNavigator
import javax.inject.Inject
import account.AccountNavigator
import resources.StringIds
import app.account.di.accountInjector

class TemporaryExclusionActivity : LocalizedActivity() {

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var viewModelFactory: TemporaryExclusionViewModel.ExclusionEvents

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterView

    @Inject
    lateinit var footerNavigator: FooterNavigator

    // region ViewModels

    private val footerViewModel by viewModel<FooterViewModel> { footerViewModelFactory.create() }

    private val exclusionViewModel by viewModel<TemporaryExclusionViewModel> {
        viewModelFactory.create(it)
    }

    // Not read here; the delegate creates it when the activity is created.
    private val titleHeaderViewModel by viewModel<TitleHeaderViewModel> {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfiguration(
                displayTitle = true,
                title = getString(StringIds.temporaryExclusionTitle),
                leftButton = TitleHeaderConfiguration.LeftButton.BACK,
            )
        )
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate because the view model delegates call the
        // lateinit factories, and reading one before injection throws
        // UninitializedPropertyAccessException.
        accountInjector().inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
               TemporaryExclusionComponent(
                   exclusionViewModel,
               )
            }
        }

        // Close finishes this activity, while OpenAccount only asks the account navigator to open
        // the account screen and does not call finish here.
        exclusionViewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                is ExclusionViewEvent.Close -> {
                    finish()
                }
                is ExclusionViewEvent.OpenAccount -> {
                    accountNavigator.openMyAccount(this)
                }
            }
        }

        setSecureFlag()
        // This is the first place the footer view model is read; its navigation events go through
        // the injected footer navigator with this activity as host.
        footerViewModel.bindFooterNavigation(this, footerNavigator)
    }

    companion object {

        /**
         * Both arguments pass through createArgs and then toBundle to become the intent's extras.
         */
        fun createIntent(context: Context, exclusionType: ExclusionType, exclusionReason: ExclusionReason) =
            Intent(context, TemporaryExclusionActivity::class.java).putExtras(
                TemporaryExclusionViewModel.createArgs(exclusionType, exclusionReason).toBundle()
            )
    }
}
