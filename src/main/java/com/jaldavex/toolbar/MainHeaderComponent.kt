/*
 * Draws the app's top header and fills its right side by login state: balances and badges when
 * logged in, register and login buttons when logged out. MainHeaderComponent supplies the view
 * state and click handlers. It uses an activity-scoped MainHeaderViewModel at run time and a
 * default state with no-op callbacks in preview. MainHeader paints the background and patterns and
 * sets the status bar icon style. It also measures the left and right blocks on every layout and
 * hides the logo when they would overlap. darkThemeLocal carries the background choice down to the
 * icons and buttons.
 */
package com.jaldavex.toolbar

import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.statusBarHeightPadding
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.findActivity
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import theme.IconSize
import designsystem.Spacing
import designsystem.toolbarBackgroundAlt
import designsystem.toolbarBackgroundDefault
import designsystem.toolbarIconAlt
import designsystem.toolbarIconDefault
import designsystem.toolbarPatternTint
import localization.stringResourceWithPreview
import resources.Drawables

/**
 * Selects the default toolbar colours when true and the alternate ones when false. The default
 * applies only where no provider is set; MainHeader provides viewState.isBackgroundLight for
 * everything under it.
 */
val darkThemeLocal = compositionLocalOf { true }

@Suppress("LongMethod")
@Composable
private fun MainHeader(
    viewState: MainHeaderViewState,
    modifier: Modifier = Modifier,
    onMyBetsPositioned: (Offset) -> Unit,
    onBalanceTargetPositioned: (BalanceType, Offset) -> Unit,
    onLeftIconClick: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onMyBetsClick: () -> Unit,
    onMyAccountClick: () -> Unit,
    onBalanceClick: (BalanceType) -> Unit,
) {
    // Holds the left block's measured width in pixels, which canDisplayLogo compares against the
    // right block's root x. It starts at 0 so the first comparison cannot hide the logo.
    var headerLeftEndPosition: Float by remember { mutableStateOf(0f) }
    // Holds the root x of the logged-in or logged-out block. It starts at infinity so the logo
    // stays visible until that block is measured. It also stays there when the state matches
    // neither branch below.
    var headerLoggedStartPosition: Float by remember {
        mutableStateOf(Float.POSITIVE_INFINITY)
    }

    // Recomputes only when either position changes. For example, a left width of 300f against a
    // right start of 280f gives false, and the logo is hidden. A left width of 200f against the
    // same start gives true.
    val canDisplayLogo: Boolean by remember {
        derivedStateOf { headerLeftEndPosition < headerLoggedStartPosition }
    }
    // The status bar's top inset in pixels, converted to dp so it can be added to the header
    // height below.
    val statusBarHeight = with(LocalDensity.current) {
        WindowInsets.statusBars.getTop(this).toDp()
    }

    val window = LocalContext.current.findActivity()?.window
    val isSystemInDarkTheme = isSystemInDarkTheme()

    // Runs after every successful composition, so the status bar icons follow each new viewState.
    // Light icons are requested only when the system theme is not dark and the background is
    // light. When no activity is found, window is null and nothing changes.
    SideEffect {
        window?.let {
            WindowInsetsControllerCompat(it, it.decorView).run {
                isAppearanceLightStatusBars =
                    !isSystemInDarkTheme && viewState.isBackgroundLight
            }
        }
    }

    CompositionLocalProvider(darkThemeLocal provides viewState.isBackgroundLight) {
        val backgroundColor = if (darkThemeLocal.current) {
            MaterialTheme.colors.toolbarBackgroundDefault
        } else {
            MaterialTheme.colors.toolbarBackgroundAlt
        }
        // The outer box spans the status bar area plus the header height, so the translucent
        // background and patterns also sit behind the status bar.
        Box(
            modifier = modifier
                .background(backgroundColor.copy(alpha = viewState.backgroundOpacity))
                .height(statusBarHeight + dimensionResource(id = ToolbarDimens.mainHeaderHeight))
                .statusBarHeightPadding(),
        ) {
            // The level-1 pattern is drawn as two images pinned to the top start and top end
            // corners, each scaled to fill the height. The level-2 pattern can be drawn on top of
            // it in the same box.
            if (viewState.isLevel1PatternDisplayed) {
                Image(
                    painter = painterResource(id = Drawables.headerLevel1PatternStart),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopStart),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.toolbarPatternTint),
                )
                Image(
                    painter = painterResource(id = Drawables.headerLevel1PatternEnd),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.toolbarPatternTint),
                )
            }
            // Crop with a top-end alignment keeps the pattern's top-right corner visible when the
            // image is larger than the box.
            if (viewState.isLevel2PatternDisplayed) {
                Image(
                    painter = painterResource(id = Drawables.headerLevel2Pattern),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd),
                    alignment = Alignment.TopEnd,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.toolbarPatternTint),
                )
            }
            // The inner box is padded below the status bar and has exactly the header height, so
            // both side blocks centre vertically within the header only.
            Box(
                Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(dimensionResource(id = ToolbarDimens.mainHeaderHeight)),
            ) {
                // The reported width includes the invisible logo placeholder in MainHeaderLeft.
                // Because of that, hiding the logo does not shrink this value or flip
                // canDisplayLogo back.
                MainHeaderLeft(
                    viewState = viewState,
                    canDisplayLogo = canDisplayLogo,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .onGloballyPositioned { coordinates ->
                            headerLeftEndPosition = coordinates.size.width.toFloat()
                        },
                    onLeftIconClick = onLeftIconClick,
                )
                // Only LoggedIn and LoggedOut draw a right block. For any other state the right
                // side stays empty, and headerLoggedStartPosition keeps its last value.
                when (val loggedInViewState = viewState.loggedViewState) {
                    is ToolbarViewState.LoggedIn -> {
                        MainHeaderLoggedIn(
                            viewState = loggedInViewState,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .onGloballyPositioned { coordinates ->
                                    headerLoggedStartPosition = coordinates.positionInRoot().x
                                },
                            onMyBetsClick = onMyBetsClick,
                            onMyAccountClick = onMyAccountClick,
                            onBalanceClick = onBalanceClick,
                            onMyBetsPositioned = onMyBetsPositioned,
                            onBalanceTargetPositioned = onBalanceTargetPositioned,
                        )
                    }

                    is ToolbarViewState.LoggedOut -> {
                        MainHeaderLoggedOut(
                            viewState = loggedInViewState,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .onGloballyPositioned { coordinates ->
                                    headerLoggedStartPosition = coordinates.positionInRoot().x
                                },
                            onLoginClick = onLoginClick,
                            onRegisterClick = onRegisterClick,
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}

/**
 * Main header component which adjusts its main content based on the current navigation state and provided view state.
 * Toolbar top content composed of icons is displayed if parameters [MainHeaderViewState.displayBack] or
 * [MainHeaderViewState.displayClose] are specified.
 */
@Composable
fun MainHeaderComponent(
    modifier: Modifier = Modifier,
    onMyBetsPositioned: (Offset) -> Unit = {},
) {
    // In preview, no ViewModel is looked up. The header renders a default MainHeaderViewState with
    // no-op callbacks, while still forwarding onMyBetsPositioned.
    if (LocalInspectionMode.current) {
        MainHeader(
            viewState = MainHeaderViewState(),
            modifier = modifier,
            onMyBetsPositioned = onMyBetsPositioned,
            onBalanceTargetPositioned = { _, _ -> },
            onLeftIconClick = {},
            onLoginClick = {},
            onRegisterClick = {},
            onMyBetsClick = {},
            onMyAccountClick = {},
            onBalanceClick = {},
        )
    } else {
        val context = LocalContext.current
        // The context itself must be a ComponentActivity; a wrapper around one fails this cast.
        // Failure is raised as a NullPointerException with a hint about Fragment embedding rather
        // than a ClassCastException.
        val viewModelActivity = context as? ComponentActivity
            ?: throw NullPointerException(
                "LocalContext cannot be cast to an Activity. " +
                    "Is your Composable embedded inside a Fragment?",
            )

        // ViewModelProvider on the activity returns the instance held by that activity's store.
        // Every header in the same activity therefore shares one MainHeaderViewModel. Any
        // exception from the lookup is rethrown as MissingRequiredActivityViewModelException,
        // carrying the ViewModel class, the activity class and the original cause.
        val viewModel: MainHeaderViewModel = try {
            ViewModelProvider(viewModelActivity)[MainHeaderViewModel::class.java]
        } catch (e: Exception) {
            throw MissingRequiredActivityViewModelException(
                MainHeaderViewModel::class.java,
                viewModelActivity.javaClass,
                e,
            )
        }

        // The back and close icons both call onBackClick, since MainHeaderLeft passes the same
        // handler to each.
        MainHeader(
            viewState = viewModel.viewStatesAsState().value,
            modifier = modifier,
            onMyBetsPositioned = onMyBetsPositioned,
            onBalanceTargetPositioned = viewModel::onBalancePositioned,
            onLeftIconClick = viewModel::onBackClick,
            onLoginClick = viewModel::onLoginClick,
            onRegisterClick = viewModel::onRegisterClick,
            onMyBetsClick = viewModel::onMyBetsClick,
            onMyAccountClick = viewModel::onMyAccountClick,
            onBalanceClick = viewModel::onBalanceClick,
        )
    }
}

@Composable
private fun MainHeaderLeft(
    viewState: MainHeaderViewState,
    canDisplayLogo: Boolean,
    modifier: Modifier = Modifier,
    onLeftIconClick: () -> Unit,
) {
    // Stacks an invisible logo row and the visible row in one box, so the box's width is the wider
    // of the two.
    Box(
        modifier = modifier.padding(start = Spacing.Small.value),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Keeps the logo's width reserved whenever displayLogo is set, even while canDisplayLogo
        // hides the real one. Without it, hiding the logo would narrow the measured width and let
        // the logo reappear, causing it to toggle between layouts.
        if (viewState.displayLogo) {
            // Invisible logo keeping its space reserved in the layout
            Row(
                modifier = Modifier.alpha(0f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = Drawables.logo),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo shows only when the state asks for it and the last measurement found no
            // overlap with the right block.
            if (viewState.displayLogo && canDisplayLogo) {
                Icon(
                    painter = painterResource(id = Drawables.logo),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
            // Back and close are checked independently, so both icons appear side by side when
            // both flags are set.
            if (viewState.displayBack) {
                LeftClickableIcon(drawableRes = Drawables.iconBack, onClick = onLeftIconClick)
            }
            if (viewState.displayClose) {
                LeftClickableIcon(drawableRes = Drawables.iconClose, onClick = onLeftIconClick)
            }
        }
    }
}

@Composable
private fun LeftClickableIcon(
    @DrawableRes drawableRes: Int,
    onClick: () -> Unit,
) {
    val resource = painterResource(id = drawableRes)
    val isDarkMode = darkThemeLocal.current
    // A true value from darkThemeLocal gives the default icon tint, and false gives the alternate
    // tint, matching the background MainHeader chose.
    val currentTint = if (isDarkMode) {
        MaterialTheme.colors.toolbarIconDefault
    } else {
        MaterialTheme.colors.toolbarIconAlt
    }

    // Remembered so the same interaction source survives recompositions and the ripple state is
    // not reset.
    val interactionSource = remember { MutableInteractionSource() }

    // The unbounded ripple can spread outside the icon's size. Role.Button lets accessibility
    // services announce the icon as a button even though it has no content description.
    Icon(
        painter = resource,
        contentDescription = null,
        modifier = Modifier
            .size(IconSize.Large.size)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                role = Role.Button,
                onClick = onClick,
            )
            .withTestTag("ToolbarLeftButton"),
        tint = currentTint,
    )
}

@Composable
private fun MainHeaderLoggedIn(
    viewState: ToolbarViewState.LoggedIn,
    modifier: Modifier = Modifier,
    onMyBetsClick: () -> Unit,
    onMyAccountClick: () -> Unit,
    onBalanceClick: (BalanceType) -> Unit,
    onMyBetsPositioned: (Offset) -> Unit,
    onBalanceTargetPositioned: (BalanceType, Offset) -> Unit,
) {
    // Converts a fixed 4dp into pixels for the current density. For example, at density 2.75 it
    // gives 11f px, used to push the reported My Bets position downward.
    val notificationDelta = LocalDensity.current.run { 4.dp.toPx() }

    Row(
        modifier = modifier.padding(horizontal = Spacing.Small.value),
    ) {
        // The balances are laid out in a fixed order: freebet, virtual money casino, then money.
        // Each click and target position is tagged with its own BalanceType before reaching the
        // shared callbacks.
        FreebetBalance(
            viewState = viewState.freebetBalanceViewState,
            onClick = { onBalanceClick(BalanceType.FREEBET) },
            onTargetPositioned = { offset ->
                onBalanceTargetPositioned(BalanceType.FREEBET, offset)
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = Spacing.Xsmall.value),
        )

        VirtualMoneyCasinoBalance(
            viewState = viewState.virtualMoneyCasinoViewState,
            onClick = { onBalanceClick(BalanceType.VIRTUAL_MONEY_CASINO) },
            onTargetPositioned = { offset ->
                onBalanceTargetPositioned(BalanceType.VIRTUAL_MONEY_CASINO, offset)
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = Spacing.Xsmall.value),
        )

        MoneyBalance(
            viewState = viewState.moneyBalanceViewState,
            onClick = { onBalanceClick(BalanceType.MONEY) },
            onTargetPositioned = { offset ->
                onBalanceTargetPositioned(BalanceType.MONEY, offset)
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = Spacing.Xsmall.value),
        )

        // Reports the badge's root position on every layout, shifted down by notificationDelta.
        // For example, a y of 100f with an 11f delta is reported as 111f, with x unchanged.
        HeaderBadge(
            iconRes = Drawables.iconMyBets,
            viewState = viewState.myBetsViewState,
            onClick = onMyBetsClick,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInRoot()
                    onMyBetsPositioned(position.copy(y = position.y + notificationDelta))
                }
                .withTestTag("HeaderEvtaVioIcon"),
        )

        // Unlike My Bets, the account badge reports no position, so it only handles clicks.
        HeaderBadge(
            iconRes = Drawables.iconMyAccount,
            viewState = viewState.myAccountViewState,
            onClick = onMyAccountClick,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .withTestTag("HeaderMyAccountIcon"),
        )
    }
}

@Composable
private fun MainHeaderLoggedOut(
    viewState: ToolbarViewState.LoggedOut,
    modifier: Modifier = Modifier,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
) {
    Row(
        modifier = modifier.padding(horizontal = Spacing.Small.value),
    ) {
        // Register and login visibility are independent flags, so either button, both, or neither
        // can appear.
        if (viewState.registerButtonVisible) {
            Button(
                onClick = onRegisterClick,
                modifier = Modifier.withTestTag("HeaderRegisterButton"),
                text = stringResourceWithPreview(
                    id = ToolbarStrings.register,
                    preview = "Inscription",
                ),
                specs = ButtonSpecs(
                    type = if (darkThemeLocal.current) {
                        ButtonType.SECONDARY
                    } else {
                        ButtonType.SECONDARY_ALT
                    },
                    size = ButtonSize.MEDIUM,
                ),
            )
        }

        if (viewState.loginButtonVisible) {
            // Login always uses the primary style. Its start padding is applied even when the
            // register button is hidden.
            Button(
                onClick = onLoginClick,
                modifier = Modifier
                    .padding(start = Spacing.Xsmall.value)
                    .withTestTag("HeaderLoginButton"),
                text = stringResourceWithPreview(id = ToolbarStrings.login, preview = "Connexion"),
                specs = ButtonSpecs(
                    type = ButtonType.PRIMARY,
                    size = ButtonSize.MEDIUM,
                ),
            )
        }
    }
}
