/*
 * Hosts a Compose title header inside a FrameLayout and links it to a TitleHeaderViewModel scoped
 * to the host activity. On each attach it obtains that view model and keeps a reference to it only
 * while attached. It then sets Compose content whose left-button click is forwarded to the view
 * model, and turns the view model's navigation effects into back or finish calls on the activity.
 */
package com.jaldavex.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.sdk.extension.fragmentActivity
import com.jaldavex.architecture.extensions.observeViewEffectsOnView
import com.jaldavex.tactics.themes.TacticsTheme
import injection.toolbarComponent
import javax.inject.Inject

class TitleHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var viewModelFactory: TitleHeaderViewModel.Factory

    private val composeView: ComposeView = ComposeView(context)
    /**
     * Set on attach and cleared on detach; the click handler reads it at click time through !!
     * instead of capturing one instance.
     */
    private var viewModel: TitleHeaderViewModel? = null

    init {
        // Fills the injected fields as soon as the view is constructed, before it can be attached.
        toolbarComponent().inject(this)
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isAttachedToWindow.not()) {
            throw IllegalStateException("View should be attached to window before binding ViewModel.")
        }
        // A context that does not resolve to a FragmentActivity fails here, because the view model
        // is scoped to that activity.
        val activity = context.fragmentActivity
            ?: throw IllegalStateException("Activity should implement FragmentActivity")

        // support for lazy view model initialization
        val viewModelDeferred = lazy {
            // Because the provider is scoped to the activity, every TitleHeader in the same
            // activity receives the same view model instance; any exception thrown while obtaining
            // it is rethrown as MissingRequiredActivityViewModelException naming both the view
            // model class and the activity class.
            try {
                (
                    ViewModelProvider(activity).get(TitleHeaderViewModel::class.java)
                        ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
                    ).also {
                    // View models that extend ActivityBaseViewModel are also registered to observe
                    // the activity lifecycle.
                    if (it is ActivityBaseViewModel<*, *>) {
                        activity.lifecycle.addObserver(it)
                    }
                }
            } catch (e: Exception) {
                throw MissingRequiredActivityViewModelException(
                    TitleHeaderViewModel::class.java,
                    activity::class.java,
                    e,
                )
            }
        }
        // Forces creation when the activity reaches ON_CREATE and then unregisters itself; the
        // value is also read just below, and the lazy delegate makes both paths yield one
        // instance.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelDeferred.value // force viewModel instantiation
                    activity.lifecycle.removeObserver(this)
                }
            }
        })

        val initializedViewModel = viewModelDeferred.value
        viewModel = initializedViewModel

        // Restores the reference on re-attach and clears it on detach; the listener removes itself
        // on the first detach, and each later onAttachedToWindow call registers a fresh one.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewModel = initializedViewModel
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewModel = null
                removeOnAttachStateChangeListener(this)
            }
        })

        composeView.apply {
            // The click lambda is evaluated on each click, so it uses whatever viewModel holds at
            // that moment.
            setContent {
                TacticsTheme {
                    TitleHeaderComponent(
                        onLeftButtonClick = { viewModel!!.onAction(ToolbarClick.LeftClick.INSTANCE) },
                    )
                }
            }
        }
        // Back and close effects reach the activity only when this view's context is itself an
        // Activity; for any other context the effect is ignored.
        initializedViewModel.observeViewEffectsOnView(this) { effect ->
            when (effect) {
                is ToolbarNavigation.BackAction -> (context as? Activity)?.onBackPressed()
                is ToolbarNavigation.CloseAction -> (context as? Activity)?.finish()
            }
        }
    }
}
