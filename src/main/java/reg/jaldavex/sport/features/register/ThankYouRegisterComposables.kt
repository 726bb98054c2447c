/*
 * Shows the screen that follows account creation: a logo header, then a rounded card with a title,
 * an explanation, a "what next" heading, three icon-and-text steps and two buttons.
 * ThankYouRegisterComponent is the public entry point. It hands the view model's openRegulation
 * and close as click callbacks to the private ThankYouRegisterView, which holds no state and only
 * lays out content. StepView is a private helper that draws each step row inside the card.
 */
package reg.jaldavex.sport.features.register

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import app.ui.colors.cardBackgroundColor
import app.ui.colors.primaryTextColor
import app.ui.colors.screenBackgroundColor
import app.ui.colors.secondaryTextColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.toolbar.LogoHeaderComponent
import sport.android.betclic.pl.R

/**
 * Draws one step as a row of an icon and wrapping text, centred vertically, with an Xsmall
 * vertical gap so that stacked steps stay apart.
 */
@Composable
private fun StepView(icon: Int, text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = ExtendedSpacing.Xsmall.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so contentDescription is null and accessibility services read
        // only the text. Color.Unspecified keeps the drawable's own colours instead of tinting it.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.padding(end = ExtendedSpacing.Medium.dp),
            tint = Color.Unspecified,
        )
        // Row measures the weighted child last, so the text gets only the width left after the
        // icon and its end padding. fill = false together with fillMaxWidth makes the text use
        // that leftover width, so long step text wraps instead of pushing past the row.
        Text(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth(),
            text = text,
            color = MaterialTheme.colors.secondaryTextColor,
            style = Typography.body14Medium(),
        )
    }
}

/**
 * Passes method references rather than the view model itself, so the view below depends only on
 * two lambdas and can be built without a view model.
 */
@Composable
fun ThankYouRegisterComponent(viewModel: ThankYouRegisterViewModel) {
    ThankYouRegisterView(
        onConfirmButtonClicked = viewModel::openRegulation,
        onCancelButtonClicked = viewModel::close
    )
}

/**
 * The body is an expression returning the outer Column, which fills the screen and paints the
 * screen background behind both the header and the card.
 */
@Composable
private fun ThankYouRegisterView(
    onConfirmButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit,
) = Column(
    Modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.screenBackgroundColor)
) {
    LogoHeaderComponent()
    // Modifier order matters here. The first padding sits outside the card as a margin. clip comes
    // before background so the card colour is cut to rounded corners, since reversing them would
    // paint square corners. The last padding, applied after the background, insets the contents
    // inside the card.
    Column(
        modifier = Modifier
            .padding(
                start = ExtendedSpacing.Small.dp,
                top = ExtendedSpacing.Medium.dp,
                end = ExtendedSpacing.Small.dp,
            )
            .clip(RoundedCornerShape(Spacing.Large.dp))
            .background(MaterialTheme.colors.cardBackgroundColor)
            .padding(all = ExtendedSpacing.Small.dp)
    ) {
        // The tag string is the lookup key for this title, so changing it changes what anything
        // selecting by that tag will find.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = ExtendedSpacing.Xsmall.dp)
                .withTestTag("ThankYouRegisterTitle"),
            text = stringResourceWithPreview(
                id = R.string.regulation_thankyou_title,
                preview = "Merci pour d'avoir créé votre compte"
            ),
            color = MaterialTheme.colors.primaryTextColor,
            style = Typography.body16Regular(),
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = ExtendedSpacing.Medium.dp),
            text = stringResourceWithPreview(
                id = R.string.regulation_title,
                preview = "En fonction de la régulation, pour valider votre compte et commencer à parier, vous avez besoin de nous envoyer une photo d'un document d'identité."
            ),
            color = MaterialTheme.colors.primaryTextColor,
            style = Typography.body14Medium(),
        )
        // Heading for the three StepView rows below, which appear top to bottom in the order they
        // are declared.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResourceWithPreview(
                R.string.regulation_block_title,
                preview = "Et ensuite ?"
            ),
            color = MaterialTheme.colors.primaryTextColor,
            style = Typography.body16Regular(),
        )
        StepView(
            icon = R.drawable.ic_documents,
            text = stringResourceWithPreview(
                R.string.regulation_block_1,
                preview = "Après vérification de vos documents, nous validerons les informations personnelles associées à votre compte"
            )
        )
        StepView(
            icon = R.drawable.ic_message,
            text = stringResourceWithPreview(
                R.string.regulation_block_2,
                preview = "Une fois le processus de vérification terminé, vous recevrez un email."
            )
        )
        StepView(
            icon = R.drawable.ic_information,
            text = stringResourceWithPreview(
                R.string.regulation_block_3,
                preview = "Une fois le processus terminé, vous aurez la possibilité de déposer de l'argent et de jouer avec votre compte Jaldavex."
            )
        )

        // Primary action with default ButtonSpecs. Its vertical padding is the only gap between it
        // and both the last step and the back button.
        ButtonWithText(
            onClick = onConfirmButtonClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = ExtendedSpacing.Xsmall.dp
                )
                .withTestTag("ThankYouRegisterDocumentsAccessButton"),
            text = stringResourceWithPreview(
                id = R.string.regulation_goToDocuments,
                preview = "Accéder à mes documents"
            ),
        )
        // The GHOST type styles this as the secondary, back action. It has no padding of its own
        // and relies on the confirm button's bottom padding for spacing.
        ButtonWithText(
            onClick = onCancelButtonClicked,
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("ThankYouRegisterCancelButton"),
            text = stringResourceWithPreview(
                id = R.string.back_button,
                preview = "Retour"
            ),
            specs = ButtonSpecs(
                type = ButtonType.GHOST
            ),
        )
    }
}
