/*
 * Draws one MyCombi card in the bet slip with Jetpack Compose, working only from the view state it
 * is given and keeping no state of its own. The card stacks four parts from top to bottom: an
 * event header, a title row with the odds, one row for each combo selection, and an optional
 * message banner in the footer. Taps on the close buttons are turned into MyCombiAction values and
 * passed up through a single onAction callback. The header button sends MyCombiRemoveAction with
 * the event id. A selection's button sends MyCombiBetBuilderAction, with that selection's id
 * passed as its eventId argument.
 */
package com.jaldavex.feature.galsavex.ui.mycombi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cardmessage.CardMessageViewState
import text.stringResourceWithPreview
import ids.StringIds
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import colors.cardBackground
import colors.iconTint
import colors.primaryTextColor
import colors.secondaryColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.live.LiveIcon
import com.jaldavex.compose.notClickable
import com.jaldavex.feature.galsavex.ui.BetSlipOdds
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import config.ResourceIds
import state.ImageSource

@Composable
fun BetSlipMyCombiCard(
    viewState: BetSlipMyCombiCardViewState,
    onAction: (MyCombiAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Applies background and notClickable before padding, so both cover the whole card, including
    // its 8-direction vertical padding area; only the content is inset.
    Column(
        modifier = modifier.background(
            color = MaterialTheme.colors.cardBackground,
            shape = viewState.shape
        ).notClickable()
            .padding(vertical = ExtendedSpacing.Small.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header shows a delete button only when displayDeleteIcon is set, so this callback
        // fires only for cards that allow it.
        BetSlipMyCombiCardEvent(
            viewState = viewState,
            onDeleteClick = { onAction(MyCombiAction.MyCombiRemoveAction(eventId = it)) }
        )
        Spacer(modifier = Modifier.height(ExtendedSpacing.Xsmall.dp))
        BetSlipMyCombiRow(viewState = viewState)
        Spacer(modifier = Modifier.height(ExtendedSpacing.Xsmall.dp))
        // Emits one selection row per entry in list order; an empty list leaves just the header,
        // title and footer.
        viewState.comboSelections.forEach { selection ->
            BetSlipMyCombiCardSelection(
                viewState = selection,
                onDeleteSelectionClick = { onAction(MyCombiAction.MyCombiBetBuilderAction(eventId = it)) }
            )
        }
        // The footer decides for itself whether anything is drawn, so it is always called.
        BetSlipMyCombiCardFooter(
            cardMessageViewState = viewState.cardMessageViewState,
        )
    }
}

@Composable
private fun BetSlipMyCombiCardEvent(
    viewState: BetSlipMyCombiCardViewState,
    onDeleteClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) =
    Row(
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.padding(horizontal = ExtendedSpacing.Small.dp)
    ) {
        // Draws the event icon only when a resource id is present; with null, the name starts at
        // the row's left edge.
        viewState.icon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.dp),
            )
        }
        // weight(1f) gives the name all the width left after the trailing icons, so a long name is
        // cut to one line with an ellipsis instead of pushing the icons off the card.
        Text(
            text = viewState.eventName,
            style = Typography.caption12Medium(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = MaterialTheme.colors.primaryTextColor,
            modifier = Modifier.weight(1f)
        )
        if(viewState.displayLiveIcon) {
            LiveIcon(modifier = Modifier.size(IconSize.Small.dp))
        }
        // Only a Resource image is drawn; any other ImageSource kind shows nothing in this slot.
        if (viewState.resultViewState is ImageSource.Resource) {
            Image(
                painter = painterResource(id = (viewState.resultViewState as ImageSource.Resource).resId),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Small.dp),
            )
        }
        // The close button passes this card's eventId to onDeleteClick, which becomes a
        // MyCombiRemoveAction.
        if(viewState.displayDeleteIcon) {
            BetSlipMyCombiIconClose(
                id = viewState.eventId,
                call = onDeleteClick
            )
        }
    }

@Composable
private fun BetSlipMyCombiCardFooter(
    cardMessageViewState: CardMessageViewState,
    modifier: Modifier = Modifier
) {
    // When the message is not visible nothing is emitted, not even the spacer, so the card ends
    // right after the last selection.
    if (cardMessageViewState.visible) {
        Spacer(modifier = modifier.height(ExtendedSpacing.Xxsmall.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier.padding(horizontal = ExtendedSpacing.Small.dp)
        ) {
            // Tagged TAG_MY_COMBI_BANNER so UI tests can find the footer banner.
            Banner(
                text = cardMessageViewState.text,
                specs = cardMessageViewState.specs,
                modifier = modifier
                    .fillMaxWidth()
                    .withTestTag(TAG_MY_COMBI_BANNER)
            )
        }
    }
}

@Composable
private fun BetSlipMyCombiCardSelection(
    viewState: BetSlipMyComboSelectionViewState,
    onDeleteSelectionClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // height(IntrinsicSize.Min) fixes the row to its tallest child's minimum height, which is what
    // lets the Divider's fillMaxHeight in the left column stretch to the full height of the text
    // column on the right.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier.height(IntrinsicSize.Min).padding(horizontal = ExtendedSpacing.Small.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BetSlipMyCombiIconPlus()
            // When bottomLineVisible is false only the plus icon is drawn in this column.
            if (viewState.bottomLineVisible) {
                // Thin vertical line under the plus icon, spanning the row height
                Divider(
                    modifier = modifier.padding(horizontal = 9.5.dp).fillMaxHeight().width(1.dp),
                    color = MaterialTheme.colors.secondaryColor,
                )
            }
        }

        // Without its own weight, this column takes what the icon column leaves. The Text weight
        // inside it pushes the close button to the right edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = viewState.selectionLabel,
                    style = Typography.body16Regular(),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colors.primaryTextColor,
                    modifier = modifier.padding(start = ExtendedSpacing.Xxsmall.dp).weight(1f)
                )
                // The selection's id, not its event id, is what reaches onDeleteSelectionClick.
                if (viewState.displayDeleteIcon) {
                    BetSlipMyCombiIconClose(
                        id = viewState.id,
                        call = onDeleteSelectionClick
                    )
                }
            }
            // The end padding keeps the market label clear of the area under the close button
            // above it.
            Text(
                text = viewState.marketLabel,
                style = Typography.body14Medium(),
                maxLines = 2,
                color = MaterialTheme.colors.primaryTextColor,
                overflow = TextOverflow.Ellipsis,
                modifier = modifier.padding(start = ExtendedSpacing.Xxsmall.dp, end = ExtendedSpacing.Large.dp)
            )

            // A selection error shows a floating negative banner under the labels only when
            // errorLabel is non-null.
            viewState.errorLabel?.let { errorLabel ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = modifier.padding(start = ExtendedSpacing.Xxsmall.dp, top = ExtendedSpacing.Xsmall.dp, end = ExtendedSpacing.Large.dp)
                ) {
                    Banner(
                        text = errorLabel,
                        specs = BannerSpecs(
                            style = BannerPlacement.FLOATING,
                            type = BannerType.NEGATIVE
                        ),
                        modifier = modifier.fillMaxWidth()
                    )
                }
            }
            // Because this spacer sits inside the right column, it adds to the row's measured
            // height, so the connecting line on the left also runs through the gap to the next
            // selection.
            Spacer(modifier = modifier.height(ExtendedSpacing.Xsmall.dp))
        }
    }
}

/**
 * Both the event and the selection delete buttons come from here and share TAG_MY_COMBI_DELETE, so
 * a test that looks up that tag can match several nodes on one card.
 */
@Composable
private fun BetSlipMyCombiIconClose(
    id: String,
    call: (String) -> Unit,
) {
    val config = ButtonConfig(
        icon = ResourceIds.closeIcon,
        type = IconButtonType.GHOST_TERTIARY,
        size = ButtonSize2.XSMALL
    )
    val buttonModel = ButtonModel(
        config = config
    )
    // The lambda captures id, so each button reports the id it was composed with.
    Button(model = buttonModel, onClick = {
        call(id)
    }, modifier = Modifier.withTestTag(TAG_MY_COMBI_DELETE))
}

@Composable
private fun BetSlipMyCombiIconPlus(modifier: Modifier = Modifier) {
    // Padding comes before size, so the element takes 12dp plus padding on each side, while the
    // clip and secondary-colored background cover only the 12dp circle.
    Box(
        modifier = modifier
            .padding(all = ExtendedSpacing.Xxsmall.dp)
            .size(12.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colors.secondaryColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon is sized inside the 12dp box, which limits how large it can draw.
        Icon(
            painter = painterResource(id = ResourceIds.plusIcon),
            contentDescription = null,
            tint = MaterialTheme.colors.iconTint
        )
    }
}

@Composable
private fun BetSlipMyCombiRow(
    viewState: BetSlipMyCombiCardViewState,
    modifier: Modifier = Modifier
) = Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier.padding(horizontal = ExtendedSpacing.Small.dp)
) {
    // Draws the combo icon at medium size with a small gap before the title.
    Image(
        painter = painterResource(id = ResourceIds.combiIcon),
        contentDescription = null,
        modifier = modifier.padding(end = ExtendedSpacing.Xxsmall.dp).size(IconSize.Medium.dp),
    )
    // The looked-up string is uppercased before display, so its letter case in resources does not
    // matter here.
    val label = stringResourceWithPreview(
        id = StringIds.MY_COMBI,
        preview = "MyCombi"
    ).uppercase()

    // weight(1f) lets the title fill the space between the icon and the odds, which keeps the odds
    // at the right edge.
    Text(
        text = label,
        style = Typography.title22Semibold(),
        color = MaterialTheme.colors.primaryTextColor,
        modifier = modifier.padding(end = ExtendedSpacing.Xsmall.dp).weight(1f)
    )
    // Shows the combined odds from oddsViewState as the row's last element.
    BetSlipOdds(viewState = viewState.oddsViewState)
}

/**
 * Test tag for the close buttons on both the event header and the selection rows.
 */
private const val TAG_MY_COMBI_DELETE = "GalsaVexMyCombiDelete"
/**
 * Test tag for the footer message banner.
 */
private const val TAG_MY_COMBI_BANNER = "GalsaVexMyCombiBanner"
