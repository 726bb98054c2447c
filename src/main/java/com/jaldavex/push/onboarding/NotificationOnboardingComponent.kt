/*
 * Draws the full-screen notification opt-in prompt on the primaryContainer background: a header, a
 * centred title, a scrollable list of four benefit rows and two buttons. The screen holds no state
 * of its own, and the two buttons pass their clicks straight to onAcceptClicked and
 * onDeclineClicked, so the caller decides what accepting or refusing does. Each text comes from
 * localizedString with a string resource id and a literal French text beside it. Each benefit row
 * is drawn by Item with an icon, a title and a body.
 */
package com.jaldavex.push.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.toolbar.LogoHeaderComponent
import icons.R as IconsR
import localization.localizedString
import strings.R
import theme.ExtendedSpacing
import theme.body14Medium
import theme.onPrimaryContainer
import theme.primaryContainer
import theme.primaryContainerText
import theme.subtitle18Regular
import theme.title22Default

@Composable
fun NotificationOnboardingComponent(
    onAcceptClicked: () -> Unit,
    onDeclineClicked: () -> Unit,
) {
    // SpaceBetween pushes the header to the top and the button block to the bottom, and shares any
    // spare height between the four children; fillMaxSize makes the background cover the whole
    // screen.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.primaryContainer)
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        LogoHeaderComponent(modifier = Modifier.fillMaxWidth())

        // Padded Xlarge below the header and Small on each side; centred alignment keeps a wrapped
        // title balanced.
        Text(
            text = localizedString(
                R.string.notification_onboarding_title,
                "Active les notifications pour \u00eatre aux premi\u00e8res loges !"
            ),
            modifier = Modifier
                .padding(top = ExtendedSpacing.Xlarge.dp)
                .padding(horizontal = ExtendedSpacing.Small.dp),
            textAlign = TextAlign.Center,
            style = title22Default(),
            color = MaterialTheme.colors.onPrimaryContainer
            )

        // Scrollable list of the benefits of enabling notifications
        Column(
            modifier = Modifier
                .fillMaxHeight(0.65f)
                .verticalScroll(rememberScrollState())
        ) {
            // The enclosing column is capped at 65% of the available height to leave room for the
            // buttons, and rows that need more than that scroll inside it rather than pushing the
            // buttons off screen. Every row gets the same Xxxlarge top gap and Small side padding
            // and differs only in icon and texts.
            Item(
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Xxxlarge.dp)
                    .padding(horizontal = ExtendedSpacing.Small.dp),
                icon = IconsR.drawable.ic_exclusive_offers,
                title = localizedString(R.string.notification_exclusive_offers_title, "Offres exclusives"),
                content = localizedString(
                    R.string.notification_exclusive_offers_content,
                    "D\u00e9fis, challenges, promotions sp\u00e9ciales : un max de Freebets \u00e0 gagner !"
                )
            )

            Item(
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Xxxlarge.dp)
                    .padding(horizontal = ExtendedSpacing.Small.dp),
                icon = IconsR.drawable.ic_boosted_odds,
                title = localizedString(R.string.notification_boosted_odds_title, "Cotes boost\u00e9es"),
                content = localizedString(
                    R.string.notification_boosted_odds_content,
                    "Des cotes in\u00e9dites \u00e0 ne pas rater sur les meilleurs matchs"
                )
            )

            Item(
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Xxxlarge.dp)
                    .padding(horizontal = ExtendedSpacing.Small.dp),
                icon = IconsR.drawable.ic_live,
                title = localizedString(R.string.notification_live_experience_title, "Exp\u00e9rience LIVE unique"),
                content = localizedString(
                    R.string.notification_live_experience_content,
                    "Saisis toutes les occasions de vibrer en direct !"
                )
            )

            Item(
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Xxxlarge.dp)
                    .padding(horizontal = ExtendedSpacing.Small.dp),
                icon = IconsR.drawable.ic_info,
                title = localizedString(R.string.notification_key_info_title, "Infos immanquables"),
                content = localizedString(
                    R.string.notification_key_info_content,
                    "Stats parieurs, bons plans et tendances : tu as les clefs du match !"
                )
            )
        }

        // Because the parent uses SpaceBetween, this button block sits at the bottom edge, lifted
        // by Xxxlarge bottom padding.
        Column(
            modifier = Modifier
                .padding(bottom = ExtendedSpacing.Xxxlarge.dp),
            verticalArrangement = Arrangement.Bottom
        ) {

            // The primary-styled accept button spans the full width minus Small side padding and
            // forwards clicks to onAcceptClicked.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ExtendedSpacing.Small.dp),
                onClick = onAcceptClicked,
                text = localizedString(R.string.notification_accept, "Accepter"),
                specs = ButtonSpecs(
                    type = ButtonType.PRIMARY
                )
            )

            // The ghost-styled refuse button is set Xsmall below the accept button and forwards
            // clicks to onDeclineClicked.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ExtendedSpacing.Small.dp)
                    .padding(top = ExtendedSpacing.Xsmall.dp),
                onClick = onDeclineClicked,
                specs = ButtonSpecs(
                    type = ButtonType.GHOST
                ),
                text = localizedString(R.string.notification_refuse, "Refuser")
            )
        }
    }
}

/**
 * One benefit row: a 32 dp icon on the left, with a title over a body text on the right. The
 * caller's modifier comes before fillMaxWidth, so any padding passed in is applied first and the
 * row fills the width left inside it. icon must be a drawable resource id because it goes to
 * painterResource.
 */
@Composable
fun Item(modifier: Modifier = Modifier, @DrawableRes icon : Int, title: String, content: String) {
    Row(
        modifier = modifier
            .fillMaxWidth()
    ) {

        // A null contentDescription marks the icon as decorative for accessibility services, so
        // the title text carries the meaning.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
        )

        // The text column starts Small away from the icon and keeps the title and body Xxsmall
        // apart.
        Column(
            modifier = Modifier
                .padding(start = ExtendedSpacing.Small.dp),
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp)
        ) {
            Text(
                text = title,
                style = subtitle18Regular,
                color = MaterialTheme.colors.onPrimaryContainer
            )

            Text(
                text = content,
                style = body14Medium(),
                color = MaterialTheme.colors.primaryContainerText
            )
        }
    }
}
