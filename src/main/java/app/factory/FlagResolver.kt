/*
 * Resolves a flag code to a drawable resource id, falling back to ResourceIds.defaultFlag when the
 * code is null or unknown.
 */
package app.factory

import android.content.Context
import config.ResourceIds

object FlagResolver {

    @JvmStatic
    fun getFlagDrawableRes(ctx: Context, flag: String?): Int {
        var flagResId = ResourceIds.defaultFlag
        if (flag != null) {
            // For example, "FR" looks up ic_flag_fr, and getIdentifier returns 0 when no such
            // drawable exists.
            flagResId = ctx.resources
                .getIdentifier(String.format("ic_flag_%s", flag.lowercase()), "drawable", ctx.applicationInfo.packageName)
            if (flagResId == 0) {
                flagResId = ResourceIds.defaultFlag
            }
        }
        return flagResId
    }
}
