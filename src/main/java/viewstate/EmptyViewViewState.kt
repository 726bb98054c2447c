package viewstate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the match page's empty view shows: its texts and image, whether its button is shown, and
 * the action a tap on that button reports.
 */
data class EmptyViewViewState(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    val buttonVisible: Boolean,
    @StringRes val buttonTextRes: Int,
    @DrawableRes val imageRes: Int,
    val clickAction: Any,
)
