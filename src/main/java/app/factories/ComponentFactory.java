/*
 * Dagger factory singleton whose get call builds a fresh OtaStringMapper each time through
 * createComponent, so no instance is cached or shared between callers.
 */
package app.factories;

import dagger.internal.Factory;

public final class ComponentFactory implements Factory {
    public static final ComponentFactory instance = new ComponentFactory();

    private ComponentFactory() {
    }

    public static final ComponentFactory getInstance() {
        return instance;
    }

    public static final OtaStringMapper createComponent() {
        return new OtaStringMapper();
    }

    @Override
    public OtaStringMapper get() {
        return createComponent();
    }
}
