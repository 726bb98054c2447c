package app.types;

/**
 * Marks a list of type arguments (asArgumentList; TypeArgumentList is one).
 */
public interface BetBuilderDataSource {
}
