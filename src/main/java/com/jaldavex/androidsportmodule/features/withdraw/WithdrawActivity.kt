/*
 * Shows the withdrawal web page in an activity whose web behaviour and toolbar come from two view
 * models built by saved-state factories. Those factories read the Dagger factories injected into
 * this activity, so injection has to happen before either view model holder is resolved. Each
 * holder is forced once on ON_CREATE, and the withdraw view model also serves as the
 * WebViewController. The header gets a level-3 toolbar with a close icon and disabled balance,
 * user and my-bets elements. Launcher puts the withdraw arguments into the intent extras, which
 * seed the view model's SavedStateHandle, and a withdrawal confirmation dialog finishes the
 * activity when dismissed.
 */
package com.jaldavex.androidsportmodule.features.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.androidsportmodule.core.webview.BaseSportWebActivity
import com.jaldavex.androidsportmodule.core.webview.WebViewController
import com.jaldavex.feature.payment.ui.WithdrawalConfirmationDialogFragment
import com.jaldavex.sdk.extension.setSecureFlag
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LockManager
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import injection.Injector
import javax.inject.Inject

class WithdrawActivity : BaseSportWebActivity() {

    @Inject
    lateinit var withdrawViewModelFactory: WithdrawViewModel.Factory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.Factory

    @Inject
    lateinit var lockManager: LockManager

    /**
     * Read on every access, so a change to backEnabled takes effect at the next back-navigation
     * check.
     */
    override val isBackNavigationOverridden get() = backEnabled

    override val webViewController: WebViewController
        get() = withdrawHolder.value
    override val headerViewModel: MainHeaderViewModel
        get() = mainHeaderHolder.value

    private var backEnabled = false

    /**
     * ViewModelProvider hands back the stored instance after recreation, so the factory only runs
     * when this activity's store has no WithdrawViewModel yet; intent.extras become the default
     * arguments of its SavedStateHandle.
     */
    private val viewModelHolder: Lazy<WithdrawViewModel> = lazy {
        val viewModel = ViewModelProvider(this, WithdrawSavedStateFactory(this, intent.extras, this))[WithdrawViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${WithdrawViewModel::class.java}")
        // Registering it as a lifecycle observer lets an ActivityBaseViewModel receive this
        // activity's lifecycle events.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }.also { holder ->
        // creates the view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Reading holder.value builds the view model eagerly; removing the observer
                // afterwards keeps this a one-time step.
                if (event == Lifecycle.Event.ON_CREATE) {
                    holder.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Same creation path as the withdraw holder, but through MainHeaderSavedStateFactory, so the
     * header keeps one instance across recreation.
     */
    private val mainHeaderHolder: Lazy<MainHeaderViewModel> = lazy {
        val viewModel = ViewModelProvider(this, MainHeaderSavedStateFactory(this, intent.extras, this))[MainHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}")
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }.also { holder ->
        // creates the view model as soon as the activity is created
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    holder.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Wraps the same WithdrawViewModel instance rather than creating a second controller; the
     * first access resolves viewModelHolder.
     */
    private val withdrawHolder: Lazy<WebViewController> = lazy {
        withdrawViewModel
    }

    private val withdrawViewModel: WithdrawViewModel
        get() = viewModelHolder.value

    init {
        // Registered in init so the listener is in place before any fragment attaches, including
        // one restored during super.onCreate, and a restored confirmation dialog still finishes
        // the activity on dismiss.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is WithdrawalConfirmationDialogFragment ->
                    fragment.setOnDismissAction { finish() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject before super.onCreate so the view model factories are already set if the base
        // class touches webViewController or headerViewModel during its own onCreate.
        Injector.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setSecureFlag()
    }

    companion object Launcher {
        /**
         * Passing no withdrawUrl stores null under the key, which makes the view model fetch the
         * URL from the payment stream instead.
         */
        fun createIntent(context: Context, withdrawUrl: String? = null) =
            Intent(context, WithdrawActivity::class.java).apply {
                putExtras(
                    WithdrawViewModel.createArguments(
                        withdrawUrl = withdrawUrl
                    ).toBundle()
                )
            }
    }
}

/**
 * Ignores key and modelClass and always returns a WithdrawViewModel, so the unchecked cast only
 * holds when this factory is asked for that class.
 */
private class WithdrawSavedStateFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val activity: WithdrawActivity
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        // The handle passed here already holds the intent extras given as defaultArgs, which is
        // how withdraw_url reaches the view model.
        val withdrawViewModel = activity.withdrawViewModelFactory.create(handle)
        return withdrawViewModel as T
    }
}

/**
 * Like WithdrawSavedStateFactory, always builds a MainHeaderViewModel whatever class is requested,
 * with a fixed toolbar configuration.
 */
private class MainHeaderSavedStateFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val activity: WithdrawActivity
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        val mainHeaderViewModel = activity.mainHeaderViewModelFactory.create(
            configuration = JaldavexToolbarConfiguration(
                level = JaldavexToolbarConfiguration.ToolbarLevel.Level3,
                icon = JaldavexToolbarConfiguration.ToolbarIcon.CLOSE,
                balanceState = JaldavexToolbarConfiguration.ElementState.DISABLED,
                userState = JaldavexToolbarConfiguration.ElementState.DISABLED,
                myBetsState = JaldavexToolbarConfiguration.ElementState.DISABLED
            )
        )
        return mainHeaderViewModel as T
    }
}
