package injection;

/**
 * The component's injection entry point that the application hands out through
 * InjectionProvider; its entry points are Injector's (the documents and withdraw screens) and
 * those of the picture flow's camera, capture and preview screens.
 */
public interface InjectionInjector extends Injector, ComponentAccessor, resources.HasActivitySharedComponent,
        resources.ComponentAccessor, resources.HandledComponent {
}
