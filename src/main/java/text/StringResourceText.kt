package text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import state.StringResource

/**
 * The text a StringResource stands for: a raw text as it is, a resource id read with its
 * format arguments.
 */
@Composable
@ReadOnlyComposable
fun StringResource.asString(): String = when (this) {
    is StringResource.Raw -> text
    is StringResource.Singular -> stringResource(id, *formatArgs.toTypedArray())
    is StringResource.Plural -> pluralStringResource(id, count, *formatArgs.toTypedArray())
}
