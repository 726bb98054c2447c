package com.jaldavex.tactics.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.CornerRadius
import theme.Spacing
import theme.sheetHandle

/**
 * The sheet's drag handle bar, drawn as BottomSheet draws its own, for layouts that are not hosted
 * in the modal sheet. Nothing is drawn when [visible] is false; the width comes from [modifier].
 */
@Composable
fun BottomSheetDragHandle(visible: Boolean, modifier: Modifier = Modifier) {
    if (visible) {
        Box(
            modifier = modifier
                .padding(top = Spacing.Small.value)
                .height(4.dp)
                .clip(RoundedCornerShape(CornerRadius.Xsmall.value))
                .background(MaterialTheme.colors.sheetHandle),
        )
    }
}
