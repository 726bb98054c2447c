/*
 * Set that is also an ImmutableCollection, marked for Kotlin as a read-only mapped type.
 */
package app.immutable;

import java.util.Set;

public interface ImmutableSet extends Set, ImmutableCollection, kotlin.jvm.internal.markers.KMappedMarker {
}
