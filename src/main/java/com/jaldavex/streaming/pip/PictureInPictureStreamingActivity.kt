/*
 * Hosts a stream in picture-in-picture. On creation it injects dependencies, builds a saved-state
 * view model from the intent extras, attaches the surface view to it and enters picture-in-picture
 * at a 16:9 aspect ratio. The view model drives the activity back through view states, which
 * toggle the progress bar, and through navigation effects, which open match details or close the
 * task. Picture-in-picture mode changes flow back into the view model.
 */
package com.jaldavex.streaming.pip

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.architecture.extensions.observeViewStatesOnActivity
import com.jaldavex.sdk.extension.hideSystemUi
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import databinding.PipStreamingBinding
import app.streaming.di.streamingInjector
import app.errors2.reportThrowable
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import match.MatchNavigator

public class PictureInPictureStreamingActivity : LocalizedActivity() {

    @Inject
    public lateinit var viewModelFactory: PictureInPictureViewModel.PictureInPictureDependencies
    @Inject
    public lateinit var navigator: MatchNavigator

    /**
     * Built on first read through the saved-state factory, which calls the injected factory, so
     * the first read must come after injectDependencies; in onCreate that first read is
     * attachSurface. ViewModelProvider keeps the same instance across configuration changes.
     */
    private val viewModel: PictureInPictureViewModel by lazy {
        val viewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(this, intent.extras, this)
        ).get(PictureInPictureViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${PictureInPictureViewModel::class.java}")

        // Registering the model as a lifecycle observer lets it react to the activity's lifecycle
        // events.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }

        viewModel
    }

    init {
        // Forces the lazy model into existence at ON_CREATE and then unregisters, so this runs
        // once per activity instance.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Creates the view model as soon as the activity is created
                    viewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * The default arguments are the intent extras, so the SavedStateHandle passed to the injected
     * factory starts with the values createIntent stored.
     */
    private class SavedStateViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val activity: PictureInPictureStreamingActivity
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return activity.viewModelFactory.create(handle) as T
        }
    }

    public companion object {
        /**
         * The event and competition ids are packed into the extras through the view model's
         * argument builder, so they reach its SavedStateHandle as default arguments.
         */
        fun createIntent(
            context: Context,
            competitionId: Long,
            eventId: Long
        ): Intent {
            return Intent(context, PictureInPictureStreamingActivity::class.java).apply {
                putExtras(PictureInPictureViewModel.buildArguments(eventId = eventId, competitionId = competitionId).toBundle())
            }
        }
    }

    private fun enterPipMode() {
        // A failure to enter picture-in-picture that is raised as IllegalStateException is
        // reported and swallowed, so onCreate still completes.
        try{
            enterPictureInPictureMode(
                PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(16, 9))
                    .build()
            )
        } catch (e: IllegalStateException) {
            e.reportThrowable()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PipStreamingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        injectDependencies()

        viewModel.attachSurface(binding.pipStreamingSurfaceView)
        viewModel.observeViewEffectsOnActivity(this) { event ->
            when (event) {
                is NavigationEvent.GoToMatchDetails -> navigator.openMatchDetails(
                    this,
                    event.eventId,
                    event.competitionId,
                    null,
                    null,
                    event.preloadedData
                )
                // Ends the activity and removes its task from the recent tasks list.
                NavigationEvent.Close -> finishAndRemoveTask()
            }
        }

        viewModel.observeViewStatesOnActivity(this) { viewState ->
            binding.pipStreamingProgressbar.setVisible(viewState.loadingVisible)
        }

        // On SDK levels above 31 from one manufacturer, entry is deferred to a coroutine that
        // resumes after a one-millisecond delay, after onCreate has returned; elsewhere it happens
        // inline.
        if(Build.VERSION.SDK_INT > 31 && Build.MANUFACTURER.equals("Samsung", ignoreCase = true)){
            lifecycleScope.launch {
                delay(1)
                enterPipMode()
            }
        } else {
            enterPipMode()
        }

        hideSystemUi()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // Only the new mode flag is forwarded; the configuration is ignored.
        viewModel.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    private fun injectDependencies() {
        streamingInjector.injectPictureInPictureActivity(this)
    }
}
