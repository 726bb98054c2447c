/*
 * Stateless GraphSearch neighbor provider; each node is cast to h1_2 and its neighbors come from
 * Successors.ofClassifier, so other node types throw ClassCastException.
 */
package app.graph;

import app.traversal.GraphSearch;
import kotlin.reflect.jvm.internal.impl.descriptors.h1_2;

class ClassifierSuccessors implements GraphSearch.NeighborProvider {
   public static final ClassifierSuccessors instance;

   static {
      instance = new ClassifierSuccessors();
   }

   public ClassifierSuccessors() {
   }

   @Override
   public Iterable neighbors(Object node) {
      return Successors.ofClassifier((h1_2) node);
   }
}
