/*
 * String helpers for capitalising, email checks, whitespace and non-breaking-space substitution,
 * and building javascript: URLs.
 */
package com.jaldavex.sdk.extension

import androidx.core.util.PatternsCompat
import java.util.Locale

fun String.capitalizeFirst(): String {
    // An empty string is returned unchanged. Only a lowercase first character is changed, using
    // the default locale.
    if (length > 0) {
        val firstChar = this[0]
        val firstLetter: String =
            if (firstChar.isLowerCase()) firstChar.uppercase(Locale.getDefault()) else firstChar.toString()
        return StringBuilder().append(firstLetter).append(substring(1)).toString()
    }
    return this
}

fun isEmail(target: String?): Boolean =
    if (target.isNullOrEmpty()) {
        false
    } else {
        PatternsCompat.EMAIL_ADDRESS.matcher(target).matches()
    }

fun String?.nullIfEmpty() = takeIf { it?.isNotEmpty().isTrue() }

fun String.replaceSpacesWithNbsp(): String {
    // Every whitespace character, tabs and newlines included, becomes a non-breaking space.
    return replace(Regex("\\s"), "\u00A0")
}

fun String.replaceNbspEntity(): String {
    return replace("&nbsp;", "\u00A0")
}

fun String.toJavascriptUrl(): String {
    return "javascript:$this"
}

/**
 * Wraps a JavaScript snippet in a self-executing function
 * (Immediately Invoked Function Expression - IIFE) as a `javascript:` URL.
 */
fun String.wrapInJavascriptFunction() =
    "javascript:(function() { $this })()"

fun String.normalizeWhitespace(): String {
    // Commas become spaces first, so "a,,b " becomes "a b".
    return replace(",", " ").replace(Regex("\\s+"), " ").trim()
}

fun String.firstWord(): String {
    // For example, " Ann, Lee" gives "Ann", and empty input gives "".
    return normalizeWhitespace().substringBefore(" ")
}
