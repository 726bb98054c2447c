/*
 * Resolves display text in Compose from resource ids or from a StringResource value, choosing raw,
 * singular or plural lookup by the value's variant. The WithPreview functions check
 * LocalInspectionMode first and return the caller's preview string there, so they skip resource
 * lookup in previews. stringResourceStateWithPreview routes a StringResource through those
 * preview-aware helpers, while stringResource sends it straight to the Compose resource calls.
 */
package app.compose.text

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import state.StringResource

@Composable
@ReadOnlyComposable
fun pluralResourceWithPreview(
        @PluralsRes id: Int,
        quantity: Int,
        formatArgs: Array<Any>,
        preview: String = ""
        ): String {
    // Resources are not resolved in inspection mode, so the preview text is shown instead
    if (LocalInspectionMode.current) {
        return preview
    }
    // quantity only picks the plural form and is not added to the arguments, so a count shown in
    // the text must also be in formatArgs.
    return pluralStringResource(id, quantity, *formatArgs)
}

@Composable
@ReadOnlyComposable
fun stringResource(viewState: StringResource): String {
    // Raw text is returned unchanged; Singular and Plural spread their format-argument list as
    // varargs.
    return when (viewState) {
        is StringResource.Raw -> viewState.text

        // An id of 0 stands for no resource and yields an empty string
        is StringResource.Singular -> viewState.id.takeIf { it != 0 }
            ?.let { id -> stringResource(id, *viewState.formatArgs.toTypedArray()) } ?: ""

        is StringResource.Plural -> pluralStringResource(viewState.id,
                viewState.count,
                *viewState.formatArgs.toTypedArray())
    }
}

@Composable
@ReadOnlyComposable
fun stringResourceWithPreview(
        @StringRes id: Int,
        preview: String = ""
        ): String {
    if (LocalInspectionMode.current) {
        return preview
    }
    return stringResource(id)
}

@Composable
@ReadOnlyComposable
fun formattedStringResourceWithPreview(
        @StringRes id: Int,
        formatArgs: Array<Any>,
        preview: String = ""
        ): String {
    if (LocalInspectionMode.current) {
        return preview
    }
    return stringResource(id,
            *formatArgs)
}

@Composable
@ReadOnlyComposable
fun stringResourceStateWithPreview(
        viewState: StringResource,
        preview: String = ""
        ): String {
    // Same routing as stringResource, but Singular and Plural go through the preview helpers. A
    // Singular id of 0 still returns an empty string, because it is filtered before the
    // inspection-mode check; in a preview it does not return preview.
    return when (viewState) {
        is StringResource.Raw -> viewState.text

        is StringResource.Singular -> viewState.id.takeIf { it != 0 }?.let { id ->
            formattedStringResourceWithPreview(id,
                    viewState.formatArgs.toTypedArray(),
                    preview)
        } ?: ""

        is StringResource.Plural -> pluralResourceWithPreview(viewState.id,
                viewState.count,
                viewState.formatArgs.toTypedArray(),
                preview)
    }
}
