/*
 * Draws a full-width bottom tab bar from the list of BottomTab values that the Visibility wrapper
 * holds. Each tab becomes an equal-width column with its icon above its label. Everything is built
 * inside the ifVisible lambda, so the row appears only when ifVisible runs that lambda. The icon
 * and label are looked up from each tab's resource ids. Only the label's colour changes with the
 * tab's highlighted flag.
 */
package com.jaldavex.feature.bettutorial.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.colors.Typography
import app.ui.colors.tabBarBackground
import app.ui.colors.tabLabelDefault
import app.ui.colors.tabLabelHighlighted
import com.jaldavex.compose.extensions.ifVisible
import visibility.Visibility
import theme.ExtendedSpacing

@Composable
fun BottomBar(
    bottomTabViewState: Visibility<List<BottomTab>>,
    modifier: Modifier = Modifier
) {
    // The list passed in here is what the row draws, one column per element; an empty list still
    // draws an empty, full-width bar with its background.
    bottomTabViewState.ifVisible { data ->
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.tabBarBackground),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Each column takes weight 1f, so n tabs split the width equally (five tabs get a
            // fifth each), leaving SpaceEvenly no spare space to spread.
            data.forEach { tab ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = ExtendedSpacing.Xxsmall.getDp())
                ) {
                    Box(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    ) {
                        // Color.Unspecified keeps the drawable's own colours instead of applying
                        // the theme's content colour, and a null contentDescription gives the icon
                        // no spoken description of its own.
                        Icon(
                            painterResource(tab.iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = ExtendedSpacing.Xxsmall.getDp())
                                .size(32.dp)
                                .align(Alignment.Center),
                            tint = Color.Unspecified
                        )
                    }
                    // The highlighted flag affects only this text colour; the icon above is drawn
                    // the same way whether or not the tab is highlighted.
                    Text(
                        text = stringResource(tab.labelRes),
                        modifier = Modifier
                            .padding(bottom = ExtendedSpacing.Xxsmall.getDp())
                            .padding(horizontal = ExtendedSpacing.Xxsmall.getDp())
                            .align(Alignment.CenterHorizontally),
                        color = if (tab.highlighted) {
                            MaterialTheme.colors.tabLabelHighlighted
                        } else {
                            MaterialTheme.colors.tabLabelDefault
                        },
                        style = Typography.label10Regular()
                    )
                }
            }
        }
    }
}
