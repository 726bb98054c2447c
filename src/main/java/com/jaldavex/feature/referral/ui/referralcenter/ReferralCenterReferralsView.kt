/*
 * Draws a referral center list with pull-to-refresh, made of month headers, referral rows and a
 * loading footer. ReferralCenterReferralsView owns the scroll state, watches whether the final
 * item is laid out, and calls onLastItemVisible each time that turns true, so the caller can
 * append more items. Each entry is drawn by a header or referral composable chosen by its type,
 * then followed by a separator, a taller gap before the next header, or nothing. Referral rows and
 * the current-month header share the card background and rounded corners, so that a month's rows
 * stack into one card shape.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.feature.referral.ui.referral.loading.ReferralLoadingView
import com.jaldavex.feature.referral.ui.referralcenter.ReferralListItemState.HeaderItemState.CurrentMonthHeaderItemState
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.steppers.Stepper
import com.jaldavex.tactics.steppers.StepperMode
import com.jaldavex.tactics.steppers.StepperSpecs
import com.jaldavex.tactics.steppers.StepperViewState
import com.jaldavex.tactics.tags.Tag

import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.body14Medium
import theme.body16Medium
import theme.cardBackground
import theme.screenBackground
import theme.separatorBackground
import theme.subtitle18Regular
import theme.textPrimary
import theme.textSecondary

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
fun ReferralCenterReferralsView(
    state: ReferralCenterViewState,
    onRefresh: () -> Unit,
    onLastItemVisible: () -> Unit,
) {
    // The same state is passed to the column below and read by the visibility check, so the check
    // sees the column's real layout.
    val listState = rememberLazyListState()
    // True once the last item of the list has been laid out as visible
    val isLastItemVisible =
        remember {
            // derivedStateOf makes readers update only when the boolean flips, not on every scroll
            // frame that changes layoutInfo.
            derivedStateOf {
                val layoutInfo = listState.layoutInfo
                val lastItemIndex = layoutInfo.totalItemsCount - 1
                // With 10 items, lastItemIndex is 9, and the result is true only while the last
                // visible index is 9; the index falls back to 0 when nothing is visible.
                val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                listState.layoutInfo.totalItemsCount > 0 && lastVisibleItemIndex == lastItemIndex
            }
        }
    // The key is the remembered state object, which stays the same across recompositions, so this
    // collector is launched once and not restarted while scrolling.
    LaunchedEffect(isLastItemVisible) {
        // distinctUntilChanged plus filter fire the callback on each false-to-true change only;
        // after a new page is appended the value drops to false, and reaching the end again fires
        // it once more.
        snapshotFlow { isLastItemVisible.value }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                onLastItemVisible()
            }
    }
    RefreshableLazyColumn(
        items = state.items,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground),
        listState = listState,
        contentPadding = PaddingValues(ExtendedSpacing.Medium.dp),
        isRefreshing = state.isRefreshing,
        onRefresh = onRefresh,
    ) { item, index ->
        val isFollowedByHeader =
            remember(state.items, index) {
                derivedStateOf {
                    // Entries are pairs whose second part is the item state; the size check keeps
                    // index + 1 in range, so the last entry is never treated as followed by a
                    // header.
                    index < state.items.size - 1 && state.items[index + 1].second is ReferralListItemState.HeaderItemState
                }
            }

        // Any other item type draws nothing but can still get a separator or gap below.
        when (item) {
            is ReferralListItemState.HeaderItemState -> ReferralCenterReferralsHeaderItem(item)
            is ReferralListItemState.ReferralItemState -> ReferralCenterReferralsReferralItem(item)
            is ReferralListItemState.LoadMoreItemState -> ReferralLoadingView(modifier = Modifier.fillMaxWidth().padding(ExtendedSpacing.Medium.dp))
            else -> {}
        }

        // For items [header, referral, referral, header], index 0 and 1 get a separator, and index
        // 2 gets the spacer because a header follows; the last entry gets neither, and an
        // other-month header gets only the spacer case.
        if (index < state.items.lastIndex && item !is ReferralListItemState.HeaderItemState.OtherMonthHeaderItemState && !isFollowedByHeader.value) {
            Separator(
                modifier =
                Modifier
                    .background(MaterialTheme.colors.separatorBackground)
                    .padding(horizontal = ExtendedSpacing.Small.dp, vertical = ExtendedSpacing.Medium.dp),
            )
        } else if (isFollowedByHeader.value) {
            Spacer(
                modifier =
                Modifier
                    .background(MaterialTheme.colors.separatorBackground)
                    .height(ExtendedSpacing.Xlarge.dp),
            )
        }
    }
}

@Composable
private fun ReferralCenterReferralsReferralItem(state: ReferralListItemState.ReferralItemState) {
    // Spacing sits between the text column and the tag.
    val horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp)

    // A row flagged as both first and last takes the first branch, so only its top corners are
    // rounded and only top padding is added.
    val rowModifier =
        if (state.isFirstMonthEntry) {
            Modifier
                .background(
                    MaterialTheme.colors.cardBackground,
                    RoundedCornerShape(topStart = Spacing.Large.dp, topEnd = Spacing.Large.dp),
                )
                .padding(top = ExtendedSpacing.Xlarge.dp)
        } else if (state.isLastMonthEntry) {
            Modifier
                .background(
                    MaterialTheme.colors.cardBackground,
                    RoundedCornerShape(bottomStart = Spacing.Large.dp, bottomEnd = Spacing.Large.dp),
                )
                .padding(bottom = ExtendedSpacing.Xlarge.dp)
        } else {
            Modifier.background(MaterialTheme.colors.cardBackground)
        }

    // The background comes before the horizontal padding, so the card colour fills the padded area
    // while the content is inset.
    Row(
        modifier =
        rowModifier
            .padding(horizontal = ExtendedSpacing.Small.dp)
            .fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the width left over, so the tag keeps its own size at
        // the end of the row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = state.name,
                style = body16Medium(),
                color = MaterialTheme.colors.textPrimary,
            )

            Text(
                modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.dp),
                text = state.description,
                style = body14Medium(),
                color = MaterialTheme.colors.textSecondary,
            )
        }

        Tag(
            viewState = state.tagViewState,
        )
    }
}

@Composable
private fun ReferralCenterReferralsHeaderItem(state: ReferralListItemState.HeaderItemState) {
    // The month title is drawn for every header type; only the current-month header adds the card
    // below it.
    Text(
        modifier = Modifier.padding(bottom = ExtendedSpacing.Medium.dp),
        text = state.monthName,
        style = subtitle18Regular,
        color = MaterialTheme.colors.textPrimary,
    )

    if (state is CurrentMonthHeaderItemState) {
        // Top-rounded card corners match those of a first-entry referral row, and both use the
        // same corner radius.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colors.cardBackground,
                    RoundedCornerShape(topStart = Spacing.Large.dp, topEnd = Spacing.Large.dp),
                )
                .padding(ExtendedSpacing.Small.dp),
        ) {
            Text(
                text = state.referralCount.text,
                style = body14Medium(),
                color = MaterialTheme.colors.textPrimary,
            )

            // The stepper shows currentCount as progress out of maxCount, with the counter mode
            // set to START.
            Stepper(
                Modifier
                    .padding(top = ExtendedSpacing.Xsmall.dp)
                    .fillMaxWidth(),
                StepperViewState(
                    specs =
                    StepperSpecs(
                        counter = StepperMode.START,
                    ),
                    progress = state.referralCount.currentCount,
                    count = state.referralCount.maxCount,
                ),
            )
        }
    }
}
