package app.typecache

import org.koin.mp.KoinPlatformTools
import kotlin.reflect.KClass

/**
 * Keyed by class and never cleared here, so every class looked up stays stored for the life of the
 * process.
 */
private val cache: MutableMap<KClass<*>, String> = KoinPlatformTools.safeHashMap()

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
    KoinPlatformTools.getClassName(this).also { cache[this] = it }
