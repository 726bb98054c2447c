/*
 * A FrameLayout that inflates a header layout and, each time it is attached, binds an
 * activity-scoped MainHeaderViewModel, hosts a Compose header and routes the view model's toolbar
 * effects to the injected navigator. The init block injects navigator before the view can attach.
 * onAttachedToWindow resolves the FragmentActivity, obtains the view model, registers lifecycle
 * and attach-state listeners, sets the Compose content that moves an anchor view, and then
 * observes effects. The viewModel field is set on attach and cleared on detach.
 */
package com.jaldavex.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.sdk.extension.fragmentActivity
import com.jaldavex.architecture.extensions.observeViewEffectsOnView
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.tactics.themes.TacticsTheme
import databinding.MainHeaderBinding
import injection.toolbarComponent

class MainHeaderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null until the first attach and again after each detach.
     */
    private var viewModel: MainHeaderViewModel? = null
    private val binding = MainHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by the injection in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: ToolbarCallbacks

    init {
        // Runs during construction, so navigator is ready before any effect can be dispatched.
        toolbarComponent().inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        check(isAttachedToWindow) {
            "View should be attached to window before binding ViewModel."
        }
        // The view model is scoped to this activity, so a context that doesn't resolve to a
        // FragmentActivity stops here.
        val activity = context.fragmentActivity
            ?: throw IllegalStateException("Activity should implement FragmentActivity")

        // The catch wraps any failure, including the error() for a null result, in
        // MissingRequiredActivityViewModelException naming both the view model and activity
        // classes.
        val viewModel = lazy {
            try {
                val viewModel = ViewModelProvider(activity)[MainHeaderViewModel::class.java]
                    ?: error("The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}")
                // Registers an ActivityBaseViewModel as an observer so it receives the activity's
                // lifecycle events.
                if (viewModel is ActivityBaseViewModel<*, *>) {
                    activity.lifecycle.addObserver(viewModel)
                }
                viewModel
            } catch (e: Exception) {
                throw MissingRequiredActivityViewModelException(
                    MainHeaderViewModel::class.java,
                    activity::class.java,
                    e
                )
            }
        }
        // Forces the lazy on ON_CREATE and then removes itself, so it acts once; if the activity
        // is already past creation, the registry replays ON_CREATE as soon as the observer is
        // added.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModel.value
                    activity.lifecycle.removeObserver(this)
                }
            }
        })
        // Forces creation now, so provider failures surface from onAttachedToWindow itself.
        this.viewModel = viewModel.value
        // Keeps the view model bound only while the view is attached
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                this@MainHeaderContainer.viewModel = viewModel.value
            }

            // Clearing and unregistering limits this listener to one attach cycle; each later
            // attach registers a new one.
            override fun onViewDetachedFromWindow(v: View) {
                this@MainHeaderContainer.viewModel = null
                removeOnAttachStateChangeListener(this)
            }
        })

        with(binding.composeView) {
            setContent {
                TacticsTheme {
                    // Moves anchorView to the position the header reports, truncated to whole
                    // pixels: (12.7, 40.2) gives left 12 and top 40.
                    MainHeaderComponent {
                        (binding.anchorView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            it.x.toInt(),
                            it.y.toInt(),
                            0,
                            0
                        )
                        // Margins changed in place take effect only after a new layout pass.
                        binding.anchorView.requestLayout()
                    }
                }
            }
        }

        // The assertion relies on the assignment above; each effect is matched against singleton
        // INSTANCE values.
        this.viewModel!!.observeViewEffectsOnView(this) { effect ->
            when (effect) {
                ToolbarAction.GoBack.INSTANCE -> {
                    (context as? Activity)?.onBackPressed()
                }
                ToolbarAction.GoToLogin.INSTANCE -> navigator.attachContext(context)
                ToolbarAction.GoToRegister.INSTANCE -> navigator.detachContext(context)
                // Passes null when the context is not an Activity.
                ToolbarAction.GoToMyBets.INSTANCE -> navigator.unbindActivity(context as? Activity)
                ToolbarAction.GoToMyAccount.INSTANCE -> navigator.bindContext(context)
                ToolbarAction.DisplayFreebetExplanation.INSTANCE -> navigator.bindFragmentManager(context as FragmentActivity)
                ToolbarAction.DisplayVirtualMoneyCasinoExplanation.INSTANCE -> {
                    this@MainHeaderContainer.ensureNotNull()
                }
                ToolbarAction.GoToDeposit.INSTANCE -> navigator.bindActivity(context as? Activity)
            }
        }
    }
}
