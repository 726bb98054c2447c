package app.factories;

import n80.c_2;

public final class ComponentFactory implements c_2 {
    public static final ComponentFactory instance = new ComponentFactory();

    private ComponentFactory() {
    }

    public static final ComponentFactory getInstance() {
        return instance;
    }

    public static final OtaStringMapper createComponent() {
        return new OtaStringMapper();
    }

    /**
     * Returns a new OtaStringMapper on every call, even though the factory itself is a singleton.
     */
    @Override
    public OtaStringMapper get() {
        return createComponent();
    }
}
