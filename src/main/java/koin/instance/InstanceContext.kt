/*
 * Bundles the Koin instance, a scope and optional parameters for instance factories.
 */
package koin.instance

import org.koin.core.Koin
import org.koin.core.scope.Scope
import parameters.ParametersHolder

class InstanceContext(
    val koin: Koin,
    val scope: Scope,
    val parameters: ParametersHolder? = null)
