/*
 * Resolves string, plural and numeric resources through the given Context's Resources. Missing ids
 * surface as Resources.NotFoundException.
 */
package app.providers2

import android.content.Context

class ResourceStringProvider(private val context: Context) : StringResolver {

    /**
     * The spread operator passes formatArgs on as Java varargs, so they fill the string's format
     * placeholders in order.
     */
    override fun getFormattedString(resId: Int, vararg formatArgs: Any?): String =
        context.resources.getString(resId, *formatArgs)

    override fun getPluralCount(resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    /**
     * The quantity picks the plural form for the current locale, and formatArgs then fill that
     * form.
     */
    override fun getQuantityString2(resId: Int, quantity: Int, vararg formatArgs: Any?): String =
        context.resources.getQuantityString(resId, quantity, *formatArgs)

    override fun getString(resId: Int): String = context.resources.getString(resId)
}
