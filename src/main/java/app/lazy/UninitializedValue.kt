/*
 * Singleton marker meaning a lazy value has not been computed yet.
 */
package app.lazy

internal object UninitializedValue
