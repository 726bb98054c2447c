/*
 * Base class that turns a BeanDefinition into an object. create invokes the definition lambda with
 * the context scope and its parameters, using an empty holder when the parameters are null.
 * Subclasses implement createInstance. Any Exception from the definition has its stack trace
 * formatted and passed to d on koin.c(), then is rethrown as InstanceCreationException with the
 * original exception kept as the cause.
 */
package koin.instance

import definition.BeanDefinition
import logging.LogLevel
import org.koin.core.error.InstanceCreationException
import parameters.emptyParametersHolder
import app.time.ExceptionFormatter

abstract class InstanceFactory(val beanDefinition: BeanDefinition) {


    /**
     * Main create method
     */
    @Throws(InstanceCreationException::class)
    open fun create(context: InstanceContext): Any {
        val koin = context.koin
        // The message string is built and passed to b only when f(LogLevel.DEBUG) returns true.
        if (koin.c().f(LogLevel.DEBUG))
            koin.c().b("| create instance for $beanDefinition")
        try {
            val params = context.parameters ?: emptyParametersHolder()

            return beanDefinition.definition.invoke(context.scope, params)
        } catch (e: Exception) {
            val stackTrace = ExceptionFormatter.formatStackTrace(e)
            koin.c().d("Instance creation error : could not create instance for $beanDefinition: $stackTrace")
            throw InstanceCreationException("Could not create instance for $beanDefinition", e)
        }
    }


    /**
     * create the instance
     */
    @Throws(InstanceCreationException::class)
    abstract fun createInstance(context: InstanceContext): Any

    companion object
}
