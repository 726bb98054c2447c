package app.sources;

/**
 * Marker interface at the root of the source interfaces; it declares nothing.
 */
public interface BaseSource {
}
