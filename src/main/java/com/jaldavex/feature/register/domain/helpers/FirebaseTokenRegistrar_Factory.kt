/*
 * Builds FirebaseTokenRegistrar instances for the injection graph. get() asks the provider for a
 * RoxManager on every call and passes it to newInstance, so each get() returns a new registrar.
 * The companion's create and newInstance are exposed as static JVM methods under fixed names, so
 * Java code can call them without an instance.
 */
package com.jaldavex.feature.register.domain.helpers

import com.jaldavex.rox.RoxManager
import factory.Factory
import provider.Provider

class FirebaseTokenRegistrar_Factory 
constructor(
    private val roxProvider: Provider<RoxManager>
): Factory<FirebaseTokenRegistrar> {

    override fun get() =
        newInstance(
            roxProvider.get()
        )

    companion object {

        /**
         * Creates a new instance of factory [FirebaseTokenRegistrar_Factory].
         */
        @JvmName("create")
        @JvmStatic
        fun create(
            roxProvider: Provider<RoxManager>
        ): FirebaseTokenRegistrar_Factory {
            return FirebaseTokenRegistrar_Factory(
                roxProvider
            )
        }

        /**
         * Creates a new instance of object [FirebaseTokenRegistrar].
         */
        @JvmName("newInstance")
        @JvmStatic
        fun newInstance(
            rox: RoxManager
        ): FirebaseTokenRegistrar {
            return FirebaseTokenRegistrar(
                rox
            )
        }
    }
}
