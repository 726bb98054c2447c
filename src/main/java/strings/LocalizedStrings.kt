package strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource as composeStringResource

/**
 * The string of id, or preview in inspection mode (app.compose.text.stringResourceWithPreview).
 */
@Composable
@ReadOnlyComposable
fun localizedString(@StringRes id: Int, preview: String = ""): String =
    app.compose.text.stringResourceWithPreview(id, preview)

/**
 * The string of id formatted with formatArgs, or preview in inspection mode.
 */
@Composable
@ReadOnlyComposable
fun localizedString(@StringRes id: Int, formatArgs: Array<Any>, preview: String = ""): String =
    if (LocalInspectionMode.current) preview else composeStringResource(id, *formatArgs)
