package app.types;

/**
 * Root marker of the type interfaces; it declares no members.
 */
public interface KotlinTypeMarker {
}
