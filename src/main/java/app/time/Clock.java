/*
 * Singleton whose nanoTime returns System.nanoTime, a value meaningful only as a difference
 * between readings.
 */
package app.time;

public final class Clock {
   public static final Clock instance;

   static {
      instance = new Clock();
   }

   private Clock() {
   }

   public final long nanoTime() {
      return System.nanoTime();
   }
}
