/*
 * A tab item that also holds an optional string resource id, which the custom tab layout reads to
 * set the tab text.
 */
package tabs

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabItem

class TabWithTextResource : TabItem {
    val textResourceId: Int?

    constructor(
        context: Context,
        attrs: AttributeSet?,
        textResourceId: Int?
    ) : super(context, attrs) {
        this.textResourceId = textResourceId
    }
}
