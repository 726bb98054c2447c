/*
 * Renders a Compose footer from a FooterViewState and reports every tap back as a FooterViewAction
 * through one callback. renderFooterScreen looks up the activity-scoped FooterViewModel, turns its
 * view states into Compose state and hands both to renderFooter. renderFooter stacks a fixed help
 * button, age notice and version text around optional blocks chosen by flags in the state. The
 * section composables keep no state of their own beyond remembered interaction sources, click
 * lambdas and the banner animation, so what appears depends only on the state passed in. Taps
 * never change the UI directly; they only emit actions for the view model to handle.
 */
package com.jaldavex.feature.footer.ui.view

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.extensions.clickableWithoutIndication
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.footer.ui.DynamicLink
import com.jaldavex.feature.footer.ui.FooterAgreementViewState
import com.jaldavex.feature.footer.ui.FooterLogos
import com.jaldavex.feature.footer.ui.FooterResources
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.FooterViewModel.FooterViewAction
import com.jaldavex.feature.footer.ui.FooterViewState
import com.jaldavex.feature.footer.ui.PlFooterSessionViewState
import com.jaldavex.feature.footer.ui.PtFooterSessionViewState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import theme.ExtendedSpacing
import theme.IconSize
import designsystem.caption12Regular
import designsystem.iconPrimary
import designsystem.label10Bold
import designsystem.label10Medium
import designsystem.textPrimary
import designsystem.textSecondary
import drawables.ResourceIds
import kotlin.math.roundToInt
import resources.stringResourceWithPreview

/**
 * Lays out the sections top to bottom in a fixed order, spaced by ExtendedSpacing.Xlarge and
 * centred. Each optional section is composed only when its flag in footerViewState is true, so a
 * section that is off takes no space and adds no gap. onFooterAction receives every action
 * unchanged, and the caller decides what it does.
 */
@Composable
fun renderFooter(
    modifier: Modifier = Modifier,
    footerViewState: FooterViewState,
    onFooterAction: (FooterViewAction) -> Unit,
) {
    // The bottom padding and the FooterView test tag are chained after the caller's modifier, so
    // tests can find the whole footer column.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = ExtendedSpacing.Xxxlarge.value)
            .withTestTag("FooterView"),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xlarge.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The help button is always shown and sends ShowDefaultMessage, which carries no data of
        // its own.
        ButtonWithText(
            onClick = { onFooterAction(FooterViewAction.ShowDefaultMessage) },
            modifier = Modifier.withTestTag("FooterHelpButton"),
            text = stringResourceWithPreview(FooterResources.needHelp, preview = "Need Help ?"),
            specs = ButtonSpecs(
                type = ButtonType.TERTIARY,
                size = ButtonSize.LARGE,
            ),
        )

        // The age-restriction row is also unconditional and always sits second, ahead of every
        // optional block.
        renderGamingProhibited(Modifier.fillMaxWidth(), onFooterAction)

        // hasVisibleContent decides whether the agreement column is composed at all; inside it,
        // renderAgreement still checks each of its own display flags one by one.
        if (footerViewState.footerAgreementViewState.hasVisibleContent) {
            renderAgreement(
                modifier = Modifier.fillMaxWidth(),
                footerAgreementViewState = footerViewState.footerAgreementViewState,
                onFooterAction = onFooterAction,
            )
        }

        if (footerViewState.showFooterSelfExclusion) {
            renderExclusion(
                modifier = Modifier.fillMaxWidth(),
                onFooterAction = onFooterAction,
            )
        }

        // The responsible-gaming logo reads its flag from the agreement state, not from a flag of
        // its own in FooterViewState.
        if (footerViewState.footerAgreementViewState.showResponsibleGamingFoundation) {
            // Remembered so the clickable keeps the same interaction source across recompositions;
            // with indication set to null the tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Image(
                painter = painterResource(FooterLogos.responsibleGamingFoundation),
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .withTestTag("FooterResponsibleGamingFoundationLogo")
                    .clickable(interactionSource = interactionSource, indication = null) {
                        onFooterAction(FooterViewAction.ResponsibleGamingClicked)
                    },
                contentScale = ContentScale.FillHeight,
            )
        }

        // Only displayFooterLinks decides whether the links row appears; with the flag on and an
        // empty footerLinks list, an empty FlowRow is still composed and still gets a spacing gap.
        if (footerViewState.footerDynamicLinkViewState.displayFooterLinks) {
            renderDynamicLinks(
                modifier = Modifier.fillMaxWidth(),
                footerLinks = footerViewState.footerDynamicLinkViewState.footerLinks,
                onFooterAction = onFooterAction,
            )
        }

        // The PL and PT session blocks are checked separately, so both appear together when both
        // flags are true.
        if (footerViewState.plFooterSessionViewState.displayFooterSession) {
            renderPlSession(Modifier.fillMaxWidth(), footerViewState.plFooterSessionViewState)
        }
        if (footerViewState.ptFooterSessionViewState.displayFooterSession) {
            renderPtSession(Modifier.fillMaxWidth(), footerViewState.ptFooterSessionViewState)
        }

        // The version number is tappable without visual feedback and sends DismissClicked; its
        // interaction source is remembered inline inside the modifier call.
        Text(
            text = footerViewState.versionNumber,
            modifier = Modifier
                .withTestTag("FooterVersionNumber")
                .clickableWithoutIndication(remember { MutableInteractionSource() }) {
                    onFooterAction(FooterViewAction.DismissClicked)
                },
            style = label10Medium(),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Wires the footer to its view model. The composable must sit in a ComponentActivity context: any
 * other context makes the as? cast yield null, and the code then throws a NullPointerException
 * with an explanatory message. The view model comes from the activity's ViewModelProvider, so
 * every footer in that activity shares one FooterViewModel instance.
 */
@Suppress("unused")
@Composable
fun renderFooterScreen(modifier: Modifier = Modifier) {
    val activity = LocalContext.current as? ComponentActivity
        ?: throw NullPointerException("LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?")
    // Any exception from the provider lookup is rethrown as
    // MissingRequiredActivityViewModelException, carrying the view model class, the activity class
    // and the original cause.
    val viewModel: FooterViewModel = try {
        ViewModelProvider(activity)[FooterViewModel::class.java]
    } catch (e: Exception) {
        throw MissingRequiredActivityViewModelException(FooterViewModel::class.java, activity.javaClass, e)
    }
    // Delegating with by reads the state's current value on each recomposition, so a new view
    // state from the view model redraws the footer.
    val footerViewState by viewModel.viewStatesAsState()
    // The view model's onViewAction is passed as a function reference, so every action from the
    // footer goes straight to it.
    renderFooter(
        modifier = modifier,
        footerViewState = footerViewState,
        onFooterAction = viewModel::onViewAction,
    )
}

/**
 * Draws the age-restriction icon and notice in one centred row. The whole row, not just the icon,
 * is the tap target and sends AgeRestrictionClicked.
 */
@Composable
private fun renderGamingProhibited(
    modifier: Modifier = Modifier,
    onFooterAction: (FooterViewAction) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.withTestTag("FooterAgeRestrictionContainer").clickable(interactionSource = interactionSource, indication = null) {
            onFooterAction(FooterViewAction.AgeRestrictionClicked)
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is sized by IconSize.Large and tinted with the theme's iconPrimary colour, so
        // the drawable's own colours are replaced by that tint.
        Image(
            painter = painterResource(ResourceIds.adultLabel),
            contentDescription = null,
            modifier = Modifier
                .size(IconSize.Large.value)
                .align(Alignment.CenterVertically)
                .withTestTag("FooterAgeRestrictionImage"),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.iconPrimary),
        )
        // The text is start-aligned and padded by ExtendedSpacing.Xsmall from the icon; the second
        // argument of stringResourceWithPreview is the preview text.
        Text(
            text = stringResourceWithPreview(FooterResources.gamingProhibited, "Les jeux de hasard et d’argent sont interdits aux mineurs"),
            modifier = Modifier.padding(start = ExtendedSpacing.Xsmall.value).withTestTag("FooterAgeRestrictionText"),
            style = label10Medium(),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Shows the self-exclusion title, a tappable explanatory paragraph and an animated banner. The
 * paragraph and the banner both send ShowMessageResource but with different resources,
 * exclusionContentLink and exclusionBannerLink, so the handler can tell the two taps apart.
 */
@Composable
fun renderExclusion(
    modifier: Modifier = Modifier,
    onFooterAction: (FooterViewAction) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResourceWithPreview(FooterResources.exclusionTitle, "Interdiction volontaire de jeux"),
            modifier = Modifier.withTestTag("FooterExclusionTitle"),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = caption12Regular,
        )
        val interactionSourceContent = remember { MutableInteractionSource() }
        // remember keyed on onFooterAction keeps the same click lambda until a different callback
        // arrives, so the clickable modifier does not get a new lambda on every recomposition.
        val rememberOnFooterAction = remember(onFooterAction) {
            { onFooterAction(FooterViewAction.ShowMessageResource(FooterResources.exclusionContentLink)) }
        }
        Text(
            text = stringResourceWithPreview(
                FooterResources.exclusionContent,
                "Toute personne peut demander à être interdite de jeux. Cette demande est formée auprès de l'Autorité nationale des jeux. Cette interdiction est applicable dans les casinos, dans les clubs de jeux, sur les sites de jeux et de paris en ligne exploités par les opérateurs de jeux agréés en France, sur le site de jeux de loterie en ligne exploité par La Française des jeux ainsi que sur les bornes de jeux accessibles avec un compte joueur exploitées par les opérateurs titulaires de droits exclusifs, notamment La Française des jeux et le Pari mutuel urbain. Cette interdiction est prononcée pour une durée qui ne peut être inférieure à trois ans. Elle est renouvelable tacitement.",
            ),
            modifier = Modifier
                .padding(top = ExtendedSpacing.Xsmall.value)
                .withTestTag("FooterExclusionContent")
                .clickable(
                    interactionSource = interactionSourceContent,
                    indication = null,
                    onClick = rememberOnFooterAction,
                ),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Start,
            style = label10Bold(),
        )

        // The infinite transition keeps running for as long as this composable stays in the
        // composition.
        val infiniteTransition = rememberInfiniteTransition()
        // A linear 10,000 ms tween restarting from 0 makes progress climb from 0 to 1 every ten
        // seconds. For example, progress is 0.4 at 4,000 ms and 0.6 at 6,000 ms, and it jumps back
        // to 0 when a cycle ends.
        val progress by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(10_000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
        )
        val interactionSourceBanner = remember { MutableInteractionSource() }

        // The Box stacks both images in the same place, and the overlay is drawn after the base
        // banner, so it sits on top. Padding comes before clickable in the chain, so the padded
        // margin is not part of the tap area.
        Box(
            modifier = Modifier
                .withTestTag("FooterExclusionBanner")
                .padding(
                    start = ExtendedSpacing.Small.value,
                    top = ExtendedSpacing.Xlarge.value,
                    end = ExtendedSpacing.Small.value,
                )
                .clickable(interactionSource = interactionSourceBanner, indication = null) {
                    onFooterAction(FooterViewAction.ShowMessageResource(FooterResources.exclusionBannerLink))
                },
        ) {
            // Both images use ContentScale.FillWidth, so they are scaled by the same rule to the
            // banner's width.
            Image(
                painter = painterResource(FooterLogos.exclusionBanner),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
            // The overlay is hidden for the first half of each cycle and fully shown for the second half
            Image(
                painter = painterResource(FooterLogos.exclusionBannerOverlay),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                alpha = progress.roundToInt() * 1f,
            )
        }
    }
}

/**
 * Builds one line by plain concatenation, with no separator added after either label. For
 * currentDuration "12 min" and remainingDailyTime "48 min", the text is sessionDurationLabel + "12
 * min | " + remainingTimeLabel + "48 min". Any space after a label must therefore come from the
 * string resource.
 */
@Composable
fun renderPlSession(
    modifier: Modifier,
    plFooterSession: PlFooterSessionViewState,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val string = stringResource(FooterResources.sessionDurationLabel) + plFooterSession.currentDuration + " | " +
            stringResource(FooterResources.remainingTimeLabel) + plFooterSession.remainingDailyTime

        Text(
            text = string,
            modifier = Modifier.withTestTag("FooterPlSession"),
            style = label10Bold(),
            color = MaterialTheme.colors.textSecondary,
        )
    }
}

/**
 * Two centred rows: the first joins startOfCurrentSession, " | ", sessionDurationLabel and
 * currentSessionDuration; the second joins lastLoginLabel and lastLoginDate. Only the outer column
 * carries a test tag, so tests reach both lines through FooterPtSession.
 */
@Composable
fun renderPtSession(
    modifier: Modifier,
    ptFooterSession: PtFooterSessionViewState,
) {
    Column(
        modifier = modifier.withTestTag("FooterPtSession"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row {
            Text(
                text = ptFooterSession.startOfCurrentSession + " | " +
                    stringResource(FooterResources.sessionDurationLabel) + ptFooterSession.currentSessionDuration,
                style = label10Bold(),
                color = MaterialTheme.colors.textSecondary,
            )
        }
        Row {
            Text(
                text = stringResource(FooterResources.lastLoginLabel) + ptFooterSession.lastLoginDate,
                style = label10Bold(),
                color = MaterialTheme.colors.textSecondary,
            )
        }
    }
}

/**
 * Wraps link titles into centred lines, with ExtendedSpacing.Medium between wrapped lines and no
 * spacing set between links on the same line. Each title sends FooterLinkClicked carrying its own
 * DynamicLink.
 */
@Composable
fun renderDynamicLinks(
    modifier: Modifier,
    footerLinks: List<DynamicLink>,
    onFooterAction: (FooterViewAction) -> Unit,
) {
    FlowRow(
        modifier = modifier,
        mainAxisAlignment = FlowMainAxisAlignment.Center,
        crossAxisSpacing = ExtendedSpacing.Medium.value,
    ) {
        // Test tags follow list position, so three links get FooterLink_0, FooterLink_1 and
        // FooterLink_2. The remembered values are tied to each position in the loop. The click
        // lambda is also keyed on the link itself, so a different link at that position gets a
        // fresh lambda.
        footerLinks.forEachIndexed { index, footerLinkViewState ->
            val interactionSource = remember { MutableInteractionSource() }
            val rememberOnFooterAction = remember(onFooterAction, footerLinkViewState) {
                { onFooterAction(FooterViewAction.FooterLinkClicked(footerLinkViewState)) }
            }
            Text(
                text = footerLinkViewState.title,
                modifier = Modifier
                    .withTestTag("FooterLink_$index")
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = rememberOnFooterAction,
                    ),
                style = label10Bold(),
                color = MaterialTheme.colors.textPrimary,
            )
        }
    }
}

/**
 * Each part of the agreement block has its own flag, so the title, the regulator row and the
 * licence information are each shown or hidden separately. The description inside the regulator
 * row appears only when both displayRegulator and displayDescription are true. Only the regulator
 * logo is tappable.
 */
@Composable
fun renderAgreement(
    modifier: Modifier = Modifier,
    footerAgreementViewState: FooterAgreementViewState,
    onFooterAction: (FooterViewAction) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (footerAgreementViewState.displayAgreementTitle) {
            Text(
                text = stringResourceWithPreview(FooterResources.agreementTitle, preview = "Examplebet Agréments"),
                modifier = Modifier.withTestTag("FooterAgreementTitle"),
                style = caption12Regular,
                color = MaterialTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
        if (footerAgreementViewState.displayRegulator) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = ExtendedSpacing.Xsmall.value),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val interactionSource = remember { MutableInteractionSource() }
                // Keyed on both the callback and the whole agreement state, so a state that
                // differs by equality rebuilds the lambda, which then sends the current linkRes.
                val rememberOnFooterAction = remember(onFooterAction, footerAgreementViewState) {
                    { onFooterAction(FooterViewAction.ShowMessageResource(footerAgreementViewState.linkRes)) }
                }
                // The logo resource comes from the state rather than a fixed drawable and is drawn
                // 32 dp high.
                Image(
                    painter = painterResource(footerAgreementViewState.logoRes),
                    contentDescription = null,
                    modifier = Modifier.height(32.dp).withTestTag("FooterAgreementImage").clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = rememberOnFooterAction,
                    ),
                    contentScale = ContentScale.FillHeight,
                )
                if (footerAgreementViewState.displayDescription) {
                    // licenceNumbersRes is also taken from the state, so this text changes along
                    // with the regulator shown.
                    Text(
                        text = stringResourceWithPreview(footerAgreementViewState.licenceNumbersRes, "licence agreement"),
                        modifier = Modifier.padding(start = ExtendedSpacing.Small.value).withTestTag("FooterAgreementText"),
                        style = label10Medium(),
                        color = MaterialTheme.colors.textSecondary,
                        textAlign = TextAlign.Start,
                    )
                }
            }
        }
        // This flag is checked independently of displayRegulator, so the licence information can
        // appear even when the logo row is hidden.
        if (footerAgreementViewState.displayLicenceNumber) {
            Text(
                text = stringResourceWithPreview(
                    FooterResources.agreementInformation,
                    "Example Gaming Limited, company registration number C 00000, with registered address at Level 1, Example Business Centre, Example Street, Example Town, EXM 0000, Malta, is regulated and licensed to operate its remote gaming business by the Malta Gaming Authority (MGA) under the following licence: MGA/B2C/000/0000 issued on the 1st of August 2018.",
                ),
                modifier = Modifier.withTestTag("FooterAgreementInformation").padding(top = ExtendedSpacing.Xsmall.value),
                style = label10Bold(),
                color = MaterialTheme.colors.textSecondary,
                textAlign = TextAlign.Start,
            )
        }
    }
}
