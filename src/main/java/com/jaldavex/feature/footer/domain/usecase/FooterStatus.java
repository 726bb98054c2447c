/*
 * Footer status type; its only shown state, Idle, is a single shared instance.
 */
package com.jaldavex.feature.footer.domain.usecase;

public interface FooterStatus {

    final class Idle implements FooterStatus {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }
}
