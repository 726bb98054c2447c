package app.typecache

import app.time.ExceptionFormatter
import kotlin.reflect.KClass

/**
 * Keyed by class and never cleared here, so every class looked up stays stored for the life of the
 * process.
 */
private val cache: MutableMap<KClass<*>, String> = ExceptionFormatter.newNameMap()

/**
 * Returns the cached type name if present, otherwise computes it via
 * ExceptionFormatter.typeName and caches the result.
 */
fun KClass<*>.cachedName(): String =
    cache[this] ?: computeName()

/**
 * Computes the type name via ExceptionFormatter.typeName, stores it in cache,
 * and returns it.
 */
fun KClass<*>.computeName(): String =
    ExceptionFormatter.typeName(this).also { cache[this] = it }
