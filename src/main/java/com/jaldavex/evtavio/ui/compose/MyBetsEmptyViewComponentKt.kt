/*
 * Draws the empty state of the bet list as a centered, vertically scrollable column: an icon in a
 * circle, a title, a description and a secondary button. Every text comes from
 * viewState.content(), which picks resource ids from the selected tab's status and login flag, and
 * each text is paired with a literal default string. The button sends ClickEmptyView with the
 * tab's logged-in value.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import io.MyBetsViewState
import resources.R
import localization.stringResourceOrDefault as stringOrDefault
import androidx.compose.ui.text.AnnotatedString
import theme.ExtendedSpacing
import theme.backgroundQuaternary
import theme.bodyMedium
import theme.heading2
import theme.textPrimary
import theme.textSecondary

@Composable
fun MyBetsEmptyViewComponent(
    viewState: MyBetsViewState,
    modifier: Modifier = androidx.compose.ui.Modifier,
    onAction: (MyBetsAction) -> Unit,) {
    // verticalScroll lets the column scroll when its content is taller than the space it is given.
    // The Xlarge padding comes after fillMaxWidth, so it insets the content within the full width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState())
            .padding(horizontal = ExtendedSpacing.Xlarge.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here. The bottom padding sits outside the 72 dp box, the circle
        // background fills that box, and the last padding insets the icon. The drawn icon is
        // therefore 72 dp minus two Small spacings in each direction.
        Image(
            painter = painterResource(id = R.drawable.ic_live),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = ExtendedSpacing.Small.dp)
                .size(72.dp)
                .background(
                    color = MaterialTheme.colors.backgroundQuaternary, shape = CircleShape
                )
                .padding(ExtendedSpacing.Small.dp)
        )
        // content() builds a new MyBetsEmptyViewContent from selectedTab on every call. A
        // logged-out tab gets the logged-out title whatever its status.
        Text(
            text = stringOrDefault(viewState.content().title(), "Live bets"),
            modifier = Modifier.padding(bottom = ExtendedSpacing.Xsmall.dp),
            color = MaterialTheme.colors.textPrimary,
            style = heading2,
        )
        Text(
            text = stringOrDefault(
                viewState.content().description(),
                "None of the matches you have bet on is currently in progress."
            ),
            color = MaterialTheme.colors.textSecondary,
            style = bodyMedium,
            textAlign = TextAlign.Center,
        )
        // linkParsingStrategy() returns the selected tab's isLoggedIn, so the handler can tell
        // logged-in users from logged-out ones. The button label switches between the logged-in
        // and logged-out texts in the same way.
        Button(
            modifier = Modifier.padding(top = ExtendedSpacing.Small.dp),
            onClick = {
                onAction.invoke(
                    MyBetsAction.ClickEmptyView(
                        viewState.content().linkParsingStrategy()
                    )
                )
            },
            viewState = ButtonViewState(
                text = AnnotatedString(stringOrDefault(viewState.content().buttonLabel(), "See live matchs")),
                specs = ButtonSpecs(
                    type = ButtonType.SECONDARY,
                    size = ButtonSize.MEDIUM,
                )
            )
        )
    }
}
