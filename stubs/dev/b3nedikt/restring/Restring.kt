// Stand-in for dev.b3nedikt.restring:restring (not served by Maven Central). The real library
// serves strings downloaded at run time through the wrapped context; this one returns the
// context as it is, so the app's own string resources are shown.
package dev.b3nedikt.restring

import android.content.Context
import android.content.res.Resources
import java.util.Locale

object Restring {
    // The language whose downloaded strings would be served; the app's own resources follow the
    // device's locale here.
    var locale: Locale = Locale.getDefault()

    // Keeps nothing: with no downloaded strings there is no store to open.
    fun init(context: Context) = Unit

    fun wrapContext(base: Context): Context = base

    // Strings the app sets are kept here by language; they are not served (see the top).
    val stringRepository = StringRepository()

    fun setStrings(locale: Locale, strings: Map<String, Any>) {
        stringRepository.strings.getOrPut(locale) { mutableMapOf() }.putAll(strings)
    }

    fun setQuantityStrings(locale: Locale, quantityStrings: Map<String, Any>) {
        stringRepository.quantityStrings.getOrPut(locale) { mutableMapOf() }.putAll(quantityStrings)
    }

    // The application's resources pass through here (the member as the app calls it); with no
    // downloaded strings they are returned as they are.
    fun k(context: Context, resources: Resources): Resources = resources
}
