package com.jaldavex.sdk.rx

sealed class Optional2 {
    data object Empty : Optional2()
    data class Item<T : Any>(val value: T) : Optional2()

    /**
     * Returns the value for Item and null for Empty; the static type is lost.
     */
    fun getOrNull(): Any? {
        return (this as? Item<*>)?.value
    }
}
