/*
 * Shows a scoreboard widget with a progress bar, an icon button and a title, driven by a view
 * model. An injected factory builds the view model lazily, and its scope follows window
 * attachment. On attach, the view feeds widget state and button clicks into the view model. It
 * also toggles each child's visibility from view states and starts or stops widget loading from
 * view effects. On detach, it drops the click subscription and clears the view model. Separately,
 * once the widget has a size, its width is narrowed once by an amount derived from that width.
 */
package com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.jaldavex.architecture.extensions.observeViewEffectsOnBaseView
import com.jaldavex.architecture.extensions.observeViewStatesOnView
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.extension.setVisible
import app.talbetix.TalbeTixBinding
import feature.scoreboard.getScoreboardWidgetInjector
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.rx.view.ViewObservables

class AnimatedScoreboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set only when not in edit mode; in edit mode it stays uninitialized, so touching viewModel
     * there would throw.
     */
    @Inject
    lateinit var viewModelFactory: AnimatedScoreboardViewModel.AnimatedScoreboardViewModelFactory

    /**
     * Initialized before the init block runs, so init can already read binding.widget.
     */
    val binding: TalbeTixBinding = TalbeTixBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on first access. The listener registered here stays for the view's life, so each
     * later attach calls onInit and each detach calls cancelScope on this same instance.
     */
    val viewModel: AnimatedScoreboardViewModel by lazy {
        val scoreboardViewModel = viewModelFactory.create()
        // Ties the view model's lifecycle to the attachment of this view.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                scoreboardViewModel.onInit()
            }

            override fun onViewDetachedFromWindow(v: View) {
                scoreboardViewModel.cancelScope()
            }
        })
        scoreboardViewModel
    }

    /**
     * Cleared, not disposed, on detach so it can hold new subscriptions after a re-attach.
     */
    private val disposables = CompositeDisposable()

    /**
     * Pixel width computed from the widget's size and applied by pendingWidthUpdate.
     */
    private var targetWidth = 0

    /**
     * Posted rather than applied inline so the layout params change after the current layout pass;
     * kept in a field so onDetachedFromWindow can remove it.
     */
    private var pendingWidthUpdate: Runnable = Runnable {
        val webView = binding.widget
        val layoutParams = webView.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = targetWidth
        webView.layoutParams = layoutParams
    }

    val eventsRelay
        get() = viewModel.events

    init {
        if (!isInEditMode) {
            getScoreboardWidgetInjector().inject(this)
        }
        val webView = binding.widget
        // The widget's size is only usable once it is laid out with no layout pending; otherwise
        // the same computation waits for the first layout change.
        if (ViewCompat.isLaidOut(webView) && !webView.isLayoutRequested) {
            val width = binding.widget.width
            val height = binding.widget.height
            // Height cancels out, so targetTotalWidth equals width times 1.7777778/1.614. For
            // example, width 1000 and height 900 give idealHeight ≈ 991.3 and targetTotalWidth ≈
            // 1101.5; the guard prevents division by zero.
            val idealHeight = height * 1.7777778f / 1.614
            if (height > 0 && idealHeight > 0.0) {
                val currentWidth = width.toDouble()
                val targetTotalWidth = currentWidth / (height / idealHeight)
                // Narrows the webview when the width derived from its height exceeds the current one.
                if (targetTotalWidth > currentWidth) {
                    // Halving, truncating and doubling keeps the reduction even: an excess of
                    // about 101.5 gives 50, then 100, so the width becomes 900.
                    targetWidth = width - ((targetTotalWidth - currentWidth) / 2).toInt() * 2
                    post(pendingWidthUpdate)
                }
            }
        } else {
            webView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing itself on the first call limits the width adjustment to a single
                    // pass.
                    view.removeOnLayoutChangeListener(this)
                    val width = binding.widget.width
                    val height = binding.widget.height
                    val idealHeight = height * 1.7777778f / 1.614
                    if (height > 0 && idealHeight > 0.0) {
                        val currentWidth = width.toDouble()
                        val targetTotalWidth = currentWidth / (height / idealHeight)
                        if (targetTotalWidth > currentWidth) {
                            targetWidth = width - ((targetTotalWidth - currentWidth) / 2).toInt() * 2
                            post(pendingWidthUpdate)
                        }
                    }
                }
            })
        }
    }

    /**
     * The first call may create the view model here, before attachment.
     */
    fun updateWidgetData(widgetData: BetradarWidgetData) {
        viewModel.updateWidgetData(widgetData)
    }

    fun stopUpdates() {
        viewModel.clear()
    }

    /**
     * Subscriptions are made again on every attach, matching the teardown in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            viewModel.observeEvents(binding.widget.stateRelay)
            observeViewStatesOnView(viewModel, this) {
                binding.widget.setVisible(it.webViewVisible)
                binding.progressBar.setVisible(it.loaderVisible)
                binding.iconButton.setVisible(it.closeButtonVisible)
                binding.title.setVisible(it.errorTextVisible)
            }
            // Any other event type is ignored.
            viewModel.observeViewEffectsOnBaseView(this) { event ->
                if (event is ScoreboardEvent.StartLoading) {
                    binding.widget.updateConfiguration(event.configuration)
                } else if (event == ScoreboardEvent.StopLoading) {
                    binding.widget.stopLoading()
                }
            }
            ViewObservables.onClick(binding.iconButton)
                .subscribe(viewModel.eventsConsumer::accept)
                .addTo(disposables)
        }
    }

    override fun onDetachedFromWindow() {
        // Dropping the queued width update keeps it from running on a detached view.
        removeCallbacks(pendingWidthUpdate)
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            disposables.clear()
            stopUpdates()
        }
    }

    private companion object
}
