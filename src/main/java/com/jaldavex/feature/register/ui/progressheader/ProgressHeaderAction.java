/*
 * Four stateless progress header actions, one per step, each a singleton kept behind a private
 * constructor and its INSTANCE field.
 */
package com.jaldavex.feature.register.ui.progressheader;

public interface ProgressHeaderAction {
  /**
   * With no equals or hashCode override, comparison is by identity, which works because each class
   * hands out only its INSTANCE.
   */
  final class ProgressStepOne implements ProgressHeaderAction {
    public static final ProgressStepOne INSTANCE = new ProgressStepOne();

    private ProgressStepOne() {
    }
  }

  final class ProgressStepTwo implements ProgressHeaderAction {
    public static final ProgressStepTwo INSTANCE = new ProgressStepTwo();

    private ProgressStepTwo() {
    }
  }

  final class ProgressStepThree implements ProgressHeaderAction {
    public static final ProgressStepThree INSTANCE = new ProgressStepThree();

    private ProgressStepThree() {
    }
  }

  final class ProgressStepFour implements ProgressHeaderAction {
    public static final ProgressStepFour INSTANCE = new ProgressStepFour();

    private ProgressStepFour() {
    }
  }
}
