package strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalInspectionMode
import state.StringResource

/**
 * The text of a StringResource, or preview in inspection mode (as stringResourceWithPreview).
 */
@Composable
@ReadOnlyComposable
fun StringResource.asString(preview: String = ""): String =
    if (LocalInspectionMode.current) preview else app.compose.text.stringResource(this)
