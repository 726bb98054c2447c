/*
 * Declares nothing; ShareButtonViewState passes it wherever a type parameter is expected.
 */
package app.types;

public interface PromoCodeStateConverter {
}
