package com.jaldavex.sdk.rx

sealed class Optional<out T : Any> {
    data object Empty : Optional<Nothing>()
    data class Item<T : Any>(val value: T) : Optional<T>()

    /**
     * Returns the value for Item and null for Empty.
     */
    fun getOrNull(): T? {
        return (this as? Item<T>)?.value
    }
}

fun <T : Any> T?.toOptional(): Optional<T> = if (this != null) Optional.Item(this) else Optional.Empty
