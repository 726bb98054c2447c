package jalvedor;

import com.jaldavex.galsavex.feature.freebet.FreebetInfoDialogFragment;

/**
 * The jalvedor feature's injector, one of the interfaces SportComponent joins; the application
 * hands it out through JalvedorInjectorProvider.
 */
public interface JalvedorInjector {

    void inject(FreebetInfoDialogFragment target);
}
