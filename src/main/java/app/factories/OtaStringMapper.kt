/*
 * Flattens OTA string DTOs into one OtaString per translation, choosing Singular or Plural by the
 * DTO's type. mapDtos sends each DTO through mapTranslations and concatenates the results in
 * order, so DTOs with two and three translations yield five entries.
 */
package app.factories

import com.jaldavex.brimeto.data.model.OtaStringDto
import dev.b3nedikt.restring.PluralKeyword
import ota.OtaStringType
import model.OtaString

class OtaStringMapper {
    private fun OtaStringDto.mapTranslations() : List<OtaString> = translations.map { translation ->
        when(type) {
            OtaStringType.Singular -> OtaString.Singular(key, translation.language, translation.values.one)
            // Plural maps always hold ONE; each other keyword is added only when its value is
            // non-null, so missing forms are left out instead of stored.
            OtaStringType.Plural ->  OtaString.Plural(key, translation.language, mutableMapOf(PluralKeyword.ONE to translation.values.one).apply {
                translation.values.other?.let {
                    put(PluralKeyword.OTHER, it)
                }
                translation.values.zero?.let {
                    put(PluralKeyword.ZERO, it)
                }
                translation.values.two?.let {
                    put(PluralKeyword.TWO, it)
                }
                translation.values.few?.let {
                    put(PluralKeyword.FEW, it)
                }
                translation.values.many?.let {
                    put(PluralKeyword.MANY, it)
                }
            })
        }
    }

    fun mapDtos(otaStringDtoList : List<OtaStringDto>) : List<OtaString> = otaStringDtoList.map { otaString ->
        otaString.mapTranslations()
    }.flatten()
}
