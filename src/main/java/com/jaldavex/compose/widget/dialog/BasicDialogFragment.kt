/*
 * Hosts BasicDialogViewModel in a full-size Compose view with a transparent dialog window. It
 * builds the view model lazily through a saved-state factory that wraps the injected
 * viewModelFactory. Once the fragment and its activity have both reached CREATED, it forces that
 * creation. It draws each view state as a BasicModal and dismisses itself on a Close effect.
 */
package com.jaldavex.compose.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.databinding.ComposeLayoutBinding
import base.BaseDialogFragment
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.sdk.extension.dismissSafely
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import theme.R

abstract class BasicDialogFragment : BaseDialogFragment() {

  /**
   * Read only when the provider has to create a new model, so it must be set before viewModel is
   * first read.
   */
  @Inject
  lateinit var viewModelFactory: BasicDialogViewModel.Factory

  /**
   * Kept as a Lazy rather than only a delegate, so init can force it through value.
   */
  private val viewModelLazy = lazy {
    // True only if BasicDialogViewModel is a subtype of ActivityBaseViewModel. The model then
    // lives in the activity's store and is seeded from the intent extras. Otherwise it lives in
    // the fragment's store and is seeded from the fragment arguments.
    val isEmbedded = ActivityBaseViewModel::class.java
      .isAssignableFrom(BasicDialogViewModel::class.java)
    val actualOwner: ViewModelStoreOwner =
      if (isEmbedded) requireActivity() else this@BasicDialogFragment
    val bundle = if (isEmbedded) requireActivity().intent.extras else arguments
    val viewModel = ViewModelProvider(
      actualOwner,
      object : AbstractSavedStateViewModelFactory(this@BasicDialogFragment, bundle) {
        override fun <T : ViewModel> create(
          key: String,
          modelClass: Class<T>,
          handle: SavedStateHandle
        ): T {
          // The modelClass argument is ignored; the factory always returns the one class requested
          // below.
          val model = viewModelFactory.create(handle) as BasicDialogViewModel
          @Suppress("UNCHECKED_CAST")
          return model as T
        }
      }
    ).get(BasicDialogViewModel::class.java)
      ?: throw IllegalStateException("The ViewModel cannot be provided: ${BasicDialogViewModel::class.java}")

    // An embedded model follows the activity lifecycle. Otherwise the model is added to each new
    // view lifecycle, so it is attached again whenever the view is recreated.
    if (viewModel is LifecycleObserver) {
      if (isEmbedded) {
        requireActivity().lifecycle.addObserver(viewModel)
      } else {
        viewLifecycleOwnerLiveData.observe(this) {
          it.lifecycle.addObserver(viewModel)
        }
      }
    }
    viewModel
  }

  protected val viewModel: BasicDialogViewModel by viewModelLazy

  /**
   * Waits for the fragment's ON_CREATE, so requireActivity works, and then for the activity's
   * ON_CREATE. Adding an observer replays past events, so an activity that is already created
   * triggers the creation at once. Each observer removes itself, so this runs a single time.
   */
  init {
    @Suppress("DEPRECATION")
    lifecycle.addObserver(object : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
          lifecycle.removeObserver(this)
          val activity = requireActivity()
          activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
              if (event == Lifecycle.Event.ON_CREATE) {
                activity.lifecycle.removeObserver(this)
                // Creates the view model once the activity has been created
                viewModelLazy.value
              }
            }
          })
        }
      }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle must run before the dialog is built, which happens after onCreate.
    setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Only the modal should draw; the safe calls cover a missing dialog or window.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return ComposeLayoutBinding.inflate(inflater).root.also {
      // The root is inflated without a parent, so it gets its match-parent size here.
      it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(ComposeLayoutBinding.bind(view)) {
      composeView.setContent {
        TacticsTheme {
          // Recomposes on each new state, so replaced actions reach the buttons.
          val viewState by viewModel.viewStatesAsState()
          BasicModal(
            titleText = viewState.title,
            contentText = buildAnnotatedString {
              append(viewState.content)
            },
            onDismissRequest = viewState.dismissRequest,
            upButtonViewState = viewState.upButtonViewState,
            downButtonViewState = viewState.downButtonViewState,
            dismissible = viewState.dismissible
          )
        }
      }
    }

    viewModel.observeViewEffectsOnFragment(this) {
      when (it) {
        // Close is the only BasicDialogEffect, so this when needs no else branch.
        BasicDialogEffect.Close -> dismissSafely()
      }
    }
  }

  companion object
}
