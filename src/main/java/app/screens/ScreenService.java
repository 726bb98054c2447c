package app.screens;

/**
 * The service that ScreenProvider builds anew on each get(); its callers use no member of it.
 */
public final class ScreenService {
}
