/*
 * Shows a modal that asks the user to rate the app with one to five stars and an optional comment,
 * and reports every user action to a view model as a StoreRatingEvent. NoStoreRatingComponent
 * reads the view model's state and hands it, with the view model's onAction, to the stateless
 * NoStoreRatingView. Data flows one way: each star tap, keystroke or button press becomes an
 * event, and the view redraws only when new state comes back. Both the "Later" button and an
 * outside or back dismissal send the same Dismiss event.
 */
package com.jaldavex.rating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSize
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldType
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.ModalButtonStyle
import com.jaldavex.tactics.modals.UpButtonViewState
import icons.ResourceIds
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.caption
import theme.label10Regular
import theme.ratingStarEmpty
import theme.ratingStarFilled

@Composable
internal fun NoStoreRatingComponent(viewModel: NoStoreRatingViewModel) {
    // Delegated property, so this composable recomposes whenever the view model emits a new state.
    val viewState by viewModel.viewStatesAsState()
    NoStoreRatingView(viewState, viewModel::onAction)
}

/**
 * Holds no state of its own: the stars, comment, counter text and button enablement all come from
 * viewState, and nothing changes until onAction leads to a new state.
 */
@Composable
private fun NoStoreRatingView(
    viewState: NoStoreRatingViewState,
    onAction: (StoreRatingEvent) -> Unit,
) {
    // The placeholder strings passed to stringResourceWithPreview are preview fallbacks; the
    // StoreRatingStrings keys supply the texts.
    BasicModal(
        titleText = stringResourceWithPreview(StoreRatingStrings.title, "Do you like our app ?"),
        content = { _ ->
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Star i is tinted filled when i <= viewState.rating, so a rating of 3 fills stars
                // 1 to 3 and leaves 4 and 5 empty. Because i starts at 1, a rating of 0 leaves
                // every star empty.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = ExtendedSpacing.Xxlarge.dp)
                        .withTestTag("NoStoreRatingStarsContainer"),
                    horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
                ) {
                    (1..5).forEach { i ->

                        Icon(
                            painterResource(ResourceIds.star),
                            null,
                            Modifier
                                .size(32.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = remember(onAction, i) {
                                        {
                                            // Tapping star i sends Rating(i) and does not change
                                            // the tint directly. The lambda is remembered per
                                            // onAction and i, so recomposition does not allocate a
                                            // new click handler for each star.
                                            onAction(StoreRatingEvent.Rating(i))
                                        }
                                    }
                                )
                            ,
                            tint =
                                if (i <= viewState.rating) MaterialTheme.colors.ratingStarFilled
                                else MaterialTheme.colors.ratingStarEmpty,
                        )
                    }
                }
                // The field only shows viewState.comment. Each edit is sent as Comment(text), and
                // the field updates once the view model returns state containing that text.
                InputField(
                    specs = InputFieldSpecs(
                        InputFieldLines.ONE_LINE,
                        InputFieldType.DEF,
                        InputFieldSize.LARGE,
                        InputFieldState.DEFAULT,
                        false,
                        5,
                    ),
                    value = viewState.comment,
                    onValueChange = remember(onAction) { { onAction(StoreRatingEvent.Comment(it)) } },
                    placeholder = stringResourceWithPreview(StoreRatingStrings.commentPlaceholder, "Comment (240 char max)"),
                )
                // Shows the view model's commentIndicator right-aligned under the field; this view
                // does not compute or limit the comment length.
                Text(modifier = Modifier
                         .padding(end = ExtendedSpacing.Xxsmall.dp)
                         .padding(top = ExtendedSpacing.Xxsmall.dp)
                         .align(Alignment.End),
                     text = viewState.commentIndicator,
                     style = label10Regular(),
                     color = MaterialTheme.colors.caption,)
            }
        },
        onDismissRequest = { onAction(StoreRatingEvent.Dismiss) },
        upButtonViewState = UpButtonViewState(
            ButtonType.PRIMARY,
            ButtonViewState(
                stringResourceWithPreview(StoreRatingStrings.rate, "Rate"),
                enabled = viewState.isPositiveButtonEnabled,
                onClick = { onAction(StoreRatingEvent.PositiveClick(rating = viewState.rating, comment = viewState.comment)) },
            )
        ),
        downButtonViewState = DownButtonViewState(
            ModalButtonStyle.GHOST,
            ButtonViewState(
                stringResourceWithPreview(StoreRatingStrings.later, "Later"),
                onClick = { onAction(StoreRatingEvent.Dismiss) },
            )
        )
    )
}
