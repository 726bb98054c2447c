/*
 * Java Collection marked for Kotlin as a read-only mapped type; the list and set interfaces extend
 * it.
 */
package app.immutable;

import java.util.Collection;

public interface ImmutableCollection extends Collection, kotlin.jvm.internal.markers.KMappedMarker {
}
