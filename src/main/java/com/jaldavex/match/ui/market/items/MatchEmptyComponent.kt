/*
 * Shows the view-based MatchEmptyView inside Compose. The view is set up once when it is created,
 * and its button callback is set again on every recomposition.
 */
package com.jaldavex.match.ui.market.items

import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import com.jaldavex.sdk.extension.setHorizontalPadding
import theme.ExtendedSpacing

@Composable
fun MatchEmptyComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {

    val density = LocalDensity.current

    val cardHorizontalMargin = ExtendedSpacing.Small.dp

    AndroidView(
        modifier = modifier,
        factory = { context ->
            MatchEmptyView(context).apply {
                orientation = LinearLayout.VERTICAL
                // Turns the dp spacing into whole pixels with the density read at composition.
                // Because this runs only in the factory, the padding is set once for each view
                // instance.
                setHorizontalPadding(with(density) { cardHorizontalMargin.roundToPx() })

            }
        },
        update = { view ->
            view.onButtonClick = onClick
        }
    )
}
