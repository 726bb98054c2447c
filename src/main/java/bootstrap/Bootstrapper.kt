package bootstrap

/**
 * Start-up keys of the outside services; the application reads the AppsFlyer dev key from it
 * before starting AppsFlyer.
 */
interface Bootstrapper {
    fun getAppsFlyerDevKey(): String
}
