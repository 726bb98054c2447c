/*
 * Builds an ez.f_2 from a config by calling f_2.f on it.
 */
package sink.dispatch;

import hz.a_2;

public abstract class ConfigModule {
    static ez.f_2 createFactory(a_2 config) {
        return ez.f_2.f(config);
    }
}
