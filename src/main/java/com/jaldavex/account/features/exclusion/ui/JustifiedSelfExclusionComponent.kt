/*
 * Renders the justified self-exclusion screen from a view model's state and sends user actions
 * back as ExclusionReason2 events. JustifiedSelfExclusionComponent collects the view model's view
 * states and hands them, with the view model's onEvent, to a private stateless view. Screen data
 * flows down as one JustifiedSelfExclusionViewState, and every interaction flows up through that
 * single callback. The view stacks a header, a loading indicator, a scrollable content area built
 * from rounded Section cards, and a modal shown whenever the state reports an error. The only
 * state kept locally is whether the legal information paragraph is expanded.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.footer.ui.view.renderFooterScreen
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.UpButtonViewState
import com.jaldavex.toolbar.TitleHeaderComponent
import config.ResourceIds
import designsystem.CornerRadius
import theme.ExtendedSpacing
import theme.IconSize
import designsystem.backgroundColor
import designsystem.bodyTextStyle
import designsystem.iconTint
import designsystem.labelTextStyle
import designsystem.loaderColor
import designsystem.primaryTextColor
import designsystem.secondaryTextColor
import designsystem.surfaceColor
import designsystem.titleTextStyle
import localization.stringResourceWithPreview
import resources.StringIds

/**
 * Public entry point and the only place the view model is touched, so the view below depends only
 * on plain state and a callback.
 */
@Composable
fun JustifiedSelfExclusionComponent(viewModel: JustifiedSelfExclusionViewModel) {
    // Read through property delegation, so recomposition picks up the current view state whenever
    // the returned state changes.
    val viewState by viewModel.viewStatesAsState()
    JustifiedSelfExclusionView(viewState = viewState, onEvent = viewModel::onEvent)
}

@Composable
private fun JustifiedSelfExclusionView(
    viewState: JustifiedSelfExclusionViewState,
    onEvent: (ExclusionReason2) -> Unit
) {
    // The loading box and the content column are gated by two independent flags, so both render if
    // isLoading and isContentDisplayed are both true, and neither renders if both are false.
    Column(modifier = Modifier
        .fillMaxWidth()
        .withTestTag("SelfExclusionView")) {
        // The header's left button is reported as ReasonNone, and the view model's onEvent decides
        // what that means.
        TitleHeaderComponent(onLeftButtonClick = { onEvent(ExclusionReason2.ReasonNone) })
        if (viewState.isLoading) {
            // fillMaxSize inside the column centers the spinner in the space left below the
            // header.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.colors.loaderColor)
            }
        }
        if (viewState.isContentDisplayed) {
            // The content column scrolls vertically and carries the surface background and
            // horizontal padding shared by both sections and the footer.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .background(MaterialTheme.colors.surfaceColor)
                    .padding(horizontal = ExtendedSpacing.Small.dp)
            ) {
                // First card: a title, a description, then one clickable row per reason from the
                // state, in list order.
                Section(modifier = Modifier.padding(top = ExtendedSpacing.Medium.dp)) {
                    // Each text comes from a StringIds entry, with a preview string passed
                    // alongside it.
                    Text(
                        text = stringResourceWithPreview(id = StringIds.justifiedSelfExclusionTitle, preview = "Tu souhaites faire une pause ?"),
                        color = MaterialTheme.colors.primaryTextColor,
                        style = titleTextStyle
                    )
                    Text(
                        text = stringResourceWithPreview(
                            id = StringIds.justifiedSelfExclusionDescription,
                            preview = "Tu peux t'auto-exclure immédiatement de Parizone pour une durée de 24 heures à 1 an. " +
                                "Pendant cette période, ton compte ne sera plus accessible. Profites-en pour faire le point sur tes pratiques de jeu " +
                                "et contacter des professionnels qui pourront t’écouter et te conseiller – plus d’informations sur notre page Jeu Responsable."
                        ),
                        modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.dp),
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = bodyTextStyle
                    )
                    // An empty reasons list leaves the card with only the title and description.
                    // Each row remembers its own interaction source, keyed by its position in this
                    // loop.
                    viewState.reasons.forEach { reason ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = ExtendedSpacing.Medium.dp)
                                .clip(RoundedCornerShape(CornerRadius.Medium.dp))
                                .background(MaterialTheme.colors.surfaceColor)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false),
                                    role = Role.Button
                                ) {
                                    // Rows whose type is ExclusionReason3.NONE still render and
                                    // ripple on click, but they send no event.
                                    if (reason.type != ExclusionReason3.NONE) {
                                        // The row's type, minimum and maximum duration, and
                                        // tracking tag are all copied into one ReasonChosen event,
                                        // so the event carries everything the row holds.
                                        onEvent(ExclusionReason2.ReasonChosen(reason.type, reason.minDuration, reason.maxDuration, reason.trackingReasonTag))
                                    }
                                }
                                .withTestTag("JustifiedSelfExclusionReasonButton_" + reason.type),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f, fill = false) lets the label use the space left after the
                            // chevron without being forced to fill it, so long labels wrap instead
                            // of pushing the icon out of the row.
                            Text(
                                text = reason.label,
                                modifier = Modifier
                                    .weight(1f, fill = false)
                                    .fillMaxWidth()
                                    .padding(start = ExtendedSpacing.Small.dp)
                                    .padding(vertical = ExtendedSpacing.Small.dp),
                                color = MaterialTheme.colors.primaryTextColor,
                                style = labelTextStyle
                            )
                            // Decorative chevron with no content description; the row's Button
                            // role carries the semantics.
                            Icon(
                                painter = painterResource(id = ResourceIds.chevronLineRight),
                                modifier = Modifier
                                    .padding(start = ExtendedSpacing.Xsmall.dp, end = ExtendedSpacing.Small.dp)
                                    .size(IconSize.Medium.dp),
                                contentDescription = null
                            )
                        }
                    }
                }
                // Second card: a collapsible explanation of the voluntary gaming ban, opened and
                // closed by tapping its title row.
                Section(modifier = Modifier.padding(top = ExtendedSpacing.Xlarge.dp)) {
                    // Remembered only in this composition and starts expanded. It resets to true
                    // if the section leaves and re-enters composition, for example when
                    // isContentDisplayed goes false and then true.
                    var showMoreInformation by remember { mutableStateOf(true) }
                    // indication = null turns off the ripple on the toggle row. A tap flips
                    // showMoreInformation, which recomposes both the chevron and the paragraph.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                role = Role.Button
                            ) { showMoreInformation = !showMoreInformation }
                            .withTestTag("SelfExclusionShowMoreInformation"),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the title all the width the chevron does not use, and
                        // the end padding keeps the two apart.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = ExtendedSpacing.Large.dp),
                            text = stringResourceWithPreview(id = StringIds.voluntaryGamblingBanTitle, preview = "QU’EST CE QUE L’INTERDICTION VOLONTAIRE DE JEUX"),
                            color = MaterialTheme.colors.primaryTextColor,
                            style = titleTextStyle,
                        )
                        // Up chevron while expanded, down while collapsed. Starting from true, one
                        // tap shows chevronLineDown and hides the paragraph.
                        val iconId = if (showMoreInformation) {
                            ResourceIds.chevronLineUp
                        } else {
                            ResourceIds.chevronLineDown
                        }
                        Image(
                            painter = painterResource(id = iconId),
                            contentDescription = null,
                            modifier = Modifier.size(IconSize.Medium.dp),
                            colorFilter = ColorFilter.tint(MaterialTheme.colors.iconTint)
                        )
                    }
                    if (showMoreInformation) {
                        // The paragraph itself is clickable and sends ReasonOther, which is
                        // separate from the reason rows' ReasonChosen events.
                        Text(
                            modifier = Modifier
                                .padding(top = ExtendedSpacing.Xsmall.dp)
                                .clickable(role = Role.Button) { onEvent(ExclusionReason2.ReasonOther) }
                                .withTestTag("SelfExclusionMoreInformation"),
                            text = stringResourceWithPreview(
                                id = StringIds.voluntaryGamblingBanDescription,
                                preview = "Toute personne peut demander à être interdite de jeux. Cette demande est formée auprès de l'Autorité nationale des jeux. Cette interdiction est applicable dans les casinos, dans les clubs de jeux, sur les sites de jeux et de paris en ligne exploités par les opérateurs de jeux agréés en France, sur le site de jeux de loterie en ligne exploité par La Française des jeux ainsi que sur les bornes de jeux accessibles avec un compte joueur exploitées par les opérateurs titulaires de droits exclusifs, notamment La Française des jeux et le Pari mutuel urbain. Cette interdiction est prononcée pour une durée qui ne peut être inférieure à trois ans. Elle est renouvelable tacitement."
                            ),
                            color = MaterialTheme.colors.secondaryTextColor,
                            style = bodyTextStyle
                        )
                    }
                }
                // The footer sits inside the scrolling column, so it shows only with the content
                // and scrolls along with it.
                renderFooterScreen(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Xxxlarge.dp)
                )
            }
        }
    }
    // Drawn after the outer column at the top level, so it appears whatever the values of
    // isLoading and isContentDisplayed.
    if (viewState.modalViewState.hasError) {
        // Maps the screen's modal state onto the shared modal: header, body and one CTA that
        // sends the modal's event back.
        val modalViewState = viewState.modalViewState
        // A dismiss request sends ReasonUnspecified. If ctaEvent is null, clicking the CTA sends
        // nothing, and the modal stays for as long as hasError stays true.
        BasicModal(
            titleText = modalViewState.header,
            contentText = AnnotatedString(modalViewState.body),
            onDismissRequest = { onEvent(ExclusionReason2.ReasonUnspecified) },
            upButtonViewState = UpButtonViewState(
                type = ButtonType.PRIMARY,
                ButtonViewState(
                    text = modalViewState.cta,
                    onClick = { modalViewState.ctaEvent?.let { onEvent(it) } }
                )
            )
        )
    }
}

/**
 * Card container shared by both sections. It clips before painting the background so the fill
 * follows the rounded corners, then adds inner padding. The caller's modifier comes first, so its
 * top padding falls outside the card.
 */
@Composable
private fun Section(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(CornerRadius.Large.dp))
            .background(MaterialTheme.colors.backgroundColor)
            .padding(ExtendedSpacing.Small.dp)
    ) {
        // content runs in ColumnScope, so its children stack vertically and can use column
        // modifiers such as weight.
        content()
    }
}
