/*
 * GraphSearch neighbor provider that casts each node to b_2 and asks Successors.ofCallable,
 * passing the withNested flag fixed at construction; other node types throw ClassCastException.
 */
package app.graph;

import app.traversal.GraphSearch;
import kotlin.reflect.jvm.internal.impl.descriptors.b_2;

class CallableSuccessors implements GraphSearch.NeighborProvider {
   private final boolean withNested;

   public CallableSuccessors(boolean withNested) {
      this.withNested = withNested;
   }

   @Override
   public Iterable neighbors(Object node) {
      return Successors.ofCallable(this.withNested, (b_2) node);
   }
}
