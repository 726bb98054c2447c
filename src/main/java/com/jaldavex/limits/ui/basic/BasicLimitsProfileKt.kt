/*
 * Draws one selectable limits profile as an 80dp circle holding a tinted 40dp icon, with its label
 * underneath. The caller passes a BasicProfileLimit whose isSelected flag drives the colors, the
 * border and whether a tap does anything. Taps are only reported through onSelected, so the caller
 * must supply a profile with the new selection before the drawing changes. The profile object is
 * also attached to the circle as a custom semantics property, and the column gets a test tag
 * derived from the level, so tests can find and inspect each profile.
 */
package com.jaldavex.limits.ui.basic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.limits2.GamingLimitLevel
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.borderColor
import com.jaldavex.compose.extensions.withTestTag

// region SEMANTICS

private val basicProfileLimitSemanticKey = SemanticsPropertyKey<BasicProfileLimit>(name = "BasicProfileLimitSemantic")
/**
 * Extension property that stores a BasicProfileLimit in a node's semantics, letting tests read
 * which profile and selection state a node represents.
 */
var SemanticsPropertyReceiver.basicProfileLimitSemantic by basicProfileLimitSemanticKey

// endregion

@Composable
fun BasicLimitsProfileComponent(
    modifier: Modifier = Modifier,
    basicProfileLimit: BasicProfileLimit,
    onSelected: (BasicProfileLimit) -> Unit,
) {

    // A separate tag per level lets tests address each profile column on its own.
    Column(
        modifier = modifier.withTestTag(basicProfileLimit.limitProfile.toLimitsProfileKey()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only unselected circles get the 2dp border; a selected circle stands out through its
        // selected background color instead.
        val borderModifier = if (basicProfileLimit.isSelected.not()) Modifier
            .border(
                width = 2.dp,
                color = MaterialTheme.colors.borderColor,
                shape = CircleShape,
            ) else Modifier

        // The background is applied before the border, so the border is drawn over the filled
        // circle.
        val circleModifier = Modifier
            .size(80.dp)
            .background(
                color = basicProfileLimit.backgroundColor,
                shape = CircleShape,
            )
            .then(borderModifier)

        // Remove click ripple, show semantics information for TalkBack.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = circleModifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Button,
                ) {
                    // Tapping an already selected profile does nothing, so onSelected fires only
                    // when the selection would change.
                    if (basicProfileLimit.isSelected.not()) {
                        onSelected(basicProfileLimit)
                    }
                }
                // mergeDescendants = false is needed to apply the semantics [BasicProfileLimit]
                .semantics(mergeDescendants = false) {
                    // Attaches the whole profile object rather than text, so a test can compare it
                    // by data class equality with an expected BasicProfileLimit.
                    basicProfileLimitSemantic = basicProfileLimit
                },
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description; its tint switches with selection through
            // iconColor.
            Image(
                painter = painterResource(id = basicProfileLimit.sizeRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                colorFilter = ColorFilter.tint(basicProfileLimit.iconColor),
            )
        }

        // The label color also follows selection, through titleColor.
        Text(
            text = stringResourceWithPreview(
                id = basicProfileLimit.labelRes,
                preview = "Amateur",
            ),
            modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.value),
            color = basicProfileLimit.titleColor,
            style = Typography.caption12Regular(),
        )
    }
}

/**
 * Maps each level to the column's test tag; the when lists every level, so a new level needs a
 * branch here or this stops compiling.
 */
private fun GamingLimitLevel.toLimitsProfileKey(): String {
    return when (this) {
        GamingLimitLevel.AMATEUR -> "LimitsProfileAmateur"
        GamingLimitLevel.EXPERT -> "LimitsProfileExpert"
        GamingLimitLevel.BEGINNER -> "LimitsProfileBeginner"
        GamingLimitLevel.EMPTY -> ""
    }
}
