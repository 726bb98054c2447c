package app.immutable;

import java.util.Map;

/**
 * Declares no members of its own, so Map's mutating methods remain part of this type.
 */
public interface ImmutableMap extends Map, x90.a_2 {
}
