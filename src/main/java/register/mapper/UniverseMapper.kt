/*
 * Maps each user Universe constant to the RegisterUniverse of the same name; RegisterMapper calls
 * it only when the response's user carries a universe.
 */
package register.mapper

import app.user.mapping.Universe
import registration.RegisterUniverse

class UniverseMapper {

    fun toRegisterUniverse(universe: Universe): RegisterUniverse = when (universe) {
        Universe.SPORTS -> RegisterUniverse.SPORTS
        Universe.CASINO -> RegisterUniverse.CASINO
        Universe.POKER -> RegisterUniverse.POKER
        Universe.TURF -> RegisterUniverse.TURF
    }
}
