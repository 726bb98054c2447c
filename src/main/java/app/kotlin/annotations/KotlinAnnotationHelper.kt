package app.kotlin.annotations

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.y0_2
import kotlin.reflect.jvm.internal.impl.load.java.a0_2
import kotlin.reflect.jvm.internal.impl.load.java.b0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.t_2
import ua0.b_2

object KotlinAnnotationHelper {
    /**
     * Built once when the object is first used; a duplicate id collapses in the set.
     */
    val ignoredClassIds: Set<b_2> =
        listOf(
            b0_2.a,
            b0_2.l,
            b0_2.m,
            b0_2.d,
            b0_2.f,
            b0_2.i,
        ).mapTo(mutableSetOf(), b_2::m)
    val specialClassId: b_2 = b_2.m(b0_2.j)

    // Visits the class annotations and reports whether the marker annotation is among them.
    fun hasSpecialAnnotation(klass: t_2): Boolean {
        // The finder writes the result through this holder from inside its callback.
        val found = Ref.BooleanRef()
        klass.h(AnnotationFinder(found), null)
        return found.element
    }

    private class AnnotationFinder(private val found: Ref.BooleanRef) : t_2.c_2 {
        override fun a() {}
        override fun b(classId: b_2, source: y0_2): t_2.a_2? {
            // Only a match sets the flag, and later annotations never clear it, so one match
            // anywhere makes the result true.
            if (classId == a0_2.a.a()) found.element = true
            return null
        }
    }

}
