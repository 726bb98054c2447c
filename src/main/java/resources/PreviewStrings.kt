package resources

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * app.compose.text.stringResourceWithPreview under this package's name: the preview text in
 * inspection mode, else the resource.
 */
@Composable
@ReadOnlyComposable
fun stringResourceWithPreview(@StringRes id: Int, preview: String = ""): String =
    app.compose.text.stringResourceWithPreview(id, preview)

/**
 * app.compose.text.stringResourceStateWithPreview under this package's name.
 */
@Composable
@ReadOnlyComposable
fun stringResourceStateWithPreview(viewState: state.StringResource, preview: String = ""): String =
    app.compose.text.stringResourceStateWithPreview(viewState, preview)
