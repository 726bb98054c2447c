package app.functional;

import io.reactivex.x_2;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface SingleProvider {
    x_2 invoke();
}
