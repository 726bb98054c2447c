/*
 * Helpers that change the case of a string's first letter or its leading run of capitals, either
 * limited to ASCII or using full Unicode rules.
 */
package text

public fun String.capitalize(): String {
    if (isEmpty()) return this
    val first = this[0]
    return if (first in 'a'..'z') first.uppercaseChar() + substring(1) else this
}

public fun String.decapitalize(): String {
    if (isEmpty()) return this
    val first = this[0]
    return if (first in 'A'..'Z') first.lowercaseChar() + substring(1) else this
}

public fun String.decapitalizeSmart(asciiOnly: Boolean): String {
    if (isEmpty()) return this
    if (!this[0].isUpperCaseAt(asciiOnly)) return this
    // A lone capital, or one followed by a non-capital, starts a single word, so only that letter
    // is lowered: "Foo" becomes "foo".
    if (this.length == 1 || !this[1].isUpperCaseAt(asciiOnly)) {
        return if (asciiOnly) decapitalize() else replaceFirstChar { it.lowercaseChar() }
    }
    // Lowercase the leading run of capitals, keeping its last capital as the start of the next word
    val asciiRangeLength = indexOfFirst { !it.isUpperCaseAt(asciiOnly) }.let { if (it == -1) length else it - 1 }
    return substring(0, asciiRangeLength).toLowerCaseMode(asciiOnly) + substring(asciiRangeLength)
}

private fun String.toLowerCaseMode(asciiOnly: Boolean) =
    if (asciiOnly) toLowerAscii() else lowercase()

private fun Char.isUpperCaseAt(asciiOnly: Boolean) =
    if (asciiOnly) this in 'A'..'Z' else isUpperCase()

/**
 * Lowers only A–Z and leaves every other char, including non-ASCII capitals such as 'É',
 * unchanged.
 */
public fun String.toLowerAscii(): String =
    buildString(length) {
        for (ch in this@toLowerAscii) {
            append(if (ch in 'A'..'Z') ch.lowercaseChar() else ch)
        }
    }
