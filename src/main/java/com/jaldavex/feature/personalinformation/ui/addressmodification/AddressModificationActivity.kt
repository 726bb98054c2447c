/*
 * Hosts the Compose screen for editing a person's address and hands the saved address back to the
 * caller. The companion's createIntent packs saved-state arguments into the intent extras. Three
 * view models are resolved lazily through the local viewModel helper, with factories supplied by
 * injection. The modification view model also receives the address-fields view model and a
 * SavedStateHandle seeded from those extras. Its view effects then either close the screen or
 * return the new address as an activity result.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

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
import com.jaldavex.address.ui.AddressFieldsActivityViewModel
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import feature.personalinformation.getPersonalInformationInjector
import javax.inject.Inject
import resources.R

class AddressModificationActivity : LocalizedActivity() {
    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var fieldsViewActivityModelFactory: AddressFieldsActivityViewModel.Factory

    @Inject
    lateinit var viewModelFactory: AddressModificationViewModel.ViewModelFactory

    /**
     * Only the configuration matters here; the SavedStateHandle is ignored, so the header always
     * shows the back button and the profile-details title.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by viewModel {
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory
                    .create(
                        TitleHeaderConfiguration(
                            displayTitle = true,
                            title = getString(R.string.personal_information_profile_details),
                            leftButton = TitleHeaderConfiguration.LeftButton.BACK,
                        ),
                    ) as T
            }
        }
    }

    private val addressFieldsViewModel: AddressFieldsActivityViewModel by viewModel {
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                @Suppress("UNCHECKED_CAST")
                return fieldsViewActivityModelFactory.create() as T
            }
        }
    }

    /**
     * Resolving this view model also resolves addressFieldsViewModel, because the fields instance
     * is passed to its factory.
     */
    private val addressModificationViewModel: AddressModificationViewModel by viewModel {
        // Passing intent.extras as defaults means the handle starts with the arguments that
        // createIntent put into the intent.
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle, addressFieldsViewModel) as T
            }
        }
    }

    /**
     * Returns a Lazy like the standard viewModels delegate, but forces creation at ON_CREATE and
     * registers lifecycle-aware view models as observers.
     */
    private inline fun <reified VM : ViewModel> viewModel(
        noinline factoryProducer: () -> ViewModelProvider.Factory,
    ): Lazy<VM> {
        val viewModelLazy = lazy {
            // ViewModelProvider keys instances by class in the activity's store, so the factory
            // runs only when no instance is stored yet, for example not after a configuration
            // change.
            val viewModel = ViewModelProvider(this, factoryProducer())[VM::class.java] as VM?
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
            if (viewModel is ActivityBaseViewModel<*, *>) {
                // Lets the view model receive this activity's lifecycle events; this happens once,
                // inside the lazy initializer.
                lifecycle.addObserver(viewModel)
            }
            viewModel
        }
        // Creates the view model as soon as the activity reaches ON_CREATE
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModelLazy.value
                        // Removing itself keeps the forced creation to a single ON_CREATE.
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
        return viewModelLazy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected factories are lateinit, so injection must run before any view model is
        // resolved below.
        getPersonalInformationInjector().injectAddressModification(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                AddressModificationComponent(addressModificationViewModel)
            }
        }
        // Effects are delivered to this block; each branch ends the activity.
        addressModificationViewModel.observeViewEffectsOnActivity(
            this,
        ) { effect ->
            when (effect) {
                // No result is set here, so the caller receives the default cancelled result.
                AddressModificationEffect.Dismiss -> finish()
                is AddressModificationEffect.AddressSaved -> {
                    // Only the saved address goes back, under ADDRESS_RESULT_KEY, together with
                    // RESULT_OK.
                    val result = Intent()
                        .putExtra(ADDRESS_RESULT_KEY, effect.address)
                    setResult(RESULT_OK, result)
                    finish()
                }
            }
        }
    }

    companion object {
        private const val ADDRESS_RESULT_KEY = "NewAddress"

        fun createIntent(
            context: Context,
            personalInformation: PersonalInformation,
        ): Intent {
            // The extras built from createSavedStateArgs become the initial SavedStateHandle
            // contents of AddressModificationViewModel.
            return Intent(context, AddressModificationActivity::class.java)
                .putExtras(
                    AddressModificationViewModel.createSavedStateArgs(personalInformation)
                        .toBundle(),
                )
        }
    }
}
