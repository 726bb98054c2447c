// Stand-in for dev.b3nedikt.restring:restring (not served by Maven Central): the in-memory store
// of the strings and plural strings set through Restring, by language.
package dev.b3nedikt.restring

import java.util.Locale

class StringRepository {
    val strings: MutableMap<Locale, MutableMap<String, Any>> = mutableMapOf()
    val quantityStrings: MutableMap<Locale, MutableMap<String, Any>> = mutableMapOf()
}
