/*
 * Hosts a caller-supplied contentView inside a Compose bottom sheet dialog and caps the sheet's
 * height to the screen minus the system and navigation bars. The view model is built through an
 * injected factory. It is created once both the fragment and its activity are created, and it
 * receives the content view's state stream in onViewCreated. Close effects from the view model
 * dismiss the dialog, and each dismissal is pushed to detachBoundEvents until the fragment
 * detaches.
 */
package com.jaldavex.feature.talbetix.ui.bottomsheet

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import base.BaseDialogFragment
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.compose.extensions.createComposeView
import com.jaldavex.feature.talbetix.ui.WebWidgetLayoutResources
import com.jaldavex.feature.talbetix.ui.WebWidgetStateHolder
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.sdk.extension.actionBarHeight
import com.jaldavex.sdk.extension.navigationBarHeight
import com.jakewharton.rxrelay2.PublishRelay
import talbetix.injection.getInjectorFromFragment
import io.reactivex.Observable
import javax.inject.Inject
import com.trello.rxlifecycle3.android.FragmentEvent
import app.errors2.reportThrowable
import styles.R as StylesR

open class WidgetBottomSheetDialogFragment : BaseDialogFragment() {

    /**
     * Set by getInjectorFromFragment in onCreate, and the lazy viewModel reads it, so nothing may
     * touch viewModel before that injection.
     */
    @Inject
    internal lateinit var viewModelFactory: WidgetBottomSheetViewModel.Factory

    /**
     * Must be set by the caller before the view is built. While it is null the sheet composes
     * nothing, and onViewCreated reports an error unless it is a WebWidgetStateHolder.
     */
    internal var contentView: View? = null

    // Activity-scoped view models are stored in and observed by the host activity.
    private val viewModel: WidgetBottomSheetViewModel by lazy {
        // Chooses the owner and default arguments: the activity and its intent extras when the
        // class is an ActivityBaseViewModel, otherwise this fragment and its arguments.
        val activityScoped = ActivityBaseViewModel::class.java.isAssignableFrom(WidgetBottomSheetViewModel::class.java)
        val owner: LifecycleOwner = if (activityScoped) requireActivity() else this
        val defaultArgs = if (activityScoped) requireActivity().intent.extras else arguments
        // Ignores key and handle and always builds through the injected factory; the provider
        // caches the instance, so later gets on the same store return it.
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        val provided: ViewModel? = ViewModelProvider(owner as ViewModelStoreOwner, factory)
            .get(WidgetBottomSheetViewModel::class.java)
        checkNotNull(provided) { "The ViewModel cannot be provided: ${WidgetBottomSheetViewModel::class.java}" }
        if (provided is LifecycleObserver) {
            if (activityScoped) {
                owner.lifecycle.addObserver(provided)
            } else {
                // A fragment-scoped model is added to each new view lifecycle, so it follows view
                // creation and destruction rather than the fragment's own lifecycle.
                viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(provided)
                }
            }
        }
        provided as WidgetBottomSheetViewModel
    }

    // Creates the view model once both this fragment and its activity have been created.
    init {
        // Both observers are one-shot. The activity observer is only added after the fragment's
        // ON_CREATE, which follows the injection in onCreate, and an observer added late still
        // receives ON_CREATE as a catch-up event.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                viewModel
                            }
                        }
                    })
                }
            }
        })
    }

    private val dismissEvents = PublishRelay.create<BottomSheetAction>()
    /**
     * Emits one Dismiss per dismissal and stops emitting once the fragment reaches DETACH.
     */
    val detachBoundEvents: Observable<BottomSheetAction> = dismissEvents.compose(bindUntilEvent(FragmentEvent.DETACH))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StylesR.style.BottomSheetDialogTheme)

        getInjectorFromFragment().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window background so only the composed sheet is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return createComposeView {
            contentView?.let {
                WidgetBottomSheetComponent(
                    viewModel = viewModel,
                    contentView = it,
                    maxHeight = calculateSheetHeight()
                )
            }
        }.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Example: a 2000 px screen with a 100 px navigation bar, a 150 px action bar and a 120 px
     * bottom navigation reserves 370 px, giving a max height of 1630. A 300 px screen with the
     * same bars keeps 300.
     */
    protected open fun calculateSheetHeight(): Int {
        val activity = requireActivity()

        val bottomNavigationHeight = resources.getDimensionPixelSize(WebWidgetLayoutResources.id)

        // The system display is used only when arguments are null; a bundle that lacks the key
        // yields 0.
        val screenHeight = arguments?.getInt(SCREEN_HEIGHT)
            ?: Resources.getSystem().displayMetrics.heightPixels

        val reservedHeight = activity.navigationBarHeight +
                activity.actionBarHeight +
                bottomNavigationHeight

        // Keeps the full screen height when the reserved areas leave no room.
        val sheetMaxHeight = if (screenHeight > reservedHeight) screenHeight - reservedHeight else screenHeight

        return sheetMaxHeight
    }

    override fun onDestroyView() {
        // Drops the reference before the view is torn down, so a recreated view needs contentView
        // set again.
        contentView = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal, from a Close effect or from the user, reaches detachBoundEvents here.
        dismissEvents.accept(BottomSheetAction.Dismiss.INSTANCE)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (contentView as? WebWidgetStateHolder)?.let { stateHolder ->
            viewModel.bindState(stateHolder.stateRelay)
        } ?: WidgetBottomSheetException("contentView need to implement ContentViewStateProvider ($contentView)").reportThrowable()

        // The view model's dismiss sends Close, which closes the dialog through dismissSafely.
        viewModel.observeViewEffectsOnFragment(this) { effect ->
            when (effect) {
                is BottomSheetEvent.Close -> dismissSafely()
            }
        }
    }

    companion object {
        private const val SCREEN_HEIGHT = "SCREEN_HEIGHT"

        /**
         * calculateSheetHeight prefers the height stored here over the system display height.
         */
        fun newInstance(screenHeight : Int): WidgetBottomSheetDialogFragment {
            return WidgetBottomSheetDialogFragment().apply {
                arguments = bundleOf(SCREEN_HEIGHT to screenHeight)
            }
        }
    }
}
