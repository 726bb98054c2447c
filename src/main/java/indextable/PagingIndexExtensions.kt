package indextable

import com.airbnb.epoxy.EpoxyModel

/** Records this model's row in [indexTable] under the current paging index, which it does not consume. */
fun <T : EpoxyModel<*>> T.skipPagingIndex(indexTable: IndexTable): T = apply { indexTable.putCurrentValue() }

/** Records this model's row in [indexTable] under the next paging index. */
fun <T : EpoxyModel<*>> T.trackPagingIndex(indexTable: IndexTable): T = apply { indexTable.putAndIncrement() }
