/*
 * Copies only the url of an in-house widget into a new InHouseWidgetInfo.
 */
package widgets

import com.jaldavex.offering.access.api.PellaDexProto.InHouseWidget
import match.header.InHouseWidgetInfo

class WidgetModelMapper {

    fun toModel(widget: InHouseWidget): InHouseWidgetInfo = InHouseWidgetInfo(
        url = widget.url,
    )
}
