/*
 * Adds nothing to ShareButtonViewState; implementers must supply that whole type-query contract.
 */
package app.types;

public interface FeatureFlipManager extends ShareButtonViewState {
}
