/*
 * Abstract base that ties java.util.Collection to Kotlin's read-only mapped marker interface.
 */
package app.collections3;

import java.util.Collection;

public abstract class BaseCollection implements Collection, kotlin.jvm.internal.markers.KMappedMarker {
}
