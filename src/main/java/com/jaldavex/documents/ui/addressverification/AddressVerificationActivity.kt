/*
 * Shows the address verification screen in Compose and reacts to the view model's effects by
 * finishing, opening address modification for a result, or opening the documents screen. Both view
 * models are created lazily through saved-state factories, and one-shot lifecycle observers force
 * them into existence at ON_CREATE. When the modification screen returns OK with a "NewAddress"
 * Address extra, that address replaces the one in the view model's current personal information,
 * and the result is shown again. Injection must run before either view model is first read,
 * because their factories come from injected fields.
 */
package com.jaldavex.documents.ui.addressverification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import injection.Injector
import javax.inject.Inject
import navigation.DocumentsNavigator
import resources.R

class AddressVerificationActivity : LocalizedActivity() {

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var viewModelFactory: AddressVerificationViewModel.Factory

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    /**
     * The factory ignores the key, class and handle it receives and always builds a header with a
     * title from resources and a back button; ViewModelProvider keeps the instance in this
     * activity's store, so later reads and recreated activities get the same model.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = titleHeaderViewModelFactory.create(
                TitleHeaderConfiguration(
                    displayTitle = true,
                    title = getString(R.string.address_verification_screen_title),
                    leftButton = TitleHeaderConfiguration.LeftButton.BACK
                )
            ) as T
        }
        val model: ViewModel? = ViewModelProvider(this, factory).get(TitleHeaderViewModel::class.java)
        // An ActivityBaseViewModel is attached as an observer each time this lazy block runs,
        // which is once per activity instance, so a retained model is also attached to the
        // lifecycle of a recreated activity.
        checkNotNull(model) { "The ViewModel cannot be provided: " + TitleHeaderViewModel::class.java }
        // Base view models follow the activity lifecycle
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model as TitleHeaderViewModel
    }
    private val viewModel: AddressVerificationViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ) = viewModelFactory.create(handle) as T
        }
        val model: ViewModel? = ViewModelProvider(this, factory).get(AddressVerificationViewModel::class.java)
        checkNotNull(model) { "The ViewModel cannot be provided: " + AddressVerificationViewModel::class.java }
        if (model is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(model as LifecycleObserver)
        }
        model as AddressVerificationViewModel
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; every result is routed to onAddressResult.
     */
    private val addressModificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onAddressResult(it) }

    /**
     * Each observer reads one lazy property at ON_CREATE only to force its creation, then removes
     * itself so later lifecycle events do nothing.
     */
    init {
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        titleHeaderViewModel
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModel
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: setContent and the effect observer below read viewModel, whose lazy
        // block needs the injected factory.
        Injector.from(this).inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                AddressVerificationComponent(
                    viewModel = viewModel
                )
            }
        }

        viewModel
            .observeViewEffectsOnActivity(this) { effect ->
                when (effect) {
                    AddressVerificationEffect.NavigateBack -> finish()
                    is AddressVerificationEffect.ModifyAddress -> openAddressModification(effect.personalInformation)
                    // The documents screen is opened without finishing this activity, unlike
                    // NavigateBack.
                    AddressVerificationEffect.DismissBottomSheet -> documentsNavigator.openDocuments(this)
                }
            }
    }

    private fun openAddressModification(personalInformation: PersonalInformation) {
        addressModificationLauncher.launch(
            AddressModificationActivity.createIntent(this, personalInformation)
        )
    }

    /**
     * A cancelled result, a result with no data or extras, or a missing or mistyped "NewAddress"
     * value is silently ignored; for example, RESULT_CANCELED leaves the shown address unchanged.
     */
    private fun onAddressResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data?.extras
            if (extras != null) {
                // API 33 and later use the type-checked overload; older versions use the
                // deprecated call with a safe cast, so a value of another type becomes null there
                // too.
                val newAddress = if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelable("NewAddress", Address::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<Parcelable>("NewAddress") as? Address
                }
                newAddress?.let { address ->
                    val addressPersonalInformation = checkNotNull(viewModel.getPersonalInformation())
                    viewModel.showAddress(addressPersonalInformation.copy(address = address))
                }
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, so the view model's SavedStateHandle starts with no
         * arguments from it.
         */
        fun createIntent(context: Context) = Intent(context, AddressVerificationActivity::class.java)
    }
}
