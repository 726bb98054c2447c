/*
 * Dagger factory with no dependencies: get and createOutcome each return a new ContestantMapper
 * per call, and getInstance returns the shared INSTANCE.
 */
package app.providers;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

public final class OutcomeProvider implements Factory {
   public static final OutcomeProvider INSTANCE = new OutcomeProvider();

   private OutcomeProvider() {
   }

   public static final OutcomeProvider getInstance() {
      return INSTANCE;
   }

   @NotNull
   public static final ContestantMapper createOutcome() {
      return new ContestantMapper();
   }

   @Override
   @NotNull
   public ContestantMapper get() {
      return createOutcome();
   }
}
