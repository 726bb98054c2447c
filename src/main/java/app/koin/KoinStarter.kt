/*
 * Keeps one process-wide Koin container. start builds a fresh application under a lock and records
 * it, then runs the caller's declaration and creates eager instances; get hands back the recorded
 * container.
 */
package app.koin

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.dsl.KoinAppDeclaration

object KoinStarter : KoinStarterApi {
    private var koin: Koin? = null
    private var koinApplication: KoinApplication? = null


    /**
     * Throws on a second start, so the first recorded application is never replaced.
     */
    private fun storeApplication(application: KoinApplication) {
        if(koin == null) {
            koinApplication = application
            koin = application.koin
        } else {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
    }
    override fun start(appDeclaration: KoinAppDeclaration):KoinApplication {

        synchronized(this) {
            val application = KoinApplication.init()
            // Recording comes before the declaration, so a repeated start throws before running
            // it.
            storeApplication(application)
            appDeclaration(application)
            application.createEagerInstances()
            return application
        }
    }

    override fun get(): Koin {

        // Throws until start has recorded a container.
        return koin?:throw IllegalStateException("KoinApplication has not been started")
    }
}
