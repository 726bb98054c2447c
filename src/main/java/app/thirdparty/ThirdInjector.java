package app.thirdparty;

/**
 * Injector entry point that the root component implements; no caller injects through it yet.
 */
public interface ThirdInjector {
}
