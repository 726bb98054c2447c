/*
 * Outcome biases, each holding a fraction: ONLY_POSITIVE 0, FIFTY_FIFTY 0.5, ONLY_NEGATIVE 1.
 */
package app.ui.dialog;

public enum OutcomeBias {
   ONLY_POSITIVE((float)0),
   FIFTY_FIFTY(0.5F),
   ONLY_NEGATIVE((float)1);

   private final float percentValue;

   private OutcomeBias(float percentValue) {
      this.percentValue = percentValue;
   }
}
