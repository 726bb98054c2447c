package strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The string of id, or preview in inspection mode (app.compose.text.stringResourceWithPreview).
 */
@Composable
@ReadOnlyComposable
fun localizedString(@StringRes id: Int, preview: String = ""): String =
    app.compose.text.stringResourceWithPreview(id, preview)

/**
 * The string of id formatted with formatArgs, or preview in inspection mode
 * (app.compose.text.formattedStringResourceWithPreview).
 */
@Composable
@ReadOnlyComposable
fun localizedString(@StringRes id: Int, formatArgs: Array<Any>, preview: String = ""): String =
    app.compose.text.formattedStringResourceWithPreview(id, formatArgs, preview)
