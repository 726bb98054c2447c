package localization

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The string resource [id], or [default] when the app has no text for it (missing or empty).
 */
@Composable
fun stringResourceOrDefault(@StringRes id: Int, default: String): String {
    val resources = LocalContext.current.resources
    return try {
        resources.getString(id).ifEmpty { default }
    } catch (e: Resources.NotFoundException) {
        default
    }
}
