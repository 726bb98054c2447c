/*
 * Concrete factory whose createInstance just calls create, so each call runs the bean definition
 * again.
 */
package koin.instance

import definition.BeanDefinition
import org.koin.core.error.InstanceCreationException

class SingleInstanceFactory(beanDefinition: BeanDefinition) : InstanceFactory(beanDefinition) {

    @Throws(InstanceCreationException::class)
    override fun createInstance(context: InstanceContext): Any {
        return create(context)
    }


}
