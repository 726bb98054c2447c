package com.jaldavex.core.paging

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Example: [a, b] merged with [b2, c], b2 matching b, gives [a, b2, c]. Matches keep their
 * position and others go at the end.
 */
fun <T> List<T>.mergeItems(
    newList: List<T>,
    sameItemPredicate: (item1: T, item2: T) -> Boolean
): List<T> {
    val updatedList: MutableList<T> = this.toMutableList()

    // Lookup is in the original list, so two matching new items missing from it are both appended.
    newList.forEach { newItem ->
        // Try to find the item in the old list
        val indexToReplace = this.indexOfFirst {
            sameItemPredicate.invoke(newItem, it)
        }

        if (indexToReplace >= 0) {
            // Item found in the old list
            // => update it with the new value
            updatedList[indexToReplace] = newItem
        } else {
            // Item not found in the old list
            // => append it
            updatedList.add(newItem)
        }
    }

    return updatedList
}

/**
 * Keeps the receiver's size and order. Unmatched new items are dropped, and the first match wins.
 */
fun <T> List<T>.replaceMatchingItems(
    newList: List<T>,
    sameItemPredicate: (item1: T, item2: T) -> Boolean
): List<T> {
    return this.toMutableList().map { item ->
        newList.firstOrNull { sameItemPredicate.invoke(item, it) } ?: item
    }
}

fun <T> Observable<T>.doOnActiveSubscription(
    doOnSubscribe: () -> Unit,
    doOnUnsubscribe: () -> Unit
): Observable<T> {
    // Number of active subscribers
    val count = AtomicInteger(0)

    // Runs doOnSubscribe only for the first active subscriber.
    val onSubscribed: Function1<Disposable, Unit> = {
        if (count.getAndIncrement() == 0) {
            doOnSubscribe()
        }
        Unit
    }

    val onUnsubscribed = {

        // Decrement the subscriber counter
        // If there is no more subscribers
        if (count.decrementAndGet() == 0) {
            doOnUnsubscribe()
        }
        Unit
    }

    return doOnSubscribe(onSubscribed)
        .doOnDispose { onUnsubscribed() }
        .doOnComplete { onUnsubscribed() }
        .doOnError { onUnsubscribed() }
}
