package translationkey

import com.jaldavex.feature.zenvaza.R

/**
 * String resource ids of the zenvaza screens' fixed texts, read with translatedString(key, preview).
 */
object TranslationKey {
    val EDITABLE_UNTIL_MATCH_START: Int = R.string.zenvaza_editable_until_match_start
}
