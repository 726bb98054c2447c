/*
 * Declares a property descriptor subclass built from a getter method, an optional setter and an
 * overridden property.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.s0_2
import kotlin.reflect.jvm.internal.impl.descriptors.x0_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2

/**
 * Only the setter's presence reaches the superclass, as setter != null. The name comes from
 * overriddenProperty, and the other per-member arguments come from getterMethod.
 */
internal class SyntheticPropertyDescriptor(
        ownerDescriptor: e_2,
        private val getterMethod: x0_2,
        private val setter: x0_2?,
        private val overriddenProperty: s0_2
) : PropertyDescriptorImpl(
        ownerDescriptor, g_2.h0.b(), getterMethod.y(), getterMethod.i(), setter != null, overriddenProperty.name, getterMethod.g(), null, b_2.a_2.DECLARATION, false, null
)
