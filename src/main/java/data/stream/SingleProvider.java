package data.stream;

import io.reactivex.x_2;

import org.jetbrains.annotations.NotNull;

public interface SingleProvider {
   /**
    * Never null; whether calls share one object is left to implementations.
    */
   @NotNull
   x_2 getSingle();
}
