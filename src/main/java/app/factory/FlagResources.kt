/*
 * Holds an application Context so that callers can resolve flag drawables without passing one.
 */
package app.factory

import android.content.Context

class FlagResources constructor(
    private val appContext: Context
) {

    fun getFlagRes(flag: String?): Int =
        FlagResolver.getFlagDrawableRes(appContext, flag)
}
