package injection;

/**
 * The component's injection entry point that the application hands out through
 * InjectionProvider; its entry points are Injector's (the documents and withdraw screens).
 */
public interface InjectionInjector extends Injector {
}
