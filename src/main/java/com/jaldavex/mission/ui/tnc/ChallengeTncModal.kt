/*
 * Shows mission terms and conditions in a basic modal. The view state supplies the title and the
 * primary button text, while the ghost button has a fixed label from a string resource. The modal
 * body is a scrolling column that renders each rule string as rich text, with the default HTML
 * styles and inline content from freebetInlineContent. All three callbacks go straight to the
 * modal, so the caller decides what each button and a dismiss do.
 */
package com.jaldavex.mission.ui.tnc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.MissionStrings
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import theme.ExtendedSpacing
import theme.body14Medium
import theme.textColor
import strings.stringResourceWithPreview

/**
 * Adds the test tag ChallengeTncModal to the modifier that BasicModal hands to content, so tests
 * can find the rules body.
 */
@Composable
fun ChallengeTncModal(
    viewState: MissionTncViewState,
    onUpButtonClick: () -> Unit,
    onDownButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The primary button labelled ctaTitle fires onUpButtonClick. The ghost "Terms and conditions"
    // button fires onDownButtonClick.
    BasicModal(
        modalViewState = ModalViewStates.BasicContentViewState(
            title = viewState.title,
            upButton = ButtonUiModel.ModalButtonData(text = viewState.ctaTitle),
            downButtonStyle = ButtonStyle.Ghost(
                text = stringResourceWithPreview(MissionStrings.termsAndConditions, "Terms and conditions"),
            ),
        ),
        content = { modifier -> ChallengeTncModalContent(viewState, modifier.withTestTag("ChallengeTncModal")) },
        onDownButtonClick = onDownButtonClick,
        onUpButtonClick = onUpButtonClick,
        onDismissRequest = onDismissRequest,
    )
}

@Composable
private fun ChallengeTncModalContent(
    viewState: MissionTncViewState,
    modifier: Modifier = Modifier,
) {
    // Scrolling comes before padding, so the vertical padding sits inside the scrolled area and
    // moves with the rules.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = ExtendedSpacing.Medium.dp),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
    ) {
        // An empty rules list leaves the column blank, but the modal still shows its title and
        // buttons.
        viewState.rules.forEach {
            RichText(
                text = AnnotatedStringState(
                    text = it,
                    uiStyles = defaultHtmlTextStyles(),
                    embeddedImages = freebetInlineContent(),
                ),
                color = MaterialTheme.colors.textColor,
                style = body14Medium(),
            )
        }
    }
}
