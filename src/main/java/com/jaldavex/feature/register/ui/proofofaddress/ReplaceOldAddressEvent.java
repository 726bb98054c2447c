/*
 * Defines the two events of the replace-old-address screen, the replace action and closing, as
 * stateless singletons reached through INSTANCE. Equality is by class, and each class returns a
 * constant hash that keeps hashing consistent with it.
 */
package com.jaldavex.feature.register.ui.proofofaddress;

public interface ReplaceOldAddressEvent {
  final class ReplaceOldAddressClicked implements ReplaceOldAddressEvent {
    public static final ReplaceOldAddressClicked INSTANCE = new ReplaceOldAddressClicked();

    private ReplaceOldAddressClicked() {
    }

    @Override
    public boolean equals(Object obj) {
      // The instanceof test also rejects null, so equals never throws for any argument.
      if (this == obj) return true;
      if (!(obj instanceof ReplaceOldAddressClicked)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return 2074582447;
    }

    @Override
    public String toString() {
      return "ReplaceOldAddressClicked";
    }
  }

  final class CloseClicked implements ReplaceOldAddressEvent {
    public static final CloseClicked INSTANCE = new CloseClicked();

    private CloseClicked() {
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof CloseClicked)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return 759525112;
    }

    @Override
    public String toString() {
      return "CloseClicked";
    }
  }
}
