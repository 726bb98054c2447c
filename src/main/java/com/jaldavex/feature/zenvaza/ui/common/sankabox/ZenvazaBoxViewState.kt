/*
 * Holds the two image layers and the animation flag; the defaults give a static football box.
 */
package com.jaldavex.feature.zenvaza.ui.common.sankabox

import app.ui.theme.DrawableIds
import state.ImageSource

data class ZenvazaBoxViewState(
    val base: ImageSource = ImageSource.Resource(DrawableIds.footballBase),
    val lights: ImageSource = ImageSource.Resource(DrawableIds.footballLights),
    val isAnimated: Boolean = false
)
