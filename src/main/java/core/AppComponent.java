package core;

/**
 * Injector entry point that the root component implements; no caller injects through it yet.
 */
public interface AppComponent {
}
