/*
 * Renders the temporary exclusion screen in Compose and sends every user action back as a
 * ClickAction. The stateful entry point reads the view model's state and passes it, with the view
 * model's onAction, to the stateless view, so the view can be previewed or tested with a
 * hand-built state. Inside the view, the loader flag wins over the data flag, and the data branch
 * embeds a native CalendarView for choosing the reactivation date. The modal is driven only by its
 * own flag in the state and is emitted outside the main column.
 */
package com.jaldavex.account.features.exclusion.ui

import android.view.ContextThemeWrapper
import android.widget.CalendarView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.footer.ui.view.renderFooterScreen
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.TitleHeaderComponent
import resources.StringIds
import resources.StyleIds
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.backgroundColor
import theme.body14Medium
import theme.body14Regular
import theme.body16Medium
import theme.body16Regular
import theme.bodyColor
import theme.loaderColor
import theme.surfaceColor
import theme.titleColor

/**
 * Stateful wrapper: the delegated viewState is read during composition, so a new state emitted by
 * the view model recomposes the view below with fresh values.
 */
@Composable
fun TemporaryExclusionComponent(viewModel: TemporaryExclusionViewModel) {
    val viewState by viewModel.viewStatesAsState()
    TemporaryExclusionView(viewState = viewState, onAction = viewModel::onAction)
}

/**
 * Stateless view that draws only from viewState and reports clicks through onAction, so it holds
 * no state of its own apart from scroll position.
 */
@Composable
fun TemporaryExclusionView(
    viewState: TemporaryExclusionViewState,
    onAction: (ClickAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("TemporaryExclusionView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is shown in every state, including loading, so Back stays reachable while
        // data is pending.
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(ClickAction.Back) }
        )

        // The loader is checked first: if both flags are true, only the spinner shows. If neither
        // flag is true, only the header is drawn.
        if (viewState.displayLoader) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = MaterialTheme.colors.loaderColor,
                )
            }
        } else if (viewState.displayData) {
            // verticalScroll comes before padding and background, so the whole padded, coloured
            // block scrolls as one unit.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.surfaceColor)
                    .padding(horizontal = ExtendedSpacing.Small.value),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Section(modifier = Modifier.padding(top = ExtendedSpacing.Medium.value)) {
                    Text(
                        text = viewState.subtitle,
                        color = MaterialTheme.colors.titleColor,
                        style = body16Regular
                    )

                    Text(
                        modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.value),
                        text = viewState.explanatoryText,
                        color = MaterialTheme.colors.bodyColor,
                        style = body14Medium()
                    )

                    // factory runs only when the native view is first created; update runs again
                    // whenever the state values it reads change.
                    AndroidView(
                        modifier = Modifier.fillMaxWidth(),
                        factory = { context ->
                            val contextThemeWrapper = ContextThemeWrapper(
                                context,
                                StyleIds.datePicker
                            )

                            CalendarView(contextThemeWrapper).apply {
                                // The wrapper's theme and these text appearances style the native
                                // calendar, because Compose theme values do not reach an Android
                                // View.
                                setWeekDayTextAppearance(StyleIds.calendarDayOfWeekTextAppearance)
                                setDateTextAppearance(StyleIds.calendarDateTextAppearance)
                                // The bounds are set only inside factory, so they come from the
                                // state at creation time. Like date, they are epoch milliseconds.
                                minDate = viewState.minimumDateAvailable
                                maxDate = viewState.maximumDateAvailable
                            }
                        },
                        update = { view ->
                            view.date = viewState.reactivationDate
                            view.setOnDateChangeListener { _, year, month, dayOfMonth ->
                                onAction(ClickAction.DateSelected(year, month, dayOfMonth))
                            }
                        },
                    )

                    Separator(modifier = Modifier.fillMaxWidth())

                    // SpaceBetween pushes the label to the start and the date string to the end of
                    // the row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Medium.value),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With weight(1f, fill = false), the label takes only what it needs but
                        // can shrink and wrap, so the date text on the right keeps its natural
                        // width.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f, fill = false)
                                .padding(end = ExtendedSpacing.Medium.value),
                            text = stringResource(id = StringIds.reactivationDateLabel),
                            color = MaterialTheme.colors.bodyColor,
                            textAlign = TextAlign.Start,
                            style = body14Regular()
                        )

                        Text(
                            text = viewState.reactivationDateString,
                            color = MaterialTheme.colors.bodyColor,
                            style = body16Medium()
                        )
                    }
                }

                // The button does not commit the date. It only asks for the confirmation modal,
                // and the modal's buttons then send the real actions.
                ButtonWithText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = ExtendedSpacing.Small.value,
                            top = ExtendedSpacing.Xxxlarge.value,
                            end = ExtendedSpacing.Small.value
                        )
                        .withTestTag("TemporaryExclusionValidateReactivationDateButton"),
                    text = stringResource(id = StringIds.validateReactivationDate),
                    onClick = {
                        onAction(ClickAction.ShowExclusionModal)
                    }
                )

                // The footer sits inside the scrolling column, so it is reached by scrolling past
                // the button.
                renderFooterScreen(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Xxxlarge.value)
                )
            }
        }
    }

    // The modal is placed after the column and outside the loader and data branches, so it can
    // appear in any screen state. Its up and down buttons send whichever actions the state
    // currently holds, while dismissal always sends DismissAction.
    if (viewState.modalViewState.isDisplayed) {
        BasicModal(
            modalViewState = viewState.modalViewState.basicModalViewState,
            onUpButtonClick = { onAction(viewState.modalViewState.onPositiveClickAction) },
            onDownButtonClick = { onAction(viewState.modalViewState.onNegativeClickAction) },
            onDismissRequest = { onAction(ClickAction.DismissAction) },
        )
    }
}

/**
 * Card-style container: content is laid out in a column on a rounded background.
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    content: @Composable() (ColumnScope.() -> Unit)
) {
    // background is applied before padding, so the rounded colour fills the padded area and the
    // content sits inset inside it.
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colors.backgroundColor, shape = RoundedCornerShape(Spacing.Large.value))
            .padding(ExtendedSpacing.Small.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
