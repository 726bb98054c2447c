// Stand-in for dev.b3nedikt.reword (not served by Maven Central): its attribute reader, under the
// shortened name the app uses. c reads, from an inflated view's attributes, the string resource id
// of each attribute named in names ("text" or "android:text"), and leaves out the others and the
// attributes that hold no resource.
package dev.b3nedikt.reword.util

import android.util.AttributeSet

object a_2 {
    @JvmStatic
    fun c(attrs: AttributeSet, names: Set<String>): Map<String, Int> {
        val ids = mutableMapOf<String, Int>()
        for (index in 0 until attrs.attributeCount) {
            val name = attrs.getAttributeName(index)
            val key = names.firstOrNull { it == name || it == "android:$name" } ?: continue
            val id = attrs.getAttributeResourceValue(index, 0)
            if (id != 0) {
                ids[key] = id
            }
        }
        return ids
    }
}
