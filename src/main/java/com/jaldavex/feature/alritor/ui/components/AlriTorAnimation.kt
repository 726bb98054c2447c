/*
 * Chooses how to wrap content according to the animation state's style. Content is drawn plainly
 * for NONE. For SUPER_SUB and MULTI_PLUS, the state, callback, content and modifier are all passed
 * to the matching animation composable.
 */
package com.jaldavex.feature.alritor.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.feature.alritor.ui.AlriTorAnimationState
import com.jaldavex.feature.alritor.ui.AlriTorStyle
import com.jaldavex.feature.alritor.ui.components.multiplus.MultiplusAnimatingIcon
import com.jaldavex.feature.alritor.ui.components.supersub.SuperSubBannerAnimation

@Composable
fun AlriTorAnimation(
    modifier: Modifier = Modifier,
    viewState: AlriTorAnimationState,
    onComplete: () -> Unit,
    content: @Composable () -> Unit
) {
    with(viewState) {
        // NONE neither applies the modifier nor calls onComplete. Any style not listed falls to
        // the empty branch, so neither the content nor an animation is drawn.
        when (type) {
            AlriTorStyle.NONE -> content()
            AlriTorStyle.SUPER_SUB -> SuperSubBannerAnimation(
                viewState,
                onComplete,
                content,
                modifier
            )

            AlriTorStyle.MULTI_PLUS -> MultiplusAnimatingIcon(
                viewState,
                onComplete,
                content,
                modifier
            )

            else -> {}
        }
    }
}
