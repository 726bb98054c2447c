/*
 * Java Map marked for Kotlin as a read-only mapped type, with no members of its own.
 */
package app.immutable;

import java.util.Map;

public interface ImmutableMap extends Map, kotlin.jvm.internal.markers.KMappedMarker {
}
