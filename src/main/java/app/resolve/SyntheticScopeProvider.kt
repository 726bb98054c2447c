/*
 * Declares how synthetic members of a class descriptor are supplied: functions by name,
 * constructors, nested classifiers and nested names. EmptySyntheticScopeProvider returns an empty
 * collection from every method, so callers can use it when no synthetic members apply.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as x0_2
import kotlin.reflect.jvm.internal.impl.name.Name as DeclarationName

interface SyntheticScopeProvider {

    object EmptySyntheticScopeProvider : SyntheticScopeProvider {

        override fun getSyntheticFunctions(name: DeclarationName, classDescriptor: ClassDescriptor): kotlin.collections.Collection<x0_2> {
            return emptyList()
        }

        /**
         * The return type is Collection<*>, so callers receive elements only as Any?.
         */
        override fun getSyntheticConstructors(classDescriptor: ClassDescriptor): kotlin.collections.Collection<*> {
            return emptyList<Any>()
        }

        override fun getSyntheticNestedClassifiers(classDescriptor: ClassDescriptor): kotlin.collections.Collection<ClassDescriptor> {
            return emptyList()
        }

        override fun getSyntheticNestedNames(classDescriptor: ClassDescriptor): kotlin.collections.Collection<DeclarationName> {
            return emptyList()
        }
    }

    /**
     * Unlike the other methods, this one looks members up by name as well as by class descriptor.
     */
    fun getSyntheticFunctions(name: DeclarationName, classDescriptor: ClassDescriptor): kotlin.collections.Collection<x0_2>

    fun getSyntheticConstructors(classDescriptor: ClassDescriptor): kotlin.collections.Collection<*>

    fun getSyntheticNestedClassifiers(classDescriptor: ClassDescriptor): kotlin.collections.Collection<ClassDescriptor>

    fun getSyntheticNestedNames(classDescriptor: ClassDescriptor): kotlin.collections.Collection<DeclarationName>
}
