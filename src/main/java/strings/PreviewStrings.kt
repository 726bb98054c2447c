package strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * app.compose.text.stringResourceWithPreview under this package's name.
 */
@Composable
@ReadOnlyComposable
fun stringResourceWithPreview(@StringRes id: Int, preview: String = ""): String =
    app.compose.text.stringResourceWithPreview(id, preview)

/**
 * The string of id, or preview in inspection mode (app.compose.text.stringResourceWithPreview).
 */
@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int, preview: String = ""): String =
    app.compose.text.stringResourceWithPreview(id, preview)
