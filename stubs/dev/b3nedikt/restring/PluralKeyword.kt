// Stand-in for dev.b3nedikt.restring:restring (not served by Maven Central): the plural
// categories a plural string holds a text for.
package dev.b3nedikt.restring

enum class PluralKeyword {
    ZERO, ONE, TWO, FEW, MANY, OTHER
}
