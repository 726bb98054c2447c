package app.oblavia;

import com.jaldavex.oblavia.ui.OblaViaActivity;

public interface OblaViaInjector {

    /**
     * The parameter is the concrete activity type, so only OblaViaActivity or its subclasses
     * are accepted.
     */
    void inject(OblaViaActivity target);
}
