package com.jaldavex.sdk.rx

sealed class Optional2<out T : Any> {
    data object Empty : Optional2<Nothing>()
    data class Item<T : Any>(val value: T) : Optional2<T>()

    /**
     * Returns the value for Item and null for Empty.
     */
    fun getOrNull(): T? {
        return (this as? Item<T>)?.value
    }
}
