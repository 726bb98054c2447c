/*
 * Renders the identity-number entry card on the picture preview screen. It reads the view model's
 * view state and sends each edit back to the view model. The public composable collects the state
 * and passes it, with a callback, to the private stateless composable. That composable draws a
 * fixed-height rounded card with a large two-line text field, plus a negative floating banner
 * below the field while the state's error flag is set. No text is held locally, so the field shows
 * only what the view model last published as identityNumber.
 */
package com.jaldavex.camera.ui.previewpicture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.jaldavex.camera.R
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSize
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldType
import strings.stringResource
import theme.Radius
import theme.ExtendedSpacing
import theme.cardBackground

@Composable
private fun PreviewPictureIdNumber(
    state: PreviewPictureViewState,
    onValueChanged: (String) -> Unit,
) {
    // The 140 dp height is fixed whether or not the error banner is shown, so the card's outer
    // size does not change when the error appears.
    Box(modifier = Modifier.height(140.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colors.cardBackground,
                    shape = RoundedCornerShape(Radius.Large.value),
                )
                .padding(ExtendedSpacing.Small.value),
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
        ) {
            // The field's visual state comes from identityNumberState, so the view model decides
            // how the field is styled.
            val inputFieldSpecs = InputFieldSpecs(
                lineNumberType = InputFieldLines.TWO_LINE,
                type = InputFieldType.DEF,
                size = InputFieldSize.LARGE,
                state = state.identityNumberState,
            )
            // The field is controlled: it shows state.identityNumber and reports edits through
            // onValueChanged, so typed text appears only once the view model publishes a new
            // state.
            InputField(
                inputFieldSpecs,
                state.identityNumber,
                onValueChanged,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(
                    R.string.camera_preview_picture_id_label,
                    "Podaj seri\u0119 i numer swojego Dowodu osobistego",
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            )
            // The banner exists only while this flag is true, and spacedBy adds the Xsmall gap
            // between it and the field.
            if (state.isIdentityNumberErrorVisible) {
                Banner(
                    stringResource(
                        R.string.camera_preview_picture_id_error,
                        "Nieprawid\u0142owy format. Upewnij si\u0119, \u017ce masz Polski dow\u00f3d osobisty.",
                    ),
                    BannerSpecs(BannerPlacement.FLOATING, BannerType.NEGATIVE),
                    Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
fun PreviewPictureIdNumberComponent(viewModel: PreviewPictureViewModel) {
    // Only the current value is passed down, so the private composable works with plain state and
    // a callback rather than the view model.
    val viewState = viewModel.viewStatesAsState().value
    // Every edit is forwarded unchanged to onIdentityNumberChanged.
    PreviewPictureIdNumber(
        viewState,
        onValueChanged = {
            viewModel.onIdentityNumberChanged(it)
        },
    )
}
