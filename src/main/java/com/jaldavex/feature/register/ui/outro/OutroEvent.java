/*
 * Two singleton outro events, confirmed and dismissed, reached through INSTANCE; with no equals
 * override they compare by identity.
 */
package com.jaldavex.feature.register.ui.outro;

public interface OutroEvent {
  final class OutroConfirmed implements OutroEvent {
    public static final OutroConfirmed INSTANCE = new OutroConfirmed();

    private OutroConfirmed() {
    }
  }

  final class OutroDismissed implements OutroEvent {
    public static final OutroDismissed INSTANCE = new OutroDismissed();

    private OutroDismissed() {
    }
  }
}
