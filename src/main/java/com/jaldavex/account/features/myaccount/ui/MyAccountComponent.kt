/*
 * Renders the account screen in Compose from one MyAccountViewState and turns every user
 * interaction into a MyAccountEvent sent back to the view model. MyAccountComponent reads the
 * state and hands it, along with two method references, to MyAccountView. MyAccountView lays out a
 * fixed header and a scrolling body: a balance card, four menu sections, a logout button and a
 * footer, plus a modal drawn only while the state carries one. Each section receives only its own
 * item states. MenuItem decides per row whether anything is drawn and whether a separator goes
 * above it. The balance card counts the total up with AmountAnimation and plays a Lottie coin when
 * the count lands on its target. The only state held here is the coin's local isPlaying flag,
 * which the tap handler, the counter and the coin all share.
 */
package com.jaldavex.account.features.myaccount.ui

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.animation.AmountAnimation
import com.jaldavex.compose.clickableIf
import com.jaldavex.compose.extensions.clickableWithoutIndication
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.feature.footer.ui.view.renderFooterScreen
import com.jaldavex.tactics.badges.Badge
import com.jaldavex.tactics.badges.BadgeSize
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.TitleHeaderComponent
import icons.R as IconsR
import kotlinx.coroutines.launch
import localization.stringResourceWithPreview
import app.animation.Easings
import menu.MenuItem
import resources.R
import theme.IconSize
import theme.Radius
import theme.Spacing
import theme.balanceBackground
import theme.bodyMd
import theme.bodyMdBold
import theme.decorationTint
import theme.displayLg
import theme.displaySm
import theme.iconSecondary
import theme.labelSm
import theme.labelXs
import theme.screenBackground
import theme.sectionBackground
import theme.textDefault
import theme.textPrimary
import theme.titleSm
import java.util.Locale

/**
 * Entry point. Reads the view model's state through a delegated Compose State, so each new
 * MyAccountViewState recomposes the screen. The screen receives two method references rather than
 * the view model itself, so MyAccountView and every composable below it depend only on the state,
 * an event callback and a formatter.
 */
@Composable
internal fun MyAccountComponent(viewModel: MyAccountViewModel) {
    val viewState by viewModel.viewStatesAsState()
    // dispatch and formatAmount are bound references, so every event and every formatted amount
    // goes through the same view model instance that produced the state.
    MyAccountView(
        viewState = viewState,
        onAction = viewModel::dispatch,
        formatAmount = viewModel::formatAmount
    )
}

/**
 * Stateless screen body: everything it shows comes from viewState, and every tap becomes a
 * MyAccountEvent passed to onAction. It never changes state itself, so any visible change needs a
 * new viewState from the caller.
 */
@Composable
private fun MyAccountView(
    viewState: MyAccountViewState,
    onAction: (MyAccountEvent) -> Unit,
    formatAmount: (Double) -> String
) {
    // The outer column holds the header and the scrolling body. The header is outside the scroll,
    // so it stays at the top while the body moves.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("MyAccountView")
    ) {
        // The header's left button is the only place on this screen that emits CloseClicked.
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(MyAccountEvent.CloseClicked) }
        )

        // Background and padding come after verticalScroll in the chain, so they apply to the
        // scrolled content and its height, not to the viewport. Start and end padding are
        // Spacing.Small and top is Spacing.Medium. No bottom padding is set here; the footer's own
        // bottom padding ends the content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .background(MaterialTheme.colors.screenBackground)
                .padding(
                    start = Spacing.Small.value,
                    top = Spacing.Medium.value,
                    end = Spacing.Small.value
                )
        ) {
            // The balance card takes the whole state rather than single fields, because it reads
            // the total, the formatted balances, the visibility flags and the button flags
            // together.
            BalanceSection(
                viewState = viewState,
                onAction = onAction,
                formatAmount = formatAmount
            )

            // Each menu section below receives only its own item states and the shared onAction.
            // Adding a row means adding a field to MyAccountViewState, passing it through here and
            // drawing it in the section.
            AquisitionSection(
                contentCenterItemViewState = viewState.contentCenterItemViewState,
                promoCodeItemViewState = viewState.promoCodeItemViewState,
                referFriendItemViewState = viewState.referFriendItemViewState,
                onAction = onAction
            )

            MyAccountSection(
                personalInformationItemViewState = viewState.personalInformationItemViewState,
                paymentMethodsItemViewState = viewState.paymentMethodsItemViewState,
                transactionsItemViewState = viewState.transactionsItemViewState,
                messagesItemViewState = viewState.messagesItemViewState,
                documentsItemViewState = viewState.documentsItemViewState,
                settingsItemViewState = viewState.settingsItemViewState,
                onAction = onAction
            )

            // Section order here is the on-screen order: acquisition, account management,
            // responsible gaming, then help and legal links.
            ResponsibleGamingSection(
                icjeTestItemViewState = viewState.icjeTestItemViewState,
                limitsItemViewState = viewState.limitsItemViewState,
                exclusionItemViewState = viewState.exclusionItemViewState,
                informItemViewState = viewState.informItemViewState,
                onAction = onAction
            )

            LinksSection(
                helpItemViewState = viewState.helpItemViewState,
                tutorialItemViewState = viewState.tutorialItemViewState,
                privacyPolicyItemViewState = viewState.privacyPolicyItemViewState,
                cookiesItemViewState = viewState.cookiesItemViewState,
                onAction = onAction
            )

            // Logout is a full-width ghost button below the sections. Unlike the withdrawal and
            // deposit buttons, it gets no enabled or loading flag from the state.
            Button(
                onClick = { onAction(MyAccountEvent.LogoutClicked) },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(top = Spacing.Large.value)
                    .withTestTag("MyAccountLogoutButton"),
                text = stringResourceWithPreview(R.string.deconnexion, "Déconnexion"),
                specs = ButtonSpecs(type = ButtonType.GHOST, size = ButtonSize.LARGE)
            )

            // The footer closes the scroll content; its Xxxlarge bottom padding is the only bottom
            // spacing in the scrolling column.
            renderFooterScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xxlarge.value, bottom = Spacing.Xxxlarge.value)
            )
        }
    }

    // The modal is drawn outside the layout column, so it is not part of the scrolled content, and
    // it appears only while modalViewState is non-null. The null check smart-casts the value, so
    // the button lambdas read its up and down actions directly. Dismissing always sends
    // ModalAction.Dismiss rather than either button action, and the modal stays on screen until
    // the view model sets modalViewState back to null.
    if (viewState.modalViewState != null) {
        BasicModal(
            modalViewState = viewState.modalViewState.state,
            onUpButtonClick = { onAction(viewState.modalViewState.upButtonAction) },
            onDownButtonClick = { onAction(viewState.modalViewState.downButtonAction) },
            onDismissRequest = { onAction(MyAccountEvent.ModalAction.Dismiss) }
        )
    }
}

/**
 * Balance card: a rounded box whose column shows the animated total, the withdrawable amount,
 * optional freebet and casino bonus rows, and the withdraw and deposit buttons. The two tinted
 * decoration images come after the column, so the Box draws them on top of it at the top corners.
 */
@Composable
private fun BalanceSection(
    viewState: MyAccountViewState,
    onAction: (MyAccountEvent) -> Unit,
    formatAmount: (Double) -> String
) {
    // clip comes before background, so the fill is cut to the Radius.Large corners; with the order
    // swapped the fill would keep square corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(Radius.Large.value))
            .background(MaterialTheme.colors.balanceBackground)
    ) {
        Column(
            modifier = Modifier.padding(Spacing.Small.value)
        ) {
            // Called inside this Column because AnimatedBalance is a ColumnScope extension and
            // uses align to centre the coin horizontally.
            AnimatedBalance(state = viewState, formatAmount = formatAmount)

            // withdrawable is already a formatted string in the state. totalBalanceWithBonus, in
            // contrast, is a Double formatted through formatAmount so it can be animated.
            BalanceRow(
                textId = R.string.disponible_au_retrait,
                value = viewState.withdrawable,
                modifier = Modifier.padding(top = Spacing.Medium.value),
                textPreview = "Disponible au retrait"
            )

            // One separator divides the withdrawable row from the extra balances and is drawn when
            // at least one of them is visible. Both visible gives one separator and two rows;
            // neither gives no separator.
            if (viewState.isFreebetBalanceVisible || viewState.isVirtualMoneyCasinoBalanceVisible) {
                Separator(
                    modifier = Modifier.padding(top = Spacing.Xsmall.value)
                )
            }

            // The freebet and casino bonus rows are independent: each has its own visibility flag
            // and its own preformatted balance string.
            if (viewState.isFreebetBalanceVisible) {
                BalanceCurrency(
                    balance = viewState.freebetBalance,
                    currencyDrawableRes = IconsR.drawable.ic_jaldavex_freebet_ios,
                    text = R.string.freebet,
                    textPreview = "Freebet"
                )
            }

            if (viewState.isVirtualMoneyCasinoBalanceVisible) {
                BalanceCurrency(
                    balance = viewState.virtualMoneyCasinoBalance,
                    currencyDrawableRes = IconsR.drawable.ic_jaldavex_betbonus_ios,
                    text = R.string.virtualMoneyHeaderTitle,
                    textPreview = "Bònus de casino"
                )
            }

            // Both buttons get weight 1f, so they split the row width equally after the
            // Spacing.Medium gap between them.
            Row(
                modifier = Modifier
                    .padding(top = Spacing.Medium.value)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Medium.value)
            ) {
                // Withdrawal takes both an enabled flag and a loading flag from the state; deposit
                // takes only an enabled flag.
                Button(
                    onClick = { onAction(MyAccountEvent.WithdrawalClicked) },
                    modifier = Modifier
                        .weight(1f)
                        .withTestTag("MyAccountWithdrawalButton"),
                    text = stringResourceWithPreview(R.string.retirer, "Retirer"),
                    specs = ButtonSpecs(type = ButtonType.SECONDARY, size = ButtonSize.LARGE),
                    enabled = viewState.isWithdrawalButtonEnabled,
                    loading = viewState.isWithdrawalButtonLoading
                )
                Button(
                    onClick = { onAction(MyAccountEvent.DepositClicked) },
                    modifier = Modifier.weight(1f),
                    text = stringResourceWithPreview(R.string.deposer, "Déposer"),
                    specs = ButtonSpecs(type = ButtonType.PRIMARY, size = ButtonSize.LARGE),
                    enabled = viewState.depositButtonIsEnabled
                )
            }
        }

        // A null contentDescription keeps both decorations out of accessibility, and their tint
        // follows the theme's decorationTint.
        Image(
            painter = painterResource(id = IconsR.drawable.ic_balance_decoration_start),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.decorationTint)
        )
        Image(
            painter = painterResource(id = IconsR.drawable.ic_balance_decoration_end),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.decorationTint)
        )
    }
}

/**
 * Draws the coin and the counted total for the balance card. The local isPlaying flag has three
 * writers: a tap on the coin sets it, the counter sets it when its animated value reaches the
 * target, and the coin clears it when its animation completes. Because the flag lives in remember,
 * it resets to false whenever this composable leaves the composition.
 */
@Composable
internal fun ColumnScope.AnimatedBalance(
    state: MyAccountViewState,
    formatAmount: (Double) -> String
) {
    val scope = rememberCoroutineScope()
    var isPlaying by remember { mutableStateOf(false) }

    Spacer(modifier = Modifier.height(Spacing.Xlarge.value))

    val interactionSource = remember { MutableInteractionSource() }
    // A 64 dp tap target around a 56 dp coin gives 4 dp of extra touch area on each side. The
    // click uses clickableWithoutIndication with the remembered interaction source.
    Box(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .size(64.dp)
            .clickableWithoutIndication(interactionSource) {
                scope.launch {
                    isPlaying = true
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // coinAnimationRes from the state chooses the animation; when it is null, the bundled
        // coins_animation raw resource is used.
        AnimatedCoin(
            lottieRes = state.coinAnimationRes ?: R.raw.coins_animation,
            isPlaying = isPlaying,
            modifier = Modifier.size(56.dp),
            onFinished = {
                isPlaying = false
                scope.launch {
                    isPlaying = false
                }
            }
        )
    }

    // The invisible final amount and the visible counter are stacked in one centred Box, so both
    // share the same centre.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Invisible final amount keeps the box at its full width while the counter animates.
        Text(
            text = AnnotatedString(formatAmount(state.totalBalanceWithBonus)),
            modifier = Modifier.alpha(0f),
            color = MaterialTheme.colors.textPrimary,
            maxLines = 1,
            style = displayLg
        )

        // AmountAnimation gets the target total and a tween of 600 ms after a 50 ms delay, so the
        // count reaches a new total about 650 ms after it changes. The lambda is called with the
        // current amount, which formatAmount turns into text.
        AmountAnimation(
            value = state.totalBalanceWithBonus,
            animationSpec = tween(durationMillis = 600, delayMillis = 50, easing = Easings.INSTANCE.curve)
        ) { amount ->
            LaunchedEffect(amount) {
                // The enclosing LaunchedEffect is keyed on amount, so it runs once per distinct
                // value, and only a value exactly equal to the target starts the coin. For a
                // change from 0.0 to 25.5, the intermediate values do nothing and 25.5 sets
                // isPlaying to true, so the coin plays once each time the count lands.
                if (amount == state.totalBalanceWithBonus) {
                    isPlaying = true
                }
            }
            // AutoResizeText gets displayLg as its style and displaySm's font size as its minimum,
            // on one line. The invisible Text above stays at full displayLg size, so the counter's
            // size does not decide the box's size.
            AutoResizeText(
                text = AnnotatedString(formatAmount(amount)),
                color = MaterialTheme.colors.textPrimary,
                maxLines = 1,
                style = displayLg,
                minFontSize = displaySm.fontSize
            )
        }
    }
}

/**
 * Plays a Lottie raw resource at twice its authored speed and calls onFinished when progress
 * reaches the end. Whether it moves is decided only by the caller's isPlaying.
 */
@Composable
private fun AnimatedCoin(
    @RawRes lottieRes: Int,
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    onFinished: (() -> Unit)? = null
) {
    // rememberLottieComposition loads the raw resource asynchronously, so composition is null
    // until loading finishes and LottieAnimation draws nothing during that time.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
    // With the library defaults of one iteration and restart on play, each switch of isPlaying
    // from false to true replays the animation from the start. Speed 2f halves the duration: a 1.2
    // s composition ends after 0.6 s.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying,
        speed = 2f
    )

    // Keyed on progress, this effect runs after every progress change, but onFinished fires only
    // at exactly 1f, the end of the single iteration. AnimatedBalance uses that call to set
    // isPlaying back to false, so the next tap or count can start the coin again.
    LaunchedEffect(progress) {
        if (progress == 1f) {
            onFinished?.invoke()
        }
    }

    // Progress is passed as a lambda, so LottieAnimation reads the current value when it draws.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )
}

/**
 * Acquisition section: a title, then a rounded card with the content center, promo code and
 * referral rows. The content center row is marked first, so it draws no separator above itself.
 */
@Composable
private fun AquisitionSection(
    contentCenterItemViewState: MyAccountItemViewState,
    promoCodeItemViewState: MyAccountItemViewState,
    referFriendItemViewState: MyAccountItemViewState,
    onAction: (MyAccountEvent) -> Unit
) {
    MenuTitle(
        modifier = Modifier.padding(top = Spacing.Xlarge.value),
        textId = R.string.en_ce_moment,
        textPreview = "En ce moment"
    )
    Column(
        modifier = Modifier
            .padding(top = Spacing.Small.value)
            .clip(RoundedCornerShape(Radius.Large.value))
            .background(MaterialTheme.colors.sectionBackground)
    ) {
        // Each row passes its isClickable flag to clickableIf together with the MenuItemSelected
        // event it sends. The click modifier is first in the chain handed to MenuItem, so it wraps
        // that row's padding and height.
        MenuItem(
            modifier = Modifier
                .clickableIf(contentCenterItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.ContentCenter)
                    )
                }
                .withTestTag("MyAccountContentCenterMenuItem"),
            imageId = IconsR.drawable.ic_content_center,
            textId = R.string.actus,
            textPreview = "Actus et nouveautés",
            viewState = contentCenterItemViewState,
            badge = {
                Badge(
                    text = contentCenterItemViewState.badgeViewState.text,
                    type = BadgeSize.LARGE,
                    modifier = Modifier
                        .padding(start = Spacing.Small.value)
                        .withTestTag("MyAccountContentCenterMenuItemBadge")
                )
            },
            firstInList = true
        )
        // Rows without a badge argument use MenuItem's empty default, so a badge appears only when
        // a badge lambda is passed here and badgeViewState.visible is also true.
        MenuItem(
            modifier = Modifier
                .clickableIf(promoCodeItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.Promocode)
                    )
                },
            imageId = IconsR.drawable.ic_promo,
            textId = R.string.code_promo,
            textPreview = "Code Promo",
            viewState = promoCodeItemViewState
        )
        // The referral badge uses BadgeSize.FREEBETS, while content center and messages use LARGE;
        // each badge's text comes from its row's badgeViewState.
        MenuItem(
            modifier = Modifier
                .clickableIf(referFriendItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.Referral)
                    )
                }
                .withTestTag("MyAccountReferralMenuItem"),
            imageId = IconsR.drawable.ic_referral,
            textId = R.string.parrainer,
            textPreview = "Parrainer des amis",
            viewState = referFriendItemViewState,
            badge = {
                Badge(
                    text = referFriendItemViewState.badgeViewState.text,
                    type = BadgeSize.FREEBETS,
                    modifier = Modifier.padding(start = Spacing.Small.value)
                )
            }
        )
    }
}

/**
 * One row for an extra balance: currency icon, uppercase label and a preformatted amount.
 */
@Composable
private fun BalanceCurrency(
    balance: String,
    @DrawableRes currencyDrawableRes: Int,
    @StringRes text: Int,
    textPreview: String
) {
    Row(
        modifier = Modifier
            .padding(top = Spacing.Xsmall.value)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = currencyDrawableRes),
            contentDescription = null,
            modifier = Modifier.padding(end = Spacing.Xxsmall.value)
        )
        // uppercase(Locale.ROOT) keeps the casing independent of the device locale, so locale
        // rules such as the Turkish dotted and dotless i do not apply. Weight with fill false plus
        // fillMaxWidth makes the label take all the width left after the icon and amount, which
        // holds the amount at the end edge and limits a long label to that space.
        Text(
            text = stringResourceWithPreview(text, textPreview).uppercase(Locale.ROOT),
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth(),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Start,
            style = labelXs
        )
        Text(
            text = balance,
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = bodyMdBold
        )
    }
}

/**
 * Label and value at opposite ends of one row. The label carries a weight with fill false, so it
 * is measured after the value and can use at most the width the value leaves, which keeps the
 * value fully shown.
 */
@Composable
private fun BalanceRow(
    @StringRes textId: Int,
    value: String,
    modifier: Modifier = Modifier,
    textPreview: String = ""
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResourceWithPreview(textId, textPreview),
            modifier = Modifier.weight(1f, fill = false),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Start,
            style = labelSm
        )
        Text(
            text = value,
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = bodyMdBold
        )
    }
}

/**
 * Account management section: six rows in the order profile, payment methods, activity, messages,
 * documents and preferences. Only the profile row is marked firstInList, so every later visible
 * row draws a separator above itself.
 */
@Composable
private fun MyAccountSection(
    personalInformationItemViewState: MyAccountItemViewState,
    paymentMethodsItemViewState: MyAccountItemViewState,
    transactionsItemViewState: MyAccountItemViewState,
    messagesItemViewState: MyAccountItemViewState,
    documentsItemViewState: MyAccountItemViewState,
    settingsItemViewState: MyAccountItemViewState,
    onAction: (MyAccountEvent) -> Unit
) {
    MenuTitle(
        modifier = Modifier.padding(top = Spacing.Xlarge.value),
        textId = R.string.gerer_mon_compte,
        textPreview = "Gérer mon compte"
    )
    Column(
        modifier = Modifier
            .padding(top = Spacing.Small.value)
            .clip(RoundedCornerShape(Radius.Large.value))
            .background(MaterialTheme.colors.sectionBackground)
    ) {
        MenuItem(
            modifier = Modifier
                .clickableIf(personalInformationItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.PersonalInfos)
                    )
                }
                .withTestTag("MyAccountPersonalInformationMenuItem"),
            imageId = IconsR.drawable.ic_profile,
            textId = R.string.mon_profil,
            textPreview = "Mon profil",
            viewState = personalInformationItemViewState,
            firstInList = true
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(paymentMethodsItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.PaymentMethods)
                    )
                },
            imageId = IconsR.drawable.ic_payment,
            textId = R.string.moyens_paiement,
            textPreview = "Mes moyens de paiement",
            viewState = paymentMethodsItemViewState
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(transactionsItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.Transactions)
                    )
                },
            imageId = IconsR.drawable.ic_activity,
            textId = R.string.mon_activite,
            textPreview = "Mon activité",
            viewState = transactionsItemViewState
        )
        // Messages is the only row in this section with a badge; its text comes from
        // messagesItemViewState.badgeViewState.
        MenuItem(
            modifier = Modifier
                .clickableIf(messagesItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.Messages)
                    )
                },
            imageId = IconsR.drawable.ic_messages,
            textId = R.string.mes_messages,
            textPreview = "Mes messages",
            viewState = messagesItemViewState,
            badge = {
                Badge(
                    text = messagesItemViewState.badgeViewState.text,
                    type = BadgeSize.LARGE,
                    modifier = Modifier.padding(start = Spacing.Small.value)
                )
            }
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(documentsItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.Documents)
                    )
                }
                .withTestTag("MyAccountDocumentsMenuItem"),
            imageId = IconsR.drawable.ic_documents,
            textId = R.string.mes_documents,
            textPreview = "Mes documents",
            viewState = documentsItemViewState
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(settingsItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.Settings)
                    )
                }
                .withTestTag("MyAccountSettingsMenuItem"),
            imageId = IconsR.drawable.ic_settings,
            textId = R.string.preferences,
            textPreview = "Préférences",
            viewState = settingsItemViewState
        )
    }
}

/**
 * Help and legal section: four rows, with the help row first and the others each drawing a
 * separator above themselves.
 */
@Composable
private fun LinksSection(
    helpItemViewState: MyAccountItemViewState,
    tutorialItemViewState: MyAccountItemViewState,
    privacyPolicyItemViewState: MyAccountItemViewState,
    cookiesItemViewState: MyAccountItemViewState,
    onAction: (MyAccountEvent) -> Unit
) {
    MenuTitle(
        modifier = Modifier.padding(top = Spacing.Xlarge.value),
        textId = R.string.aide_infos,
        textPreview = "Aide et infos légales"
    )
    Column(
        modifier = Modifier
            .padding(top = Spacing.Small.value)
            .clip(RoundedCornerShape(Radius.Large.value))
            .background(MaterialTheme.colors.sectionBackground)
    ) {
        MenuItem(
            modifier = Modifier
                .clickableIf(helpItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.Help)
                    )
                }
                .withTestTag("MyAccountHelpMenuItem"),
            imageId = IconsR.drawable.ic_help,
            textId = R.string.aide,
            textPreview = "Aide",
            viewState = helpItemViewState,
            firstInList = true
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(tutorialItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.TermsAndConditions)
                    )
                }
                .withTestTag("MyAccountTncMenuItem"),
            imageId = IconsR.drawable.ic_tnc,
            textId = R.string.conditions,
            textPreview = "Conditions d'utilisation",
            viewState = tutorialItemViewState
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(privacyPolicyItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.PrivacyPolicy)
                    )
                }
                .withTestTag("MyAccountPrivacyPolicyMenuItem"),
            imageId = IconsR.drawable.ic_privacy,
            textId = R.string.vie_privee,
            textPreview = "Respect de la vie privée",
            viewState = privacyPolicyItemViewState
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(cookiesItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.Cookies)
                    )
                }
                .withTestTag("MyAccountCookiesMenuItem"),
            imageId = IconsR.drawable.ic_cookies,
            textId = R.string.cookies,
            textPreview = "Préférences de cookies",
            viewState = cookiesItemViewState
        )
    }
}

/**
 * Responsible gaming section. The test row is optional: when icjeTestItemViewState is not visible,
 * the limits row takes the first position and skips its separator, so in that case the card does
 * not open with a divider.
 */
@Composable
private fun ResponsibleGamingSection(
    icjeTestItemViewState: MyAccountItemViewState,
    limitsItemViewState: MyAccountItemViewState,
    exclusionItemViewState: MyAccountItemViewState,
    informItemViewState: MyAccountItemViewState,
    onAction: (MyAccountEvent) -> Unit
) {
    MenuTitle(
        modifier = Modifier.padding(top = Spacing.Xlarge.value),
        textId = R.string.garder_controle,
        textPreview = "Garder le contrôle"
    )
    Column(
        modifier = Modifier
            .padding(top = Spacing.Small.value)
            .clip(RoundedCornerShape(Radius.Large.value))
            .background(MaterialTheme.colors.sectionBackground)
    ) {
        // This outer isVisible check and the limits row's firstInList read the same flag, so the
        // separator choice follows whether the test row was drawn.
        if (icjeTestItemViewState.isVisible) {
            MenuItem(
                modifier = Modifier
                    .clickableIf(icjeTestItemViewState.isClickable) {
                        onAction(
                            MyAccountEvent.MenuItemSelected(MenuItem.IcjeTest)
                        )
                    }
                    .withTestTag("MyAccountIcjeTestMenuItem"),
                imageId = IconsR.drawable.ic_icje,
                textId = R.string.tester_habitudes,
                textPreview = "Tester mes habitudes de jeu",
                viewState = icjeTestItemViewState,
                firstInList = true
            )
        }
        // firstInList is derived here: test row visible gives false and a separator above limits;
        // test row hidden gives true and no separator.
        MenuItem(
            modifier = Modifier
                .clickableIf(limitsItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.ResponsibleGamingLimits)
                    )
                }
                .withTestTag("MyAccountLimitsMenuItem"),
            imageId = IconsR.drawable.ic_limits,
            textId = R.string.gerer_budget,
            textPreview = "Gérer mon budget",
            viewState = limitsItemViewState,
            firstInList = !icjeTestItemViewState.isVisible
        )
        MenuItem(
            modifier = Modifier
                .clickableIf(exclusionItemViewState.isClickable) {
                    onAction(
                        MyAccountEvent.MenuItemSelected(MenuItem.ResponsibleGamingExclusion)
                    )
                }
                .withTestTag("MyAccountExclusionMenuItem"),
            imageId = IconsR.drawable.ic_exclusion,
            textId = R.string.sexclure,
            textPreview = "S'exclure",
            viewState = exclusionItemViewState
        )
        // The information row closes the card and, unlike the other rows in this section, sets no
        // test tag.
        MenuItem(
            modifier = Modifier.clickableIf(informItemViewState.isClickable) {
                onAction(
                    MyAccountEvent.MenuItemSelected(MenuItem.ResponsibleGamingInformation)
                )
            },
            imageId = IconsR.drawable.ic_inform,
            textId = R.string.sinformer,
            textPreview = "S'informer",
            viewState = informItemViewState
        )
    }
}

/**
 * Section heading. The modifier comes first with a default while textId has none, so callers pass
 * textId by name, as every call here does.
 */
@Composable
private fun MenuTitle(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    textPreview: String = ""
) {
    Text(
        text = stringResourceWithPreview(textId, textPreview),
        modifier = modifier,
        color = MaterialTheme.colors.textPrimary,
        style = titleSm
    )
}

/**
 * Draws one menu row, or nothing at all when viewState.isVisible is false. A visible row that is
 * not firstInList first draws an inset separator above itself. A card with n visible rows
 * therefore gets n−1 separators only when the first visible row is the one marked first.
 */
@Composable
private fun MenuItem(
    modifier: Modifier = Modifier,
    @DrawableRes imageId: Int,
    @StringRes textId: Int,
    textPreview: String = "",
    viewState: MyAccountItemViewState,
    badge: @Composable () -> Unit = {},
    firstInList: Boolean = false
) {
    if (viewState.isVisible) {
        if (!firstInList) {
            Separator(
                modifier = Modifier.padding(horizontal = Spacing.Small.value)
            )
        }

        // The caller's modifier, which holds the click handler, comes before padding, height and
        // alpha. The touch area therefore covers the whole row including its horizontal padding,
        // and the row height is fixed at 56 dp. viewState.alpha dims the icon, text, badge and
        // chevron together.
        Row(
            modifier = modifier
                .padding(horizontal = Spacing.Small.value)
                .height(56.dp)
                .alpha(viewState.alpha)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = imageId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Spacing.Small.value)
                    .size(IconSize.Large.value)
            )
            // The label takes all the width left after the icon, badge and chevron, which keeps
            // the badge and chevron at the end edge.
            Text(
                text = stringResourceWithPreview(textId, textPreview),
                modifier = Modifier
                    .weight(1f, fill = false)
                    .fillMaxWidth(),
                color = MaterialTheme.colors.textDefault(),
                style = bodyMd
            )
            // The badge lambda is invoked only when badgeViewState.visible is true, so a hidden
            // badge is not composed at all.
            if (viewState.badgeViewState.visible) {
                badge()
            }
            // Every visible row ends with this chevron, tinted with iconSecondary and sized
            // IconSize.Medium.
            Image(
                painter = painterResource(id = IconsR.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Spacing.Small.value)
                    .size(IconSize.Medium.value),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.iconSecondary)
            )
        }
    }
}
