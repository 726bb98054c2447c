/*
 * Shows a captured photo for the user to check, with an optional identity-number field, inside the
 * camera activity. onCreate injects the view model factory, and onViewCreated first uses the view
 * model, so injection must happen first. Button clicks go to the view model as actions. The view
 * model answers with view states, which set the primary button and the field's visibility, and
 * with an effect that ends the activity with a result.
 */
package com.jaldavex.camera.ui.previewpicture

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnCompatFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.sdk.navigation.BaseFragment
import com.jaldavex.tactics.themes.TacticsTheme
import resources.getComponent
import app.viewbinding.CameraControlsBinding
import action.PreviewPictureAction
import com.bumptech.glide.Glide

class PreviewPictureFragment : BaseFragment() {
  companion object

  private var _binding: CameraControlsBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, so use it only while the view
   * exists.
   */
  private val binding get() = _binding!!

  lateinit var viewModelFactory: PreviewPictureViewModel.PreviewPictureViewModelFactory

  private val viewModel: PreviewPictureViewModel by viewModel {
    viewModelFactory.create(it)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    getComponent().inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = CameraControlsBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onDestroyView() {
    // Drops the binding so the destroyed view hierarchy is not held past its lifetime.
    _binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.composeView.setContent {
      TacticsTheme(true) {
        PreviewPictureIdNumberComponent(
          viewModel = viewModel
        )
      }
    }

    viewModel.observeViewStatesOnCompatFragment(this) { state ->
      state as PreviewPictureViewState
      binding.primaryButton.text = state.doneButtonLabel
      binding.primaryButton.isEnabled = state.isDoneButtonEnabled
      binding.composeView.isVisible = state.isIdentityNumberVisible
    }

    viewModel.observeViewEffectsOnCompatFragment(this) {
      when (it) {
        is PreviewPictureEffect.OnButtonClick -> {
          requireActivity().apply {
            setResult(
              it.previewResultCode, Intent().apply {
                putExtra("ReturnFilePath", it.path)
                putExtra("IdentityNumber", it.identityNumber)
              }
            )
            finish()
          }
        }
      }
    }

    // Both buttons lead to the same OnButtonClick effect and finish the activity; only the
    // action's resultCode differs.
    binding.secondaryButton.setOnClickListener { viewModel.actionHandler.accept(PreviewPictureAction.RETRY) }
    binding.primaryButton.setOnClickListener { viewModel.actionHandler.accept(PreviewPictureAction.DONE) }

    Glide.with(this)
      .load(viewModel.photoPath)
      .into(binding.iconImage)
  }
}
