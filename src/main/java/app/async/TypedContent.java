/*
 * Pairs an object with a string type tag.
 */
package app.async;

public class TypedContent {
    private final Object mContent;
    private final String mTypeIdentifier;

    public TypedContent(String typeIdentifier, Object content) {
        this.mContent = content;
        this.mTypeIdentifier = typeIdentifier;
    }

    /**
     * Class.cast throws ClassCastException on a mismatched type and returns null for null content.
     */
    public <T> T getContent(Class<T> clazz) {
        return clazz.cast(this.mContent);
    }

    public String getTypeIdentifier() {
        return this.mTypeIdentifier;
    }
}
