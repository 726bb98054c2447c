/*
 * Renders the missions screen from a MissionViewState and sends every user action back as a
 * MissionUiEvent. MissionScreenComponent collects the view model's states and passes them down
 * with the view model's handleAction as the single callback. MissionScreen picks one of two
 * layouts. One is a refreshable list headed by a ticketing banner, with an optional rules or terms
 * modal. The other is a static column with the banner and an empty-state block. Both layouts share
 * the activity-scoped MainHeaderViewModel and drive its header offset: scrolling moves it, and the
 * empty layout resets it to zero.
 */
package com.jaldavex.mission.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.ticketing.TicketingOption
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.conditional
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesPopup
import com.jaldavex.feature.challenge.ui.banner.inappticketing.InAppTicketingBanner
import com.jaldavex.feature.challenge.ui.banner.ufc.UfcBanner
import com.jaldavex.mission.R
import com.jaldavex.mission.ui.rules.MissionRulesModal
import com.jaldavex.mission.ui.tnc.ChallengeTncModal
import com.jaldavex.mission.ui.tnc.TncTab
import com.jaldavex.sdk.android.AndroidSdk as AppVibratorHelper
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.headerOffset
import com.jaldavex.toolbar.rememberHeaderScrollListeningConnection
import com.jaldavex.toolbar.R as ToolbarR
import icons.R as IconsR
import mapper.MissionItemsMapper
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.body14Medium
import theme.iconBackground
import theme.subtitle18Regular
import theme.textPrimary
import theme.textSecondary
import theme.headingStyle

/**
 * Stateless entry point: each new view state emitted by the view model recomposes MissionScreen,
 * and every event it raises is routed to handleAction.
 */
@Composable
fun MissionScreenComponent(
    viewModel: MissionListViewModel,
    vibratorHelper: AppVibratorHelper,
) {
    val viewState by viewModel.viewStatesAsState()

    MissionScreen(
        viewState = viewState,
        onAction = viewModel::handleAction,
        vibratorHelper = vibratorHelper
    )
}

/**
 * vibratorHelper defaults to null and is only forwarded to each MissionItem.
 */
@Composable
private fun MissionScreen(
    viewState: MissionViewState,
    onAction: (MissionUiEvent) -> Unit,
    vibratorHelper: AppVibratorHelper? = null,
) {
    // Kept for headerOffset, which converts list scroll into a header offset inside the scroll
    // listener below.
    val context = LocalContext.current

    // The header view model is scoped to the hosting activity.
    val activity = LocalContext.current as? ComponentActivity
        ?: throw NullPointerException("LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?")
    // Any failure from the provider is rethrown as MissingRequiredActivityViewModelException,
    // carrying the view model class, the activity class and the original cause.
    val mainHeaderViewModel: MainHeaderViewModel = try {
        ViewModelProvider(activity)[MainHeaderViewModel::class.java]
    } catch (e: Exception) {
        throw MissingRequiredActivityViewModelException(MainHeaderViewModel::class.java, activity.javaClass, e)
    }

    if (viewState.displayMissionList) {
        val listState = rememberLazyListState()
        val isScrolled = remember {
            mutableStateOf(false)
        }
        // The mapper is remembered, but map runs on every recomposition. Its output is pairs whose
        // first value becomes the lazy item key.
        val itemsMapper = remember { MissionItemsMapper() }
        val itemViewStates = itemsMapper.map(viewState.itemViewStates)

        // Each scroll offset from the list is turned into a header offset and pushed to the
        // activity-scoped header model, so the shared header moves with the list.
        val headerScrollListener = rememberHeaderScrollListeningConnection { scrollOffset ->
            mainHeaderViewModel.setHeaderOffset(headerOffset(context, scrollOffset))
        }
        val spacing = ExtendedSpacing.Small

        // The content's top padding is the header height plus the small spacing, so the first row
        // starts below the overlaid header. A second padding value holds only the header height.
        // Pull-to-refresh emits OnRefresh, and isRefreshing from the state drives the indicator.
        RefreshableLazyColumn(
            Modifier.fillMaxSize(),
            headerScrollListener,
            listState,
            PaddingValues(
                start = spacing.dp,
                top = spacing.dp + dimensionResource(ToolbarR.dimen.main_header_height),
                end = spacing.dp,
                bottom = dimensionResource(R.dimen.mission_list_bottom_padding)
            ),
            PaddingValues(top = dimensionResource(ToolbarR.dimen.main_header_height)),
            viewState.isRefreshing,
            3,
            { onAction(MissionUiEvent.OnRefresh) },
            isScrolled,
            Arrangement.spacedBy(spacing.dp)
        ) {
            // The banner is the first lazy item, so it scrolls away with the missions instead of
            // staying pinned.
            item {
                MissionBanner(
                    bannerType = viewState.bannerType,
                    onAction = onAction
                )
            }
            // Keys come from each pair's first value. Compose requires lazy keys to be unique, so
            // two missions with the same key would fail at runtime.
            items(itemViewStates, key = { it.first }) { (_, itemViewState) ->
                MissionItem(itemViewState, onAction, listState, vibratorHelper)
            }
        }

        // The modal appears only while visible is true, and the subtype of data picks which one.
        // Any other subtype shows nothing.
        if (viewState.modalViewState.visible) {
            when (val modalViewState = viewState.modalViewState.data) {
                is RulesState.Tnc -> ChallengeTncModal(
                    modalViewState.viewState,
                    { onAction(MissionUiEvent.OnModalDismiss) },
                    { onAction(MissionUiEvent.ShowGlobalTnc) },
                    { onAction(MissionUiEvent.OnModalDismiss) }
                )

                is RulesState.MissionRules -> MissionRulesModal(
                    modalViewState.viewState,
                    { onAction(MissionUiEvent.OnModalDismiss) },
                    { onAction(MissionUiEvent.OnModalDismiss) }
                )

                is RulesState.LeaderboardRules -> LeaderboardRulesPopup(
                    modalViewState.viewState,
                    { onAction(MissionUiEvent.OnModalDismiss) },
                    { onAction(MissionUiEvent.OnModalDismiss) }
                )

                else -> Unit
            }
        }
    } else {
        // Keyed on Unit, so the reset runs once each time this branch enters composition. Without
        // it, the header would keep the offset from the last scroll of the list.
        LaunchedEffect(Unit) {
            mainHeaderViewModel.setHeaderOffset(0f)
        }

        // No list scrolls here, so plain top padding of the header height keeps the content below
        // the header.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = dimensionResource(ToolbarR.dimen.main_header_height)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MissionBanner(
                bannerType = viewState.bannerType,
                onAction = onAction,
                modifier = Modifier.padding(
                    start = ExtendedSpacing.Small.dp,
                    top = ExtendedSpacing.Medium.dp,
                    end = ExtendedSpacing.Small.dp,
                    bottom = ExtendedSpacing.Xlarge.dp
                )
            )

            // fillMaxHeight goes through conditional, keyed on displayEmptyScreen. The block sits
            // Xxxlarge below the banner either way.
            MissionEmpty(
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Xxxlarge.dp)
                    .conditional(viewState.displayEmptyScreen) { fillMaxHeight() },
                description = viewState.emptyScreenDetails,
                isConnectButtonVisible = viewState.displayEmptyScreenConnectionButton,
                onLoginClicked = { onAction(MissionUiEvent.OnLoginClick) }
            )
        }
    }
}

/**
 * A null option, NoTicketing and any other option render nothing. The caller's modifier (padding
 * in the empty layout) goes only to the banner that is drawn.
 */
@Composable
internal fun MissionBanner(
    bannerType: TicketingOption?,
    onAction: (MissionUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (bannerType) {
        is TicketingOption.InAppTicketing -> InAppTicketingBanner(
            modifier.clickable { onAction(MissionUiEvent.OnInAppTicketingBannerClick) }
        )

        is TicketingOption.UfcTicketing -> {
            // One lambda serves both the banner's own click parameter and the clickable modifier,
            // so either path emits the same OnUfcBannerClick event. The in-app banner, by
            // contrast, gets its click only through the modifier.
            val onClick = { onAction(MissionUiEvent.OnUfcBannerClick) }
            UfcBanner(onClick, modifier.clickable(onClick = onClick))
        }

        is TicketingOption.NoTicketing -> Unit

        else -> Unit
    }
}

@Composable
private fun MissionEmpty(
    modifier: Modifier = Modifier,
    description: String?,
    isConnectButtonVisible: Boolean,
    onLoginClicked: () -> Unit,
) {
// One small spacing serves as the side padding, the gap below the title and the gap above the
// login button.
val spacings = ExtendedSpacing.Small.dp
    Column(
        modifier = modifier.padding(horizontal = spacings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 72dp circle holds a 48dp icon, which leaves a 12dp ring of iconBackground on each
        // side.
        Box(
            modifier = Modifier
                .size(72.dp)
                .background(MaterialTheme.colors.iconBackground, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(IconsR.drawable.ic_missions_empty),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Fit
            )
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacings, bottom = ExtendedSpacing.Xsmall.dp),
            text = stringResourceWithPreview(
                R.string.mission_empty_title,
                "Les d\u00e9fis"
            ),
            style = headingStyle(),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )

        // With no description, this text and its bottom spacing are both absent, so the title is
        // followed directly by the button's top padding when the button is shown.
        description?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacings),
                text = description,
                style = body14Medium(),
                color = MaterialTheme.colors.textSecondary,
                textAlign = TextAlign.Center
            )
        }

        // The login button is shown only when the state asks for it, and a click emits
        // OnLoginClick through the lambda supplied by MissionScreen.
        if (isConnectButtonVisible) {
            ButtonWithText(
                modifier = Modifier.padding(top = spacings),
                text = stringResourceWithPreview(R.string.mission_login, "Se connecter"),
                onClick = onLoginClicked,
                specs = ButtonSpecs(
                    type = ButtonType.SECONDARY,
                    size = ButtonSize.MEDIUM
                )
            )
        }
    }
}

/**
 * SpaceBetween places the title at the start and the rules button at the end of a full-width row.
 * modifier applies to the row and buttonModifier only to the button. A click hands back the TncTab
 * this header was built with, so one callback can serve headers of several tabs.
 */
@Composable
fun MissionHeader(
    title: String,
    type: TncTab,
    onTncClicked: (TncTab) -> Unit,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    ) {
    // The row carries the test tag MissionsListHeader for locating it in UI tests.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .withTestTag("MissionsListHeader"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = MaterialTheme.colors.textPrimary,
            style = subtitle18Regular
        )

        // isFullWidth is false, so the ghost button keeps its own width and the title keeps the
        // remaining space.
        ButtonWithText(
            modifier = buttonModifier,
            text = stringResourceWithPreview(R.string.mission_rules, "Les r\u00e8gles du jeu"),
            specs = ButtonSpecs(
                type = ButtonType.GHOST,
                size = ButtonSize.MEDIUM,
                isFullWidth = false
            ),
            onClick = { onTncClicked(type) }
        )
    }
}
