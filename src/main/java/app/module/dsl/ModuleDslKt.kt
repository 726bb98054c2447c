/*
 * Creates a Koin Module, runs the declaration lambda with it as receiver, and returns it.
 */
package app.module.dsl

import org.koin.core.module.Module

fun createModule(
    isClosedWithoutBinding: Boolean = false,
    moduleDeclaration: Module.() -> Unit
): Module {
    val module = Module(isClosedWithoutBinding)
    module.moduleDeclaration()
    return module
}
