package com.jaldavex.galsavex.extensions;

import android.util.Pair;

import i1.n_2;

public abstract class GalsaVexExtensionsKt {
   /**
    * Builds a new Pair each call: first n_2.j(value), second n_2.k(value).
    */
   public static final Pair toPair(long value) {
      return new Pair(n_2.j(value), n_2.k(value));
   }
}
