/*
 * Defines the closed set of gender-screen events as four stateless singletons, each reached
 * through its INSTANCE field because the constructor is private. Equality goes by type, so any two
 * objects of the same class compare equal. Each class returns a fixed hashCode, which keeps
 * hashing consistent with that equality.
 */
package com.jaldavex.feature.register.ui.gender;

public interface GenderEvent {
  final class MaleButtonClicked implements GenderEvent {
    public static final MaleButtonClicked INSTANCE = new MaleButtonClicked();

    private MaleButtonClicked() {
    }

    @Override
    public boolean equals(Object obj) {
      // Same reference is the usual case, since INSTANCE is the only object the class hands out;
      // the instanceof check covers any other object of this type and also rejects null.
      if (this == obj) return true;
      if (!(obj instanceof MaleButtonClicked)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A constant is enough: every object equal to this one is of the same class, so they all
      // share one hash.
      return -1268567016;
    }

    @Override
    public String toString() {
      return "MaleButtonClicked";
    }
  }

  final class FemaleButtonClicked implements GenderEvent {
    public static final FemaleButtonClicked INSTANCE = new FemaleButtonClicked();

    private FemaleButtonClicked() {
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof FemaleButtonClicked)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Same reasoning as the other events: one fixed value per class agrees with type-based
      // equals.
      return -1704167111;
    }

    @Override
    public String toString() {
      return "FemaleButtonClicked";
    }
  }

  final class EasyPeasyButtonClicked implements GenderEvent {
    public static final EasyPeasyButtonClicked INSTANCE = new EasyPeasyButtonClicked();

    private EasyPeasyButtonClicked() {
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof EasyPeasyButtonClicked)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return -105626027;
    }

    @Override
    public String toString() {
      return "EasyPeasyButtonClicked";
    }
  }

  final class EasyFillButtonClicked implements GenderEvent {
    public static final EasyFillButtonClicked INSTANCE = new EasyFillButtonClicked();

    private EasyFillButtonClicked() {
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof EasyFillButtonClicked)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      return 887352448;
    }

    @Override
    public String toString() {
      return "EasyFillButtonClicked";
    }
  }
}
