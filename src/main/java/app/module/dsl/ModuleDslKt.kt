package app.module.dsl

import qc0.a_2

fun createModule(
    isClosedWithoutBinding: Boolean = false,
    moduleDeclaration: a_2.() -> Unit
): a_2 {
    val module = a_2(isClosedWithoutBinding)
    // The declaration block runs once, before the module is returned.
    module.moduleDeclaration()
    return module
}
