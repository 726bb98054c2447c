/*
 * Builds a ZenvazaBoxViewState, taking each layer from its URL when one is given and otherwise
 * from the drawable for the sport.
 */
package com.jaldavex.feature.zenvaza.ui.common.sankabox

import app.ui.theme.DrawableIds
import app.dorvelix.Sport
import state.ImageSource

class ZenvazaBoxViewStateFactory {
    fun createViewState(baseUrl: String?, lightsUrl: String?, sport: Sport, animated: Boolean): ZenvazaBoxViewState =
        ZenvazaBoxViewState(
            base = baseUrl?.let { ImageSource.Url(it) } ?: ImageSource.Resource(
                when (sport) {
                    // For example, a null baseUrl with RUGBY yields the rugby base resource, while
                    // a non-null URL is used whatever the sport.
                    Sport.FOOTBALL -> DrawableIds.footballBase
                    Sport.RUGBY -> DrawableIds.rugbyBase
                }
            ),
            lights = lightsUrl?.let { ImageSource.Url(it) } ?: ImageSource.Resource(
                when (sport) {
                    Sport.FOOTBALL -> DrawableIds.footballLights
                    Sport.RUGBY -> DrawableIds.rugbyLights
                }
            ),
            isAnimated = animated
        )
}
