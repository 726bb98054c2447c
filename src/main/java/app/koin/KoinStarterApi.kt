package app.koin

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.KoinAppDeclaration

/**
 * Holds the started Koin application: start stores it, get returns its Koin.
 */
interface KoinStarterApi {
    fun start(appDeclaration: KoinAppDeclaration): KoinApplication

    fun get(): Koin
}
