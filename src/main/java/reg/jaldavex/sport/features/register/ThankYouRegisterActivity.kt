/*
 * Shows a Compose thank-you screen after registration and turns the view model's effects into
 * navigation: Close finishes the activity, and OpenRegulation opens the identity documents flow
 * with a token before finishing. The Dagger fields are injected in onCreate. Both view models are
 * built lazily through a saved-state factory seeded from the intent extras. A lifecycle observer
 * forces their creation at ON_CREATE, which is dispatched after onCreate returns, so the injected
 * factories are already set.
 */
package reg.jaldavex.sport.features.register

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
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import javax.inject.Inject
import reg.jaldavex.sport.di.ActivityInjectorProvider
import reg.jaldavex.sport.navigation.SportNavigator2

class ThankYouRegisterActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: ThankYouRegisterViewModel.Factory

    @Inject
    lateinit var navigator: SportNavigator2

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.Factory

    /**
     * Built with a default LogoHeaderConfiguration; the SavedStateHandle passed to the lambda is
     * ignored here.
     */
    private val logoHeaderViewModel: LogoHeaderViewModel by savedStateViewModel(LogoHeaderViewModel::class.java) {
        logoHeaderViewModelFactory.create(LogoHeaderConfiguration())
    }

    private val viewModel: ThankYouRegisterViewModel by savedStateViewModel(ThankYouRegisterViewModel::class.java) {
        // The handle is seeded from intent.extras by AbstractSavedStateViewModelFactory, so the
        // intent's extras become the view model's saved state.
        viewModelFactory.create(it)
    }

    /**
     * Returns a Lazy that asks ViewModelProvider for the model, so a recreated activity gets the
     * retained instance, and createViewModel runs only when the store has none.
     */
    private fun <VM : ViewModel> savedStateViewModel(
        modelClass: Class<VM>,
        createViewModel: (SavedStateHandle) -> VM
    ): Lazy<VM> {
        val lazyViewModel = lazy {
            val factory = object : AbstractSavedStateViewModelFactory(
                this@ThankYouRegisterActivity,
                this@ThankYouRegisterActivity.intent.extras
            ) {
                // The key and requested class are ignored; the lambda alone decides the instance,
                // hence the unchecked cast.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return createViewModel(handle) as T
                }
            }
            val model = checkNotNull(ViewModelProvider(this@ThankYouRegisterActivity, factory)[modelClass]) {
                "The ViewModel cannot be provided: $modelClass"
            }
            // Registered as a lifecycle observer only on the first access, because the lazy block
            // runs once per activity instance.
            if (model is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(model)
            }
            model
        }
        // Creates the view model as soon as the activity reaches ON_CREATE
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Reading value runs the lazy block; by the time ON_CREATE is dispatched,
                        // injection in onCreate has already happened.
                        lazyViewModel.value
                        // Removing itself keeps creation one-shot for this activity instance.
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
        return lazyViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ActivityInjectorProvider).activityInjector.injectThankYouRegisterActivity(this)
        setContent {
            TacticsTheme {
                ThankYouRegisterComponent(viewModel)
            }
        }

        viewModel.observeViewEffectsOnActivity(this) { event ->
            when (event) {
                ThankYouRegisterEvent.Close -> finish()
                is ThankYouRegisterEvent.OpenRegulation -> {
                    navigator.openDocumentsIdentity(
                        this,
                        DocumentsUploadOrigin.REGULATION,
                        event.token
                    )
                    // Finishing after starting the documents flow takes this screen off the back
                    // stack.
                    finish()
                }
            }
        }
    }
}
