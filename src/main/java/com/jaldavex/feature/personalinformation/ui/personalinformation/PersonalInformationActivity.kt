/*
 * Hosts the personal-information screen as a Compose activity. It injects factories, builds three
 * view models through the file's `viewModel` delegate, renders the component, and turns the view
 * model's navigation effects into navigator calls or `finish`. Each delegate registers a one-shot
 * lifecycle observer during construction, so every view model, including the title header one, is
 * created at ON_CREATE even if nothing reads it.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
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
import footer.FooterNavigator
import feature.personalinformation.getPersonalInformationInjector
import javax.inject.Inject
import personalinformation.PersonalInformationFeatureNavigator
import resources.StringResources

class PersonalInformationActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: PersonalInformationViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var navigator: PersonalInformationFeatureNavigator

    @Inject
    lateinit var footerNavigator: FooterNavigator

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterView

    private val footerViewModel: FooterViewModel
            by viewModel { footerViewModelFactory.create() }

    private val personalInformationViewModel: PersonalInformationViewModel
            by viewModel { viewModelFactory.create() }

    /**
     * The title comes from `getString`, so this block needs resources. It runs only when the view
     * model is forced, at ON_CREATE or on first read.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel
            by viewModel {
                titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(StringResources.personalInformationTitle),
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK
                    )
                )
            }

    /**
     * Edit passes its destination to the navigator, back closes this activity, and home delegates
     * to the navigator.
     */
    private fun onViewEffectReceived(viewEffect: PersonalInformationNavigation) {
        when (viewEffect) {
            is PersonalInformationNavigation.NavigateToEdit -> navigator.showPersonalInformation(this, viewEffect.destination)
            PersonalInformationNavigation.NavigateBack -> finish()
            PersonalInformationNavigation.NavigateHome -> navigator.openHome(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before any view-model property is read, because the lazy blocks call
        // these injected factories.
        getPersonalInformationInjector().injectPersonalInformation(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                PersonalInformationComponent(personalInformationViewModel)
            }
        }
        // The cast means any effect that is not a `PersonalInformationNavigation` throws a
        // ClassCastException here.
        personalInformationViewModel.observeViewEffectsOnActivity(this) { onViewEffectReceived(it as PersonalInformationNavigation) }

        footerViewModel.bindFooterNavigation(this, footerNavigator)
    }

    companion object {
        /**
         * `FLAG_ACTIVITY_CLEAR_TOP` makes an existing instance in the task come forward, with the
         * activities above it cleared, rather than stacking a second copy.
         */
        fun createIntent(context: Context) =
            Intent(context, PersonalInformationActivity::class.java)
                .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
    }

}

/**
 * Lazily provides a view model built by [createViewModel] through a saved-state factory.
 * The view model is forced on ON_CREATE, and an [ActivityBaseViewModel] observes the activity lifecycle.
 */
private inline fun <reified VM : ViewModel> FragmentActivity.viewModel(
    crossinline createViewModel: () -> VM
): Lazy<VM> {
    val lazyViewModel = lazy {
        // The factory ignores the key, class and `SavedStateHandle`. It seeds defaults from the
        // intent extras, but `createViewModel` never receives that handle.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return createViewModel() as T
            }
        }
        // The provider returns the instance already in the activity's store if there is one.
        // `createViewModel` runs only when the store lacks one, for example not again after a
        // configuration change.
        val viewModel = ViewModelProvider(this, factory)[VM::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
        // Only `ActivityBaseViewModel` instances are attached as lifecycle observers; other view
        // models get no lifecycle callbacks.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }
    // This runs when the property initializer calls the delegate, before ON_CREATE. On that event
    // it forces creation and then unregisters itself, so it fires once.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                lazyViewModel.value
                lifecycle.removeObserver(this)
            }
        }
    })
    return lazyViewModel
}
