/*
 * Hosts the limits screen: it injects view-model factories, draws LimitsComponent inside
 * TacticsTheme, and closes itself when the limits view model sends FinishActivity. All three view
 * models come from the private viewModel helper, so each is stored in the activity's
 * ViewModelStore and kept across recreation. The limits view model is built with the FrBasicLimits
 * view model, so resolving it resolves that one first.
 */
package com.jaldavex.limits.ui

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
import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.limits.di.limitsInjector
import javax.inject.Inject
import strings.Strings

class LimitsActivity : LocalizedActivity() {

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    /**
     * getString runs inside the lazy block, so the title is only read once the delegate is
     * resolved and the activity has resources.
     */
    private val titleHeaderViewModel by viewModel<TitleHeaderViewModel> {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfiguration(
                displayTitle = true,
                title = getString(Strings.limits_title),
                leftButton = TitleHeaderConfiguration.LeftButton.BACK,
            )
        )
    }

    @Inject
    lateinit var frBasicLimitsViewModelFactory: FrBasicLimitsViewModel.Factory

    private val frBasicLimitsViewModel by viewModel<FrBasicLimitsViewModel> {
        frBasicLimitsViewModelFactory.create()
    }

    @Inject
    lateinit var viewModelFactory: LimitsViewModel.Factory

    private val limitsViewModel by viewModel<LimitsViewModel> {
        // Reading frBasicLimitsViewModel here resolves that delegate first, so both instances come
        // from the same ViewModelStore.
        viewModelFactory.create(frBasicLimitsViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before any delegate is read; otherwise the
        // lateinit factories would throw UninitializedPropertyAccessException.
        limitsInjector.inject(this@LimitsActivity)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                LimitsComponent(limitsViewModel)
            }
        }

        // FinishActivity is the only effect handled, and it calls finish().
        limitsViewModel.observeViewEffectsOnActivity(this) { viewEffect ->
            when (viewEffect) {
                is LimitsEvent.FinishActivity -> finish()
            }
        }
    }

    // Lazily builds the view model through a saved-state factory and forces its creation once the activity is created.
    private inline fun <reified VM : ViewModel> viewModel(
        crossinline createViewModel: () -> VM,
    ): Lazy<VM> {
        val viewModelLazy = lazy {
            // intent.extras become the default arguments of the SavedStateHandle; the key, class
            // and handle are ignored and the lambda's result is cast to T.
            val factory = object : AbstractSavedStateViewModelFactory(this@LimitsActivity, intent.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return createViewModel() as T
                }
            }
            // The provider returns the stored instance for this class if it has one, so
            // createViewModel runs only on first creation, not after rotation.
            val viewModel: VM? = ViewModelProvider(this@LimitsActivity, factory)[VM::class.java]
            if (viewModel == null) {
                throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
            }
            if (viewModel is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(viewModel)
            }
            viewModel
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Reading value builds the view model, and removing the observer makes this
                    // run only once.
                    viewModelLazy.value
                    this@LimitsActivity.lifecycle.removeObserver(this)
                }
            }
        })
        return viewModelLazy
    }

    companion object Navigator {
        /**
         * Callers should start the screen with this intent.
         */
        fun createIntent(context: Context): Intent = Intent(context, LimitsActivity::class.java)
    }
}
