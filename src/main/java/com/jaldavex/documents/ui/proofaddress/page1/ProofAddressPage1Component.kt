package com.jaldavex.documents.ui.proofaddress.page1

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.toolbar.TitleHeaderComponent
import theme.CornerRadius
import theme.BaseSpacing as Spacing
import theme.surface0
import theme.surface2

/**
 * First proof-of-address page: two choices, send a document now or get a code by post. The view
 * model turns each event into the state the activity acts on.
 */
@Composable
internal fun ProofAddressPage1Component(viewModel: ProofAddressPage1ViewModel) {
    ShowProofAddressPage1View(onAction = viewModel::onAction)
}

// GUESS which event each control sends, from the effect the activity runs for it: RetryEvent ->
// LoadingState closes the screen (back), ContinueEvent -> ReadyState opens the upload step,
// CancelEvent -> ErrorState takes the other route (code by post).
@Composable
internal fun ShowProofAddressPage1View(onAction: (ProofAddressPage1Event) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.surface0)
            .withTestTag("DocumentsProofAddressPage1ContainerView"),
    ) {
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(ProofAddressPage1Event.RetryEvent.INSTANCE) },
        )
        SectionView(
            onClick = { onAction(ProofAddressPage1Event.ContinueEvent.INSTANCE) },
            content = ComposableSingletons.section1Content,
        )
        SectionView(
            onClick = { onAction(ProofAddressPage1Event.CancelEvent.INSTANCE) },
            content = ComposableSingletons.section2Content,
        )
    }
}

@Composable
private fun SectionView(
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.Small.dp, top = Spacing.Small.dp, end = Spacing.Small.dp)
            .clip(RoundedCornerShape(CornerRadius.Large.dp))
            .background(color = MaterialTheme.colors.surface2)
            .clickable(onClick = onClick)
            .padding(Spacing.Small.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
