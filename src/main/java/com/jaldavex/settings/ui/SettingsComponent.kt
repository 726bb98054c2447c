/*
 * Builds the settings screen in Compose from a view state and reports each user change back as a
 * SettingsViewModel action. SettingsComponent reads the view model's state and hands it, with
 * viewModel::onAction, to the stateless SettingsView. SettingsView stacks a header, a scrollable
 * list of titled sections, a centered loader and an optional modal. The sections hold contact
 * switches, bet switches and optional display items. Section and ThemeSection give the rows a
 * shared rounded background. SwitchItem and ThemeItem turn taps into OnSwitch and OnTheme actions.
 * ThemeItem is the only part that keeps local state, for its radio selection.
 */
package com.jaldavex.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.footer.ui.view.renderFooterScreen
import com.jaldavex.settings.ui.SettingsViewModel.SwitchType
import com.jaldavex.settings.ui.SettingsViewModel.ThemeType
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.radiobuttons.RadioButton as JaldavexRadioButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.switch_.RealisticSwitch
import com.jaldavex.tactics.switch_.SwitchViewState
import com.jaldavex.toolbar.TitleHeaderComponent
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import designsystem.body14Medium
import designsystem.body16Medium
import designsystem.loaderColor
import designsystem.primaryTextColor
import designsystem.screenBackground
import designsystem.secondaryTextColor
import designsystem.sectionBackground
import designsystem.subtitle18Regular
import designsystem.titleColor
import localization.stringResourceWithPreview
import resources.R

/**
 * Entry point wired to a view model. The state is read through a delegate, so each new view state
 * recomposes SettingsView, and every action goes back through the single onAction sink.
 */
@Composable
public fun SettingsComponent(viewModel: SettingsViewModel) {
    val viewState by viewModel.viewStatesAsState()
    SettingsView(
        viewState = viewState,
        onAction = viewModel::onAction,
    )
}

/**
 * Renders only from viewState and forwards user input through onAction, so it can be driven with
 * any state value without a view model.
 */
@Composable
private fun SettingsView(
    viewState: SettingsViewState,
    onAction: (SettingsViewModel.Action) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .withTestTag("SettingsView"),
    ) {
        // The header's left button closes the screen by sending Close.
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(SettingsViewModel.Action.Close) },
        )
        // Centers its children so the loader sits in the middle. The content and the loader are
        // checked independently, so both can be drawn at once.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Transparent),
            contentAlignment = Alignment.Center,
        ) {
            // The scrollable content is composed only when showData is set. Otherwise, at most the
            // loader appears under the header.
            if (viewState.showData) {
                // Padding is applied after verticalScroll, so the horizontal inset lies inside the
                // scrolling area and moves with the content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(state = rememberScrollState())
                        .padding(horizontal = ExtendedSpacing.Small.value),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    TitleItem(
                        modifier = Modifier
                            .padding(top = ExtendedSpacing.Medium.value)
                            .withTestTag("SettingsCommunicationsTitle"),
                        text = stringResourceWithPreview(
                            R.string.settings_contact_preferences_title,
                            "Mes préférences de contact",
                        ),
                    )
                    Section {
                        SwitchItem(
                            switchType = SwitchType.Notification,
                            isChecked = viewState.pushNotificationsChecked,
                            onSettingsAction = onAction,
                        )
                        // Separators go only between rows. The optional bet-won row carries its
                        // own trailing separator, so hiding it leaves exactly one separator
                        // between Notification and Newsletter.
                        Separator(modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.value))
                        // Optional row. Beyond visibility, it is the only switch that passes
                        // isEnabled, so it can be shown but not toggleable while the view state
                        // says so.
                        if (viewState.isBetWonPushNotificationsVisible) {
                            SwitchItem(
                                switchType = SwitchType.BetWonNotification,
                                isChecked = viewState.betWonPushNotificationsChecked,
                                isEnabled = viewState.betWonPushNotificationsEnabled,
                                onSettingsAction = onAction,
                            )
                            Separator(modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.value))
                        }
                        SwitchItem(
                            switchType = SwitchType.Newsletter,
                            isChecked = viewState.newsletterChecked,
                            onSettingsAction = onAction,
                        )
                        Separator(modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.value))
                        SwitchItem(
                            switchType = SwitchType.Sms,
                            isChecked = viewState.smsChecked,
                            onSettingsAction = onAction,
                        )
                    }
                    // Gives vertical space between the contact section and the bet section title.
                    Spacer(modifier = Modifier.height(ExtendedSpacing.Xlarge.value))
                    TitleItem(
                        modifier = Modifier.withTestTag("SettingsSecondeChanceTitle"),
                        text = stringResourceWithPreview(
                            R.string.settings_bet_preferences_title,
                            "Mes préférences de pari",
                        ),
                    )
                    Section {
                        SwitchItem(
                            switchType = SwitchType.AutoAccept,
                            isChecked = viewState.autoAcceptChecked,
                            onSettingsAction = onAction,
                        )
                        Separator(modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.value))
                        SwitchItem(
                            switchType = SwitchType.Cashout,
                            isChecked = viewState.cashoutRemoveConfirmationChecked,
                            onSettingsAction = onAction,
                        )
                    }
                    // The display title and section appear only if at least one of the three
                    // display items is visible, which avoids an empty titled block.
                    if (viewState.showThemeSettings ||
                        viewState.showAutoLaunchSettingsTv ||
                        viewState.showAutoLaunchOnPopularSettingsTv
                    ) {
                        Spacer(modifier = Modifier.height(ExtendedSpacing.Xlarge.value))
                        TitleItem(
                            modifier = Modifier.withTestTag("SettingsDarkModeTitle"),
                            text = stringResourceWithPreview(
                                R.string.settings_display_preferences_title,
                                "Mes préférences d'affichage",
                            ),
                        )
                        Section {
                            // The three theme options sit side by side. Each one reports its own
                            // OnTheme action, and the view state decides which one is checked.
                            if (viewState.showThemeSettings) {
                                ThemeSection(modifier = Modifier.fillMaxWidth()) {
                                    ThemeItem(
                                        themeType = ThemeType.Light,
                                        isChecked = viewState.isLightThemeChecked,
                                        onSettingsAction = onAction,
                                    )
                                    ThemeItem(
                                        themeType = ThemeType.Auto,
                                        isChecked = viewState.isAutoThemeChecked,
                                        onSettingsAction = onAction,
                                    )
                                    ThemeItem(
                                        themeType = ThemeType.Dark,
                                        isChecked = viewState.isDarkThemeChecked,
                                        onSettingsAction = onAction,
                                    )
                                }
                            }
                            // A separator precedes this row only when the theme row is above it,
                            // so the section never starts with a separator.
                            if (viewState.showAutoLaunchSettingsTv) {
                                if (viewState.showThemeSettings) {
                                    Separator(
                                        modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.value),
                                    )
                                }
                                SwitchItem(
                                    switchType = SwitchType.JaldavexTvAutoLaunch,
                                    isChecked = viewState.jaldavexTvAutoLaunchChecked,
                                    onSettingsAction = onAction,
                                )
                            }
                            if (viewState.showAutoLaunchOnPopularSettingsTv) {
                                // A separator is added only if some earlier item in this section
                                // is visible. For example, with theme hidden and both TV rows
                                // shown, one separator is drawn, between the two TV rows.
                                if (viewState.showThemeSettings || viewState.showAutoLaunchSettingsTv) {
                                    Separator(
                                        modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.value),
                                    )
                                }
                                SwitchItem(
                                    switchType = SwitchType.JaldavexTvMobileData,
                                    isChecked = viewState.jaldavexTvMobileDataChecked,
                                    onSettingsAction = onAction,
                                )
                            }
                        }
                    }
                    // The footer sits inside the scrolling column, so it scrolls with the content
                    // and appears after the last section.
                    renderFooterScreen(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Xxxlarge.value),
                    )
                }
            }
            // Drawn after the content inside the centered Box, so it layers on top of whatever
            // content is shown.
            if (viewState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .withTestTag("SettingsLoader"),
                    color = MaterialTheme.colors.loaderColor,
                )
            }
        }
        // The modal is composed only when modalViewState is non-null. A dismiss request sends
        // Close, while the up button sends DismissDialog, so the two exits produce different
        // actions.
        viewState.modalViewState?.let {
            BasicModal(
                modalViewState = it,
                onDismissRequest = { onAction(SettingsViewModel.Action.Close) },
                onUpButtonClick = { onAction(SettingsViewModel.Action.DismissDialog) },
            )
        }
    }
}

/**
 * Rounded container for a group of rows. The top padding comes before background, so the gap above
 * the section stays unpainted and only the rows sit on the section color.
 */
@Composable
private fun Section(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .padding(top = ExtendedSpacing.Small.value)
            .background(
                color = MaterialTheme.colors.sectionBackground,
                shape = RoundedCornerShape(Spacing.Large.value),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

/**
 * Row counterpart of Section. The outer top padding comes before the background and the vertical
 * padding after it, so the gap above stays unpainted while the items get inner spacing. Items are
 * spaced by Xxxlarge and centered as a group.
 */
@Composable
private fun ThemeSection(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .padding(top = ExtendedSpacing.Small.value)
            .background(
                color = MaterialTheme.colors.sectionBackground,
                shape = RoundedCornerShape(Spacing.Large.value),
            )
            .padding(vertical = ExtendedSpacing.Medium.value),
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxxlarge.value, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        content()
    }
}

/**
 * Section heading that spans the full width, using the title color and the 18 regular style.
 */
@Composable
private fun TitleItem(modifier: Modifier = Modifier, text: String) = Text(
    modifier = modifier
        .fillMaxWidth(),
    text = text,
    color = MaterialTheme.colors.titleColor,
    style = subtitle18Regular,
)

/**
 * One labeled switch row. It holds no state: the checked and enabled values come from the caller,
 * and a toggle is forwarded as OnSwitch carrying switchType and the new value.
 */
@Composable
public fun SwitchItem(
    modifier: Modifier = Modifier,
    switchType: SwitchType,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    onSettingsAction: (SettingsViewModel.Action) -> Unit,
) = Row(
    modifier = modifier
        .padding(horizontal = ExtendedSpacing.Small.value),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
) {
    // The weight of 1f gives the label all remaining width. A long title wraps instead of pushing
    // the switch off the row.
    Text(
        modifier = Modifier
            .padding(end = ExtendedSpacing.Small.value)
            .padding(vertical = ExtendedSpacing.Medium.value)
            .weight(1f),
        text = stringResourceWithPreview(switchType.titleRes, "SwitchTitle"),
        color = MaterialTheme.colors.primaryTextColor,
        style = body16Medium(),
    )
    // The automation tag comes from switchType, so each switch row can be found separately in
    // tests.
    RealisticSwitch(
        viewState = SwitchViewState(
            checked = isChecked,
            enabled = isEnabled,
        ),
        onCheckedChange = { onSettingsAction(SettingsViewModel.Action.OnSwitch(switchType, it)) },
        modifier = modifier
            .padding(vertical = ExtendedSpacing.Xsmall.value)
            .withTestTag(switchType.automationTag),
    )
}

/**
 * One theme option shown as an icon, a label and a radio button. The radio's selection is held
 * locally so it changes on tap, and the choice is also sent to the view model.
 */
@Composable
public fun ThemeItem(
    modifier: Modifier = Modifier,
    themeType: ThemeType,
    isChecked: Boolean,
    onSettingsAction: (SettingsViewModel.Action) -> Unit,
) {
    // Local selection, reset whenever isChecked changes
    var checkedState by remember(isChecked) { mutableStateOf(isChecked) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative and has no content description. The title text below names the
        // option.
        Image(
            modifier = Modifier.size(50.dp),
            painter = painterResource(id = themeType.iconRes),
            contentScale = ContentScale.Fit,
            contentDescription = null,
        )
        Text(
            modifier = modifier.padding(top = ExtendedSpacing.Xsmall.value),
            text = stringResourceWithPreview(themeType.titleRes, "ThemeTitle"),
            color = MaterialTheme.colors.secondaryTextColor,
            style = body14Medium(),
        )
        // The onClick handler flips the local selection first and then sends OnTheme with the
        // flipped value. For example, with isChecked false, a tap sets checkedState to true and
        // sends OnTheme(themeType, true). A tap on an already selected item sends false.
        JaldavexRadioButton(
            isSelected = checkedState,
            isEnabled = true,
            modifier = Modifier
                .padding(top = ExtendedSpacing.Xsmall.value)
                .withTestTag(themeType.automationTag),
            onClick = {
                checkedState = checkedState.not()
                onSettingsAction(
                    SettingsViewModel.Action.OnTheme(
                        themeType,
                        checkedState,
                    ),
                )
            },
        )
    }
}
