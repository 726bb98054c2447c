/*
 * Holds one string resource and converts it to and from JSON with "value" and "isText" fields.
 * When isText is set, markup is kept by passing the value through HTML.
 */
package app.localization.model

import android.text.Spanned
import androidx.core.text.HtmlCompat
import org.json.JSONObject

data class StringResource(
    val value: CharSequence,
    val isText: Boolean
) {
    fun toJson(): String {
        val json = JSONObject()
        // A non-Spanned value is stored as plain text even when isText is true, while fromJson
        // still parses the stored text as HTML whenever isText is set.
        json.put("value", if (isText && value is Spanned) HtmlCompat.toHtml(value, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) else value.toString())
        json.put("isText", isText)
        return json.toString()
    }

    companion object {
        fun fromJson(jsonString: String): StringResource {
            val jsonObject = JSONObject(jsonString)
            val value = jsonObject.getString("value")
            val isText = jsonObject.getBoolean("isText")
            return StringResource(
                if (isText) HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT) else value,
                isText,
            )
        }
    }
}
