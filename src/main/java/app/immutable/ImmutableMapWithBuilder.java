/*
 * Read-only map that can be extended with withAll or copied into a mutable Builder, whose build
 * returns a new map of this type.
 */
package app.immutable;

import java.util.Map;

public interface ImmutableMapWithBuilder extends ImmutableMap {
    ImmutableMapWithBuilder.Builder toBuilder();

    ImmutableMapWithBuilder withAll(Map entries);

    interface Builder extends Map, kotlin.jvm.internal.markers.KMutableMap {
        ImmutableMapWithBuilder build();
    }
}
