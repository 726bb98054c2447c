/*
 * Holds an ordered list of strings and round-trips it through JSON as a "value" array plus an
 * "isText" flag.
 */
package app.localization.model

import android.text.SpannedString
import androidx.core.text.HtmlCompat
import org.json.JSONArray
import org.json.JSONObject

data class StringArray(
    val value: List<CharSequence>,
    val isText: Boolean
) {
    fun toJson(): String {
        val json = JSONObject()
        // isText entries are written as HTML via toHtml, and fromJson turns them back
        // into spanned text with fromHtml.
        json.put("value", JSONArray(if (isText) value.map {
            // Each entry is wrapped in a SpannedString first, so any CharSequence, including a
            // plain String, can be handed to toHtml.
            HtmlCompat.toHtml(SpannedString(it), HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
        } else value))
        json.put("isText", isText)
        return json.toString()
    }

    companion object {
        fun fromJson(jsonString: String): StringArray {
            val jsonObject = JSONObject(jsonString)
            val jsonArray = jsonObject.getJSONArray("value")
            val isText = jsonObject.getBoolean("isText")
            val values = mutableListOf<CharSequence>()

            // Entries are read back in array order, so list positions survive the round trip; an
            // empty array yields an empty list.
            for (i in 0 until jsonArray.length()) {
                val value = jsonArray.getString(i)
                values.add(if (isText) {
                    HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT)
                } else value)
            }
            return StringArray(values, isText)
        }
    }
}
