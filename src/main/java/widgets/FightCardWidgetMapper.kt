/*
 * Builds arena image info from an image widget only when its type is the UFC event center. Every
 * other type yields null, so callers must handle a missing model.
 */
package widgets

import imgarena.ArenaImageInfo
import com.jaldavex.offering.access.api.PellaDexProto.ImgWidget
import com.jaldavex.offering.access.api.PellaDexProto.ImgWidgetType

class FightCardWidgetMapper {

    fun toFightCardModel(widget: ImgWidget): ArenaImageInfo? {
        return when (widget.type) {
            ImgWidgetType.IMG_WIDGET_TYPE_UFC_EVENT_CENTER -> {
                ArenaImageInfo(
                    arenaImageUrl = widget.imageUrl,
                    backgroundColor = widget.fightCardId
                )
            }
            else -> null
        }
    }
}
