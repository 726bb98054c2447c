/*
 * Custom toolbar that forwards close and share clicks to a SimpleToolbarViewModel and shows or
 * hides its close button, share button and share loader from that model's view states. The model
 * is built lazily by an injected factory, so injection in init has to happen before the model is
 * first read. Once created, the model starts work through onInit whenever the toolbar attaches and
 * cancels its scope on detach. Callers receive click events through buttonClickRelay. In edit mode
 * injection is skipped and the model is not touched by init, setup or onAttachedToWindow.
 */
package com.jaldavex.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.jaldavex.architecture.extensions.observeViewStatesOnView
import com.jaldavex.sdk.extension.setVisible
import databinding.ToolbarBinding
import injection.ToolbarInjector
import io.reactivex.Observable
import lifecycle.LifecycleTransformers

/**
 * Toolbar with a close button, a share button and a share loader whose visibility
 * follows the state of [SimpleToolbarViewModel].
 * The view model is created lazily and follows the attach state of the toolbar.
 */
class JaldavexSimpleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    Toolbar(context, attrs, defStyleAttr) {

    @javax.inject.Inject
    lateinit var viewModelFactory: SimpleToolbarViewModel.SimpleToolbarViewModelFactory

    /**
     * The first read creates the model and registers an attach listener on this toolbar, so every
     * later attach calls the model's onInit and every detach calls its cancelScope.
     */
    private val viewModelProvider: Lazy<SimpleToolbarViewModel> = lazy {
        viewModelFactory.create().apply {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    onInit()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    cancelScope()
                }
            })
        }
    }

    private val viewModel by viewModelProvider

    /**
     * Inflates the toolbar layout with this toolbar as its parent.
     */
    private val binding = ToolbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each read builds a new stream; outside edit mode it passes on the model's events bound to
     * this view's lifecycle, while in the layout preview it emits Default once.
     */
    val buttonClickRelay: Observable<ToolbarVariant>
        get() =
            if (!isInEditMode) {
                viewModel.event.compose(LifecycleTransformers.bindToLifecycle(this))
            } else {
                Observable.just(ToolbarVariant.Default)
            }

    /**
     * Injection must run before viewModel is read, because the lazy calls viewModelFactory; the
     * click lambdas below only read the model when tapped.
     */
    init {
        if (!isInEditMode) {
            ToolbarInjector.get(this).inject(this)
        }
        binding.toolbarSimpleClose.setOnClickListener { viewModel.onCloseClicked() }
        binding.toolbarShare.setOnClickListener { viewModel.onShareClicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode) {
            with(viewModel) {
                // Starts observing on every attach and copies the three visibility flags of each
                // view state onto the close button, share button and loader.
                observeViewStatesOnView(this, this@JaldavexSimpleToolbar) {
                    binding.toolbarSimpleClose.setVisible(it.isCloseVisible)
                    binding.toolbarShare.setVisible(it.isShareVisible)
                    binding.toolbarShareLoader.setVisible(it.isProgressVisible)
                }
            }
        }
    }

    fun setLogoBackgroundColor(color: Int) {
        binding.toolbarLogo.setBackgroundColor(color)
    }

    /**
     * In edit mode the configuration is dropped, so the preview keeps the layout's defaults.
     */
    fun setup(viewState: JaldavexSimpleToolbarViewState) {
        if (!isInEditMode) {
            viewModel.updateConfiguration(viewState)
        }
    }
}
