package fragment.di;

/**
 * Implemented by the application; getDigestInjector reads the injector from it.
 */
public interface FragmentInjectorProvider {
   DigestInjector getDigestInjector();
}
