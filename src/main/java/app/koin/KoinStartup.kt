/*
 * Starts Koin through the platform's default context, not through KoinStarter's own record.
 */
package app.koin

import org.koin.mp.KoinPlatformTools
import org.koin.core.KoinApplication
import org.koin.dsl.KoinAppDeclaration

fun startKoin(appDeclaration: KoinAppDeclaration): KoinApplication {

    return KoinPlatformTools.defaultContext().startKoin(appDeclaration)
}
