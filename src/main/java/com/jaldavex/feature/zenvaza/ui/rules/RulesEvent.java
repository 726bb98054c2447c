/*
 * Lists the rules UI's two events, Confirm and Close, each one shared instance compared by
 * identity.
 */
package com.jaldavex.feature.zenvaza.ui.rules;

public sealed interface RulesEvent {

    public static final class Confirm implements RulesEvent {

        public static final Confirm INSTANCE = new Confirm();

        private Confirm() {}
    }

    public static final class Close implements RulesEvent {

        public static final Close INSTANCE = new Close();

        private Close() {}
    }
}
