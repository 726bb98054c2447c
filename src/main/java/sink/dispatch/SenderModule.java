/*
 * Builds a new ez.d_2 on each call from the context, sender config and factory.
 */
package sink.dispatch;

import android.content.Context;

import ez.x_2;

import hz.a_2;

public abstract class SenderModule {
    static x_2 provideSender(Context provider, fz.d_2 senderConfig, ez.f_2 factory, a_2 config) {
        return new ez.d_2(provider, senderConfig, factory);
    }
}
