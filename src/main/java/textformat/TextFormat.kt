package textformat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.jaldavex.compose.extensions.TaggedString

/**
 * A label as the offer sends it, its <b> tags turned into bold spans (its text is the label
 * without the tags).
 */
fun formatText(text: String): AnnotatedString =
    TaggedString(text, mapOf("b" to SpanStyle(fontWeight = FontWeight.Bold))).toAnnotatedString()
