/*
 * Detects interface members that redeclare the standard Object methods, using Kotlin reflection's
 * Java structure model. The name picks the candidate method, and the parameters are then checked,
 * so overloads such as equals(String) or toString(int) are rejected.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass as EventGroupMarketMapper
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType as BetSlipViewModel2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember as FeatureFlipManager
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod as BalanceHeaderType

private fun BalanceHeaderType.hasObjectParameter(): Boolean {
  // Gives null when there is not exactly one parameter or its type is not a classifier type, so
  // the check returns false.
  val parameterType = valueParameters.singleOrNull()?.type as? BetSlipViewModel2
  return (parameterType?.classifier as? EventGroupMarketMapper)?.fqName?.asString() ==
      "java.lang.Object"
}

private fun BalanceHeaderType.isStandardObjectMember(): Boolean =
  when (name.asString()) {
    "hashCode", "toString" -> valueParameters.isEmpty()
    "equals" -> hasObjectParameter()
    else -> false
  }

/** Whether this member redeclares equals(Object), hashCode() or toString(). */
val FeatureFlipManager.isObjectMemberOverride: Boolean
  get() = containingClass.isInterface && this is BalanceHeaderType && isStandardObjectMember()
