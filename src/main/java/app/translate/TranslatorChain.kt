/*
 * Holds an ordered list of translators of any type, with no behavior.
 */
package app.translate

class TranslatorChain(val translators: List<Any>)
