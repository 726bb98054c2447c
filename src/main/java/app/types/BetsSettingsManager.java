package app.types;

/**
 * Marks a type argument (asArgument, getArgument; TypeArgumentList holds them).
 */
public interface BetsSettingsManager {
}
