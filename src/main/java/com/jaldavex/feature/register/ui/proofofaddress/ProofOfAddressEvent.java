/*
 * Defines the proof-of-address screen events as four stateless singletons: skip, next, mailbox and
 * send. Each is reached through INSTANCE because its constructor is private. Equality goes by
 * class, so every object of one class compares equal to every other of that class, and each class
 * returns its own fixed hash so that equal objects hash alike.
 */
package com.jaldavex.feature.register.ui.proofofaddress;

public interface ProofOfAddressEvent {
  final class SkipButtonClicked implements ProofOfAddressEvent {
    public static final SkipButtonClicked INSTANCE = new SkipButtonClicked();

    private SkipButtonClicked() {
    }

    @Override
    public boolean equals(Object obj) {
      // The reference check catches the normal case of comparing INSTANCE with itself; the
      // instanceof test then accepts any object of this class and turns away null and other event
      // types.
      if (this == obj) return true;
      if (!(obj instanceof SkipButtonClicked)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A fixed value per class is consistent with equals, since equality here depends only on the
      // class.
      return 939471526;
    }

    @Override
    public String toString() {
      return "SkipButtonClicked";
    }
  }

  final class NextButtonClicked implements ProofOfAddressEvent {
    public static final NextButtonClicked INSTANCE = new NextButtonClicked();

    private NextButtonClicked() {
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof NextButtonClicked)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return 647301554;
    }

    @Override
    public String toString() {
      return "NextButtonClicked";
    }
  }

  final class MailboxClicked implements ProofOfAddressEvent {
    public static final MailboxClicked INSTANCE = new MailboxClicked();

    private MailboxClicked() {
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof MailboxClicked)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return -2000498301;
    }

    @Override
    public String toString() {
      return "MailboxClicked";
    }
  }

  final class SendPoaClicked implements ProofOfAddressEvent {
    public static final SendPoaClicked INSTANCE = new SendPoaClicked();

    private SendPoaClicked() {
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof SendPoaClicked)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return -1964028451;
    }

    @Override
    public String toString() {
      return "SendPoaClicked";
    }
  }
}
