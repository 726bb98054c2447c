/*
 * Holds the selected category and subcategory ids as relays that replay the latest value to new
 * subscribers, starting from "undefined".
 */
package com.jaldavex.offer.match.ui

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Holds the currently selected category and subcategory.
 */
class MatchCategoryState {
    private val categoryRelay = BehaviorRelay.createDefault(UNDEFINED_CATEGORY)
    /**
     * Exposed without `distinctUntilChanged`, so selecting the same category again emits again,
     * unlike `subCategories`.
     */
    val categories: Observable<String> = categoryRelay

    private val subCategoryRelay = BehaviorRelay.createDefault(UNDEFINED_CATEGORY)
    val subCategories: Observable<String> = subCategoryRelay.distinctUntilChanged()

    fun selectCategory(categoryId: String) {
        categoryRelay.accept(categoryId)
    }

    fun selectSubCategory(subCategoryId: String) {
        subCategoryRelay.accept(subCategoryId)
    }

    /**
     * Both streams return to "undefined"; `subCategories` stays silent if it already held that
     * value.
     */
    fun reset() {
        categoryRelay.accept(UNDEFINED_CATEGORY)
        subCategoryRelay.accept(UNDEFINED_CATEGORY)
    }

    private companion object {
        private const val UNDEFINED_CATEGORY = "undefined"
    }
}
