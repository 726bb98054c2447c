package serverstate

/**
 * Implemented by the Application, which serverStateInjector() casts to it.
 */
interface ServerStateInjectorProvider {
    fun provideServerStateInjector(): ServerStateInjector
}
