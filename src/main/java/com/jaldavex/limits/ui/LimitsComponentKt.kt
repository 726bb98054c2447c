/*
 * Draws the limits settings screen from a view model's state and sends every user interaction back
 * as a LimitsAction. LimitsComponent collects the state and places the content inside
 * LimitsBottomSheet. LimitsContentView then picks a body by status: a spinner, SimpleLimitsView,
 * or the full LimitsView. The full view nests cards, then universes, then individual limit fields.
 * Each level only reads its slice of state and forwards one shared onAction callback, so these
 * composables keep no state of their own apart from the scroll position.
 */
package com.jaldavex.limits.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.tactics.banners.Banner
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.progressbars.ProgressBar
import com.jaldavex.tactics.progressbars.ProgressBarSpecs
import com.jaldavex.tactics.progressbars.ProgressBarType
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.TitleHeaderComponent
import app.limits2.LimitType
import drawables.DrawableIds
import localization.stringResourceWithPreview
import strings.StringIds
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.body14Medium
import theme.body16Medium
import theme.limitsCardBackground
import theme.limitsLoaderColor
import theme.limitsScreenBackground
import theme.limitsSecondaryTextColor
import theme.limitsTextColor
import theme.subtitle18Regular

/**
 * Static card, with no parameters, that LimitsView shows when the state says a limit was forced.
 * It places two lines of localized text beside a decorative icon.
 */
@Composable
private fun ForcedLimitBannerView() {
    // Modifier order matters here: the first padding is an outer margin, background paints the
    // rounded card inside it, and the second padding insets the content from the card edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ExtendedSpacing.Small.dp, vertical = ExtendedSpacing.Xsmall.dp)
            .background(MaterialTheme.colors.limitsCardBackground, RoundedCornerShape(Spacing.Large.dp))
            .padding(ExtendedSpacing.Small.dp)
            .testTag("ForcedLimitBanner"),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the text column all the width the icon leaves, so the icon stays at
            // the end however long the texts are.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResourceWithPreview(StringIds.limitedProfile, "Profil de joueur limité"),
                    color = MaterialTheme.colors.limitsTextColor,
                    style = body16Medium(),
                    modifier = Modifier.fillMaxWidth(),
                )
                Text(
                    text = stringResourceWithPreview(StringIds.weeklyDepositBlocked, "Tes limites de dépôt hebdomadaires ont été bloquées"),
                    color = MaterialTheme.colors.limitsSecondaryTextColor,
                    style = body14Medium(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Xxsmall.dp),
                )
            }
            // Tint Unspecified keeps the drawable's own colours, and the null contentDescription
            // makes the icon purely decorative for accessibility.
            Icon(
                painter = painterResource(DrawableIds.forcedLimit),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .padding(horizontal = ExtendedSpacing.Xlarge.dp)
                    .size(48.dp),
            )
        }
    }
}

/**
 * Renders one editable limit: the input field, then an optional error banner, a pending-change
 * banner and progress. Every callback is keyed by the state's LimitType, and the callbacks are
 * only sent when that type is present.
 */
@Composable
private fun LimitFieldView(
    modifier: Modifier = Modifier,
    limitViewState: LimitViewState = LimitViewState(),
    endIcon: Int? = null,
    onAction: (LimitsAction) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // A null type still draws the field, but typing, leaving the field and tapping the end
        // icon then send nothing.
        val type = limitViewState.type
        // Leaving the field reports the limit so it can be validated
        val focusModifier = Modifier
            .fillMaxWidth()
            .padding(top = ExtendedSpacing.Medium.dp)
            .onFocusChanged { state ->
                if (!state.isFocused) {
                    type?.let { onAction(LimitsAction.FocusOutLimitField(it)) }
                }
            }
        // Gives UI tests a stable per-type handle on the field through the testTag modifier.
        val label = type?.let { limitFieldTag(it) }
        // Uses a two-line field with a numeric keyboard and a Done action. Capitalization and
        // autocorrect are off because the input is a number. The typed value is not applied here;
        // it is only sent up as ChangeLimitField, so the field shows fieldValue from the next
        // state.
        InputField(
            specs = InputFieldSpecs(
                lineNumberType = InputFieldLines.TWO_LINE,
                state = limitViewState.fieldState,
            ),
            value = limitViewState.fieldValue,
            onValueChange = { newValue -> type?.let { onAction(LimitsAction.ChangeLimitField(it, newValue)) } },
            modifier = focusModifier
                .testTag(label ?: ""),
            placeholder = limitViewState.fieldPlaceholder,
            endDecoration = endIcon,
            onEndDecorationClick = {
                type?.let { onAction(LimitsAction.ClickLimitInfo(it)) }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
        )

        // The error banner depends only on fieldState being ERROR, so fieldErrorMessage is
        // displayed exactly as given, even if it is empty.
        if (limitViewState.fieldState == InputFieldState.ERROR) {
            Banner(
                text = AnnotatedString(limitViewState.fieldErrorMessage),
                specs = BannerSpecs(style = BannerPlacement.FLOATING, type = BannerType.NEGATIVE),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.dp),
            )
        }

        // Whitespace-only messages count as blank, so a message of "  " shows no pending banner.
        if (limitViewState.fieldPendingLimitMessage.isNotBlank()) {
            val pendingLabel = type?.let { pendingBannerTag(it) }
            Banner(
                text = AnnotatedString(limitViewState.fieldPendingLimitMessage),
                specs = BannerSpecs(style = BannerPlacement.FLOATING, type = BannerType.INFORMATIVE),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.dp)
                    .testTag(pendingLabel ?: ""),
            )
        }

        // Both the remaining-amount text and the bar hinge on the same flag, so they always appear
        // or disappear together.
        if (limitViewState.progressVisible) {
            Text(
                text = limitViewState.progressRemainingText,
                color = MaterialTheme.colors.limitsSecondaryTextColor,
                style = body14Medium(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xsmall.dp),
            )
            ProgressBar(
                progressBarSpecs = ProgressBarSpecs(
                    type = ProgressBarType.SIMPLE,
                    progress = limitViewState.progressInPercentage,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Xxsmall.dp),
            )
        }
    }
}

/**
 * Shows a titled card that groups universes, each with its own title and its list of limit fields.
 * It forwards onAction unchanged to every field.
 */
@Composable
private fun LimitsCardView(
    modifier: Modifier = Modifier,
    cardViewState: CardLimitsViewState = CardLimitsViewState(),
    onAction: (LimitsAction) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(ExtendedSpacing.Small.dp),
    ) {
        Text(
            text = cardViewState.title,
            color = MaterialTheme.colors.limitsTextColor,
            style = subtitle18Regular,
            modifier = Modifier.fillMaxWidth(),
        )
        // Uses the same margin, background and inner-padding order as the forced-limit banner, so
        // both cards look alike.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Small.dp)
                .background(MaterialTheme.colors.limitsCardBackground, RoundedCornerShape(Spacing.Large.dp))
                .padding(ExtendedSpacing.Small.dp),
        ) {
            // A separator comes before every universe except the first. For example, three
            // universes produce two separators, and one universe produces none.
            cardViewState.universesLimitsViewState.forEachIndexed { index, universe ->
                if (index > 0) {
                    Separator(
                        modifier = Modifier.padding(vertical = ExtendedSpacing.Medium.dp),
                    )
                }
                Text(
                    text = universe.title,
                    color = MaterialTheme.colors.limitsTextColor,
                    style = body16Medium(),
                    modifier = Modifier.fillMaxWidth(),
                )
                // The end icon comes from each limit's own state, and it is passed separately from
                // the rest of the limit's state.
                universe.limitsViewState.forEach { limit ->
                    LimitFieldView(
                        modifier = Modifier.fillMaxWidth(),
                        limitViewState = limit,
                        endIcon = limit.fieldEndIcon,
                        onAction = onAction,
                    )
                }
            }
        }
    }
}

/**
 * Public entry point for the screen. It wires the view model's state and callbacks into the bottom
 * sheet and the content. Error dismissal and retry go to dedicated view model methods, while
 * everything else goes through onAction.
 */
@Composable
fun LimitsComponent(viewModel: LimitsViewModel) {
    // A delegated state read, so each new view state recomposes the tree below with the latest
    // snapshot.
    val viewState by viewModel.viewStatesAsState()
    LimitsBottomSheet(
        viewState.bottomSheetViewState,
        viewModel::onDismissError,
        viewModel::onRetryClick,
    ) {
        LimitsContentView(
            viewState = viewState,
            onAction = viewModel::onAction,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun LimitsContentView(
    viewState: LimitsViewState,
    onAction: (LimitsAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.limitsScreenBackground),
    ) {
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(LimitsAction.ClickBack) },
        )
        // The status alone picks the body. The same viewState object goes to either limits view,
        // and each reads the fields it needs.
        when (viewState.status) {
            LimitsState.LIMITS_SET ->
                LimitsView(
                    viewState = viewState,
                    onAction = onAction,
                )
            LimitsState.LIMITS_NOT_SET ->
                SimpleLimitsView(
                    viewState = viewState,
                    onAction = onAction,
                )
            LimitsState.LOADING -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colors.limitsLoaderColor,
                    )
                }
            }
            // NONE leaves only the header on screen.
            LimitsState.NONE -> Unit
        }
    }
    // The modal is composed after the column, outside it, whenever modalViewState is non-null. Its
    // two buttons send whichever actions the modal state carries, so one BasicModal serves several
    // dialogs. Dismissal always sends DismissModal.
    viewState.modalViewState?.let { modal ->
        BasicModal(
            modalViewState = modal.state,
            onUpButtonClick = { onAction(modal.upButtonAction) },
            onDownButtonClick = { onAction(modal.downButtonAction) },
            onDismissRequest = { onAction(LimitsAction.ModalAction.DismissModal) },
        )
    }
}

/**
 * Declared on ColumnScope so it can use weight, which it needs to split the height between the
 * scrolling content and the fixed submit button.
 */
@Composable
private fun ColumnScope.LimitsView(
    viewState: LimitsViewState,
    onAction: (LimitsAction) -> Unit,
) {
    // The controller can be null, for example when no software keyboard is available, hence the
    // safe call when hiding it.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Scrollable content takes the remaining height so the submit button stays below it
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = false)
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.limitsScreenBackground),
    ) {
        Text(
            text = stringResourceWithPreview(StringIds.limitsDescription, "Grâce à tes limites, contrôle ton budget sur Jaldavex.\nAssure-toi que tu joues des montants cohérents avec tes moyens."),
            color = MaterialTheme.colors.limitsTextColor,
            style = body14Medium(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ExtendedSpacing.Small.dp,
                    top = ExtendedSpacing.Medium.dp,
                    end = ExtendedSpacing.Small.dp,
                    bottom = ExtendedSpacing.Xsmall.dp,
                ),
        )
        // The forced-limit banner sits between the description and the cards.
        if (viewState.hasForcedLimit) {
            ForcedLimitBannerView()
        }
        Spacer(modifier = Modifier.height(ExtendedSpacing.Xxsmall.dp))

        // Hidden cards are skipped entirely rather than collapsed, so they add no padding either.
        viewState.cardsLimitsViewState.forEach { card ->
            if (card.visible) {
                LimitsCardView(
                    cardViewState = card,
                    onAction = onAction,
                )
            }
        }
    }
    // The three-state submit state drives both flags. ENABLED allows clicks, LOADING shows
    // progress, and any other value disables the button without progress.
    ButtonWithText(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.limitsScreenBackground)
            .padding(ExtendedSpacing.Small.dp)
            .testTag("LimitsButtonSubmit"),
        text = stringResourceWithPreview(StringIds.save, "Enregistrer"),
        enabled = viewState.submitButtonViewState == LimitsToggleState.ENABLED,
        loading = viewState.submitButtonViewState == LimitsToggleState.LOADING,
        onClick = {
            if (viewState.submitButtonViewState == LimitsToggleState.ENABLED) {
                // This check runs again inside onClick, so a click delivered while the state is
                // not ENABLED sends no action, however ButtonWithText treats its flags.
                onAction(LimitsAction.ClickUpdateLimits)
                // The keyboard is hidden only after the update action is sent, and only for an
                // accepted click.
                keyboardController?.hide()
            }
        },
    )
}

/**
 * Test tag for each limit field. The when covers every LimitType with no else branch, so adding a
 * new type fails to compile until it gets a tag here.
 */
private fun limitFieldTag(type: LimitType): String = when (type) {
    LimitType.WEEKLY_DEPOSIT -> "LimitsFieldWeeklyDeposit"
    LimitType.AUTOMATIC_WITHDRAWAL -> "LimitsFieldAutomaticWithdrawal"
    LimitType.WEEKLY_BET_SPORT -> "LimitsFieldWeeklyBetSport"
    LimitType.WEEKLY_BET_TURF -> "LimitsFieldWeeklyBetTurf"
    LimitType.WEEKLY_BET_POKER -> "LimitsFieldWeeklyBetPoker"
    LimitType.WEEKLY_POKER_TIME -> "LimitsFieldWeeklyPokerTime"
    LimitType.MONTHLY_BET_LOSS -> "LimitsFieldMonthlyBetLoss"
    LimitType.DAILY_BET_SPORT -> "LimitsFieldDailyBetSport"
    LimitType.MONTHLY_BET_SPORT -> "LimitsFieldMonthlyBetSport"
    LimitType.DAILY_TIME -> "LimitsFieldDailyTime"
    LimitType.MONTHLY_TIME -> "LimitsFieldMonthlyTime"
}

/**
 * Test tag for each limit's pending-change banner. Like the field tags, it lists every LimitType
 * and has no fallback branch.
 */
private fun pendingBannerTag(type: LimitType): String = when (type) {
    LimitType.WEEKLY_DEPOSIT -> "LimitsPendingBannerWeeklyDeposit"
    LimitType.AUTOMATIC_WITHDRAWAL -> ""
    LimitType.WEEKLY_BET_SPORT -> "LimitsPendingBannerWeeklyBetSport"
    LimitType.WEEKLY_BET_TURF -> "LimitsPendingBannerWeeklyBetTurf"
    LimitType.WEEKLY_BET_POKER -> "LimitsPendingBannerWeeklyBetPoker"
    LimitType.WEEKLY_POKER_TIME -> "LimitsPendingBannerWeeklyPokerTime"
    LimitType.MONTHLY_BET_LOSS -> "LimitsPendingBannerMonthlyBetLoss"
    LimitType.DAILY_BET_SPORT -> "LimitsPendingBannerDailyBetSport"
    LimitType.MONTHLY_BET_SPORT -> "LimitsPendingBannerMonthlyBetSport"
    LimitType.DAILY_TIME -> "LimitsPendingBannerDailyTime"
    LimitType.MONTHLY_TIME -> "LimitsPendingBannerMonthlyTime"
}
