/*
 * Holds one plural resource, with a value for each plural keyword, and round-trips it through
 * JSON. When isText is set, Spanned values are written as HTML and read back as spanned text.
 * Otherwise values are passed through as stored.
 */
package app.localization.model

import android.text.Spanned
import androidx.core.text.HtmlCompat
import dev.b3nedikt.restring.PluralKeyword
import org.json.JSONObject

data class QuantityString(
    val value: Map<PluralKeyword, Any>,
    val isText: Boolean
) {
    /**
     * The output has a "value" object keyed by keyword name plus an "isText" flag. Non-Spanned
     * entries are put in unchanged even when isText is true.
     */
    fun toJson(): String {
        val json = JSONObject()
        val array = JSONObject()
        value.forEach {
            val entry = it.value
            array.put(
                it.key.name,
                if (isText && entry is Spanned) {
                    HtmlCompat.toHtml(entry, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
                } else entry
            )
        }
        json.put("value", array)
        json.put("isText", isText)
        return json.toString()
    }

    companion object {
        fun fromJson(jsonString: String): QuantityString {
            val jsonObject = JSONObject(jsonString)
            val jsonArray = jsonObject.getJSONObject("value")
            val isText = jsonObject.getBoolean("isText")
            val values = mutableMapOf<PluralKeyword, Any>()

            // names() returns null for an empty object, so an empty map reads back as empty. Each
            // key must match a PluralKeyword name, or valueOf throws.
            jsonArray.names()?.let {
                for (i in 0 until it.length()) {
                    val quantity = it.getString(i)
                    val value = jsonArray.getString(quantity)
                    values[PluralKeyword.valueOf(quantity)] = if (isText) {
                        HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    } else value
                }
            }
            return QuantityString(values, isText)
        }
    }
}
