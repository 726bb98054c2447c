package prirovex;

/**
 * Implemented by the application; getInjectorFromFragment reads the injector from it.
 */
public interface FragmentMemberInjectorProvider {
   FragmentMemberInjector getFragmentMemberInjector();
}
