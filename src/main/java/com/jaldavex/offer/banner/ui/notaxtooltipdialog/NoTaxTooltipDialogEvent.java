/*
 * Events from the no-tax tooltip dialog; dismissal is the only one and is held as a single shared
 * instance.
 */
package com.jaldavex.offer.banner.ui.notaxtooltipdialog;

public interface NoTaxTooltipDialogEvent {
    final class NoTaxTooltipDismissed implements NoTaxTooltipDialogEvent {
        public static final NoTaxTooltipDismissed instance = new NoTaxTooltipDismissed();

        private NoTaxTooltipDismissed() {
        }
    }
}
