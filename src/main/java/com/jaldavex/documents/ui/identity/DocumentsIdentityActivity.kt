/*
 * Runs a Compose screen for picking an identity document type, backed by two view models that are
 * created lazily: one for the title header and one for the identity screen. Each view model is
 * built through a saved-state factory seeded with the intent extras, and each is added as a
 * lifecycle observer when it is an ActivityBaseViewModel. onCreate injects the factories, sets the
 * content and routes view effects from both view models either to finishing the activity or to the
 * base class's picture-flow handling. createIntent writes the origin and optional regulation token
 * into the extras that the identity view model later reads from its SavedStateHandle.
 */
package com.jaldavex.documents.ui.identity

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
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.ui.PictureFlowBaseActivity
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.ToolbarNavigation
import com.jaldavex.toolbar.ToolbarBackground
import injection.Injector
import javax.inject.Inject
import navigation.DocumentsNavigator
import resources.StringResources

class DocumentsIdentityActivity : PictureFlowBaseActivity() {
    /**
     * The factory ignores key, modelClass and handle and always builds the header from the
     * injected factory. Reading identityViewModel for the left button also creates the identity
     * view model if it does not exist yet. Because both factories are lateinit, this property must
     * not be read before injection in onCreate.
     */
    private val titleHeaderViewModel by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The unchecked cast holds because this provider is only queried with
                    // TitleHeaderViewModel::class.java.
                    @Suppress("UNCHECKED_CAST")
                    return titleHeaderViewModelFactory.create(
                        TitleHeaderConfiguration(
                            title = getString(StringResources.cta_accountMenu_idDocuments),
                            type = ToolbarBackground.Solid,
                            leftButton = if (identityViewModel.shouldShowCloseButton())
                                TitleHeaderConfiguration.LeftButton.CLOSE
                            else
                                TitleHeaderConfiguration.LeftButton.BACK
                        )
                    ) as T
                }
            }
        )[TitleHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")).apply {
            // The lazy block runs only once, so the view model is registered as an observer of the
            // activity lifecycle at most once.
            if (this is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(this)
            }
        }
    }

    private val identityViewModel by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The handle passed here is seeded from intent.extras, which is how the origin
                    // and regulationToken entries reach the view model.
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(handle) as T
                }
            }
        )[DocumentsIdentityViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${DocumentsIdentityViewModel::class.java}")).apply {
            if (this is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(this)
            }
        }
    }

    /**
     * These observers are registered during construction, before onCreate, so each one sees the
     * first ON_CREATE event.
     */
    init {
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Create the view model as soon as the activity is created
                        titleHeaderViewModel
                        // Removing itself after the first ON_CREATE means the lazy property is
                        // touched once and later events are not observed.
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
                        // Create the view model as soon as the activity is created
                        identityViewModel
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    /**
     * The base class reaches the identity view model only through this override.
     */
    override val viewModel: DocumentsIdentityViewModel
        get() = identityViewModel

    // region Injected fields
    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    /**
     * This field and the one below are assigned through DocumentsIdentityInjector and are read by
     * the lazy view model factories.
     */
    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var viewModelFactory: DocumentsIdentityViewModel.Factory
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate and before any lazy view model is read.
        // Reading a lateinit factory earlier throws UninitializedPropertyAccessException.
        Injector.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                DocumentsIdentityComponent(identityViewModel)
            }
        }
        // CloseIdentityAction finishes the activity, and every other effect goes to the base
        // class's picture-flow handler.
        identityViewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                is CloseIdentityAction -> finish()
                else -> onPictureFlowEffect(effect)
            }
        }
        titleHeaderViewModel.observeViewEffectsOnActivity(this) { effect ->
            when (effect) {
                // Back and close both finish the activity, and any other toolbar effect is
                // ignored.
                ToolbarNavigation.BackAction.INSTANCE -> finish()
                ToolbarNavigation.CloseAction.INSTANCE -> finish()
                else -> Unit
            }
        }
    }

    // region companion
    companion object {
        /**
         * When regulationToken is left at its default, the entry is still written to the extras
         * with a null value.
         */
        fun createIntent(
            context: Context,
            origin: DocumentsUploadOrigin,
            regulationToken: String? = null
        ): Intent {
            return Intent(context, DocumentsIdentityActivity::class.java)
                .putExtras(
                    DocumentsIdentityViewModel.createArguments(
                        origin,
                        regulationToken
                    ).toBundle()
                )
        }
    }
    // endregion
}
