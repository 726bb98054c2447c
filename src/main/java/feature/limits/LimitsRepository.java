/*
 * Repository for a user's Limits that offers both RxJava and coroutine styles. updateLimits
 * returns a Completable and observeLimits an Observable, while saveLimits and fetchLimits take a
 * Continuation, as suspend functions do.
 */
package feature.limits;

import com.jaldavex.feature.limits.domain.model.Limits;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LimitsRepository {
   void clear();

   @NotNull
   Completable updateLimits(@NotNull String userId, @NotNull String context, @NotNull Limits limits);

   @NotNull
   Observable observeLimits();

   @NotNull
   Object saveLimits(@NotNull Limits limits, @NotNull Continuation continuation);

   @Nullable
   Object fetchLimits(@NotNull Continuation continuation);
}
