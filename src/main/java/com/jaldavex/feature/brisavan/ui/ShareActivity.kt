/*
 * Hosts the share screen in Compose and turns each view effect from the share view model into an
 * Android action: an action sheet, a share chooser, a toast, a dialog or finishing the activity.
 * The share view model gets a SavedStateHandle seeded from the launch intent's extras, along with
 * the header view model. New intents and screenshot notifications are forwarded to the share view
 * model. The private viewModel helper lazily builds saved-state view models and forces their
 * creation at ON_CREATE.
 */
package com.jaldavex.feature.brisavan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.compose.widget.dialog.showTransientBasicDialog
import com.jaldavex.feature.brisavan.ui.actionsheet.showShareActionSheet
import com.jaldavex.feature.brisavan.ui.component.ShareScreenComponent
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.setSystemBarsColor
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.sdk.sharing.MediaStoreObserver
import com.jaldavex.sdk.sharing.ShareIntent
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackdrop
import config.AnalyticsScreen
import app.brisavan.injectorFromActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import share.ShareType
import theme.screenBackground

class ShareActivity : LocalizedActivity() {

    @Inject
    lateinit var viewModelFactory: ShareViewModel.Factory

    @Inject
    lateinit var screenshotInterceptor: MediaStoreObserver

    @Inject
    lateinit var logoHeaderViewModelFactory: LogoHeaderViewModel.Factory

    /**
     * The header uses a transparent backdrop with a close button; reading this is also what
     * happens when shareViewModel is created.
     */
    private val logoHeaderViewModel: LogoHeaderViewModel by viewModel {
        logoHeaderViewModelFactory.create(
            LogoHeaderConfiguration(
                ToolbarBackdrop.Transparent,
                displayCloseButton = true
            )
        )
    }

    /**
     * The handle comes from the helper's factory, so it starts with the launch intent's extras,
     * such as the bet ids and share type from createArguments.
     */
    private val shareViewModel: ShareViewModel by viewModel { handle ->
        viewModelFactory.create(handle, logoHeaderViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSystemBarsColor(AnalyticsScreen.barsColor)
        super.onCreate(savedInstanceState)
        // Must run before shareViewModel is first read at the effect subscription below, because
        // the lazy initializers call these lateinit factories and would throw if they were unset.
        injectorFromActivity().inject(this)

        setContent {
            TacticsTheme {
                ShareScreenComponent(
                    shareViewModel = shareViewModel,
                    Modifier.fillMaxSize()
                        .background(MaterialTheme.colors.screenBackground)
                        .windowInsetsPadding(WindowInsets.systemBars)
                )
            }
        }

        // Reading shareViewModel here creates it, and the header view model, during onCreate,
        // before the helper's ON_CREATE observer would.
        shareViewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                is ShareViewEffect.ShowActionSheet -> showShareActionSheet(it.actionSheet)
                is ShareViewEffect.LaunchShareIntent -> startActivity(
                    Intent.createChooser(
                        it.intent,
                        resources.getText(R.string.share_chooser_title)
                    )
                )
                is ShareViewEffect.ShareIntentEffect -> {
                    // Builds a text share from the effect's title and text; unlike
                    // LaunchShareIntent, this chooser is given no title.
                    startActivity(
                        Intent.createChooser(
                            ShareIntent.ShareIntentBuilder()
                                .setTitle(it.shareTitle)
                                .setText(it.shareText)
                                .build(this)
                                .intent,
                            null
                        )
                    )
                }
                // Failures surface only as a short toast; the screen stays open.
                ShareViewEffect.ShareError -> Toast.makeText(
                    this,
                    R.string.share_toast_message,
                    Toast.LENGTH_SHORT
                ).show()
                ShareViewEffect.Close -> finish()
                is ShareViewEffect.ShowDialog -> showTransientBasicDialog(it.dialogState)
            }
        }
    }

    /**
     * There is no setIntent here, so the saved-state defaults keep coming from the original launch
     * intent while the new intent goes only to launchShareIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        shareViewModel.launchShareIntent(this, intent)
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is made on each onResume and bounded by bindToLifecycle. The emitted
        // value is ignored: any change reported by the observer counts as a screenshot, and it is
        // handled on the main thread.
        screenshotInterceptor.getChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe {
                shareViewModel.onScreenshotTaken()
            }
            .discard()
    }

    companion object {
        /**
         * The extras become the saved-state defaults read by the viewModel helper; CLEAR_TOP
         * clears activities above an existing ShareActivity in the task.
         */
        fun createIntent(context: Context, betIds: List<String>, shareType: ShareType) =
            Intent(context, ShareActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtras(ShareViewModel.createArguments(betIds, shareType))
            }
    }
}

// Lazily provides a saved-state view model; it is created as soon as the activity reaches ON_CREATE.
private inline fun <reified VM : ViewModel> FragmentActivity.viewModel(
    crossinline creator: (SavedStateHandle) -> VM
): Lazy<VM> {
    val viewModelLazy = lazy {
        // Using intent.extras as default arguments seeds each new SavedStateHandle. Key and
        // modelClass are ignored, so the unchecked cast holds only because creator returns VM.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                creator(handle) as T
        }
        // On a configuration change the provider returns the stored instance, so creator runs only
        // when none is stored.
        val viewModel = ViewModelProvider(this, factory).get(VM::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${VM::class.java}" }
        // Registering the view model lets it receive this activity's lifecycle events; the lazy
        // runs once per activity instance, so it is added once.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // This triggers the initializer and does nothing if onCreate has already read the
                // property.
                viewModelLazy.value
                lifecycle.removeObserver(this)
            }
        }
    })
    return viewModelLazy
}
