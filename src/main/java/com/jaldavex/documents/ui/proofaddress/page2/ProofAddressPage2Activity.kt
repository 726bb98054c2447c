/*
 * Hosts the second proof-of-address screen as Compose content and wires two view models, each
 * built by a saved-state factory seeded from the launching intent's extras. Both view models are
 * lazy and read lateinit factories, so onCreate injects before anything touches them, and one-shot
 * lifecycle observers force their creation at ON_CREATE. Effects from the page view model drive
 * navigation. Back finishes the activity, next goes to the navigator, and edit starts address
 * modification, whose returned address is merged back into the view model. Any other effect goes
 * to the picture-flow base class.
 */
package com.jaldavex.documents.ui.proofaddress.page2

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.documents.ui.DocumentsUiEvent2
import com.jaldavex.documents.ui.PictureFlowBaseActivity
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import injection.Injector
import navigation.DocumentsNavigator
import resources.DocumentsStrings

class ProofAddressPage2Activity : PictureFlowBaseActivity() {

    companion object {
        /**
         * The optional personal information is turned into saved-state args and placed in the
         * extras, which later become the defaults of the SavedStateHandle given to
         * viewModelFactory. The two sides must therefore agree on keys.
         */
        fun createIntent(
            context: Context,
            typedValue: PersonalInformation?,
        ): Intent = Intent(context, ProofAddressPage2Activity::class.java)
            .putExtras(ProofAddressPage2ViewModel.buildSavedStateArgs(typedValue).toBundle())
    }

    /**
     * Filled by Injector in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    lateinit var viewModelFactory: ProofAddressPage2ViewModel.ViewModelFactory

    lateinit var documentsNavigator: DocumentsNavigator

    /**
     * Resolved through ViewModelProvider, so the instance is kept across configuration changes.
     * The factory ignores the handle and always builds a header that shows the proof-address title
     * and a back button.
     */
    private val titleHeaderViewModel by lazy {
        checkNotNull(
            ViewModelProvider(
                this,
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T {
                        val titleHeaderConfiguration = TitleHeaderConfiguration(
                            displayTitle = true,
                            title = getString(DocumentsStrings.proofAddressTitle),
                            leftButton = TitleHeaderConfiguration.LeftButton.BACK,
                        )
                        // The unchecked cast holds because get() below only ever asks for
                        // TitleHeaderViewModel.
                        return titleHeaderViewModelFactory.create(titleHeaderConfiguration) as T
                    }
                }
            ).get(TitleHeaderViewModel::class.java)
        ) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
            .also { if (it is ActivityBaseViewModel<*, *>) lifecycle.addObserver(it) }
    }

    private val proofAddressViewModel by lazy {
        checkNotNull(
            ViewModelProvider(
                this,
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T {
                        // The handle carries intent.extras as defaults, meaning the args written
                        // by createIntent.
                        return viewModelFactory.create(handle) as T
                    }
                }
            ).get(ProofAddressPage2ViewModel::class.java)
        ) { "The ViewModel cannot be provided: ${ProofAddressPage2ViewModel::class.java}" }.also {
            // Registering as a lifecycle observer lets an ActivityBaseViewModel receive this
            // activity's lifecycle events.
            if (it is ActivityBaseViewModel<*, *>) lifecycle.addObserver(it)
        }
    }

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * activity reaches STARTED. Doing it inside launchAddressModification would be too late.
     */
    private val addressModificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleAddressResult(result)
    }

    /**
     * Each observer removes itself after its first ON_CREATE, so the lazy value is touched exactly
     * once by it.
     */
    init {
        // View models are created once the activity reaches ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    proofAddressViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override val viewModel: ProofAddressPage2ViewModel
        get() = proofAddressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before either lazy view model is read,
        // since their factories use the injected fields.
        Injector.from(this).inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                ProofAddressPage2Component(
                    viewModel = proofAddressViewModel
                )
            }
        }

        // Every effect is cast to DocumentsUiEvent2, so an effect of another type would throw
        // ClassCastException here.
        proofAddressViewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            handleEffect(viewEffect as DocumentsUiEvent2)
        }
    }

    private fun handleEffect(effect: DocumentsUiEvent2) {
        when (effect) {
            // The singleton actions are matched by equality against INSTANCE, while edit carries
            // data and is matched by type.
            ProofAddressPage2BackAction.INSTANCE -> finish()
            ProofAddressPage2NextAction.INSTANCE -> documentsNavigator.navigateNext(this)
            is ProofAddressPage2EditAddressAction -> launchAddressModification(effect.personalInformation)
            else -> onPictureFlowEffect(effect)
        }
    }

    private fun launchAddressModification(personalInformation: PersonalInformation) {
        val intent = AddressModificationActivity.createIntent(
            context = this,
            personalInformation = personalInformation,
        )
        addressModificationLauncher.launch(intent)
    }

    /**
     * Acts only on RESULT_OK with an Address under "NewAddress". From API 33 the typed
     * getParcelable is used. Earlier versions use the untyped one with a safe cast, so a wrong
     * type yields null and leaves the state unchanged.
     */
    @Suppress("DEPRECATION")
    private fun handleAddressResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val newAddress = result.data?.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelable("NewAddress", Address::class.java)
                } else {
                    extras.getParcelable<Parcelable>("NewAddress") as? Address
                }
            }
            if (newAddress != null) {
                // Copies the current personal information with only the address replaced.
                // checkNotNull throws IllegalStateException if the view model holds none.
                val updatedPersonalInformation =
                    checkNotNull(proofAddressViewModel.getPersonalInformation()).copy(address = newAddress)
                // Feeding the copy back through the load path makes the screen re-render with the
                // new address.
                proofAddressViewModel.onPersonalInformationLoaded(updatedPersonalInformation)
            }
        }
    }
}
