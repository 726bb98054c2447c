package app.providers;

import n80.c_2;

import org.jetbrains.annotations.NotNull;

/**
 * One shared INSTANCE, but each get() builds a separate ContestantMapper.
 */
public final class OutcomeProvider implements c_2 {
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
