package com.jaldavex.documents.ui.bankaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.jaldavex.camera.CameraActivity
import com.jaldavex.documents.ui.PictureFlowBaseActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import injection.Injector
import javax.inject.Inject
import navigation.DocumentsNavigator
import resources.DocumentsStrings

internal class DocumentsBankAccountActivity : PictureFlowBaseActivity() {

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    @Inject
    lateinit var viewModelFactory: DocumentsBankAccountViewModel.ViewModelFactory

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        val factory = object :
            AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(DocumentsStrings.bankAccountTitle),
                        leftButton = TitleHeaderConfiguration.LeftButton.BACK
                    )
                ) as T
            }
        }
        (ViewModelProvider(this, factory).get(TitleHeaderViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")).apply {
            if (this is ActivityBaseViewModel<*, *>) {
                this@DocumentsBankAccountActivity.lifecycle.addObserver(this)
            }
        }
    }

    /**
     * The provider keeps the instance across recreation, so the factory only runs when none is
     * stored. The handle is seeded from the intent extras, which createIntent leaves empty.
     */
    override val viewModel: DocumentsBankAccountViewModel by lazy {
        val factory = object :
            AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The requested class is ignored; this factory always builds this one view model
                // type.
                return viewModelFactory.create(handle) as T
            }
        }
        (ViewModelProvider(this, factory).get(DocumentsBankAccountViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${DocumentsBankAccountViewModel::class.java}")).apply {
            // The lazy block runs once per activity instance, so a reused view model is attached
            // to each new activity's lifecycle.
            if (this is ActivityBaseViewModel<*, *>) {
                this@DocumentsBankAccountActivity.lifecycle.addObserver(this)
            }
        }
    }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity is started.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleCameraResult(it)
        }

    private fun launchCamera() {
        cameraLauncher.launch(CameraActivity.createIntent(context = this, ibanOcrEnabled = true))
    }

    private fun handleCameraResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as a cancel, is ignored.
        if (result.resultCode == Activity.RESULT_OK)
            viewModel.onIbanEntered(result.data?.getStringExtra(Intent.EXTRA_TEXT).toString())
    }

    /**
     * Each observer reads its lazy view model once at ON_CREATE and then removes itself. The title
     * header is built first because its observer is added first.
     */
    init {
        // Creates the view models once the activity reaches ON_CREATE.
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
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Injection runs before super.onCreate so the injected factories are set before either lazy
     * view model below can be read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                DocumentsBankAccountComponent(viewModel = viewModel)
            }
        }
        // Submit closes the screen, retry reopens the camera, and skip moves on through the
        // navigator.
        viewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                BankAccountSubmitAction.instance -> finish()
                BankAccountRetryAction.instance -> launchCamera()
                BankAccountSkipAction.instance -> documentsNavigator.navigateToNext(this)
                else -> onPictureFlowEffect(it)
            }
        }
    }

    companion object IntentFactory {

        fun createIntent(context: Context): Intent {
            return Intent(context, DocumentsBankAccountActivity::class.java)
        }
    }
}
