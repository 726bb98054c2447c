/*
 * Maps arena image info to a UFC fight widget configuration, giving null when no background color
 * is set.
 */
package com.jaldavex.offer.match.ui.converter

import ufc.widget.UfcFightWidgetConfiguration
import imgarena.ArenaImageInfo

class ArenaInfoConverter {

    fun convert(imgArenaInfo: ArenaImageInfo): UfcFightWidgetConfiguration? {
        val backgroundFilter = imgArenaInfo.backgroundColor ?: return null
        return UfcFightWidgetConfiguration(imgArenaInfo.arenaImageUrl, backgroundFilter)
    }
}
