package injection;

/**
 * The component's injection entry point that the application hands out through
 * InjectionProvider. No caller injects through it yet, so it declares no methods.
 */
public interface InjectionInjector {
}
