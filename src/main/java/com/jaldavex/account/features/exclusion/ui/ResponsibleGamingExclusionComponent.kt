/*
 * Hosts the responsible gaming exclusion screen. The public component reads the view model's state
 * and passes it, with the view model's back and option handlers, to a private view. That view
 * keeps a close toolbar above a scrolling column that holds the exclusion list and then the
 * footer.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.footer.ui.view.renderFooterScreen
import com.jaldavex.toolbar.CloseToolbar

import theme.BaseSpacing as Spacing
import theme.backgroundPrimary

@Composable
fun ResponsibleGamingExclusionComponent(viewModel: ResponsibleGamingExclusionViewModel) {
    // The state is read through a delegated property, so this composable recomposes when the state
    // value changes.
    val viewState by viewModel.viewStatesAsState()

    ResponsibleGamingExclusionView(
        viewState = viewState,
        onCloseClicked = viewModel::onBack,
        onItemClicked = viewModel::onOptionSelected,
    )
}

@Composable
private fun ResponsibleGamingExclusionView(
    viewState: ResponsibleGamingExclusionViewState,
    onCloseClicked: () -> Unit,
    onItemClicked: (index: Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth().withTestTag("ResponsibleGamingView")) {
        CloseToolbar(
            onCloseClicked = onCloseClicked,
        )

        // Only this inner column scrolls. The toolbar stays in place while the list and footer
        // move together.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .background(MaterialTheme.colors.backgroundPrimary)
                .padding(horizontal = Spacing.Small.value),
        ) {
            // The reason passed up by the list is dropped here, so the view model learns only the
            // tapped index.
            ExclusionItemsView(
                items = viewState.items,
                onItemClicked = { index, _ -> onItemClicked(index) },
                modifier = Modifier.padding(top = Spacing.Large.value),
            )

            renderFooterScreen()
        }
    }
}
