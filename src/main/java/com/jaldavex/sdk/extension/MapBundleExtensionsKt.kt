/*
 * Map helpers: putIfNotEmpty skips null or empty values, and toBundle spreads the entries as pairs
 * into bundleOf.
 */
package com.jaldavex.sdk.extension

import android.os.Bundle
import androidx.core.os.bundleOf

fun MutableMap<String, String>.putIfNotEmpty(key: String, value: String?) = apply {
    if (value.isNullOrEmpty().not()) put(key, value.orEmpty())
}

fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
