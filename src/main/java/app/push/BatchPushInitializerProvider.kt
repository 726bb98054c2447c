/*
 * Dagger-style factory that builds a new BatchPushInitializer on each get, from a PushConfig
 * obtained through an untyped provider.
 */
package app.push

import javax.inject.Provider
import pushconfig.PushConfig

class BatchPushInitializerProvider(private val pushConfig: Provider<*>) : dagger.internal.Factory<BatchPushInitializer> {
    companion object {
        @JvmStatic
        fun create(pushConfigSource: Provider<*>) = factory.create(pushConfigSource)

        private val factory = Factory()
    }

    class Factory {
        fun create(pushConfig: Provider<*>) = BatchPushInitializerProvider(pushConfig)

        fun wrap(pushConfig: PushConfig) = BatchPushInitializer(pushConfig)
    }

    /**
     * Throws ClassCastException if the provider yields something other than PushConfig.
     */
    override fun get(): BatchPushInitializer = factory.wrap(pushConfig.get() as PushConfig)
}
