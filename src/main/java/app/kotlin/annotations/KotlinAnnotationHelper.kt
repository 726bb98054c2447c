/*
 * Inspects the annotations of compiled JVM classes through Kotlin reflection internals.
 * hasSpecialAnnotation passes an AnnotationFinder visitor to the class's annotation loader. The
 * visitor sets a shared boolean ref when it meets the repeatable-annotation container
 * meta-annotation. The two class-id fields hold the metadata, nullability and standard
 * meta-annotations, and the Repeatable annotation.
 */
package app.kotlin.annotations

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as y0_2
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi as a0_2
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames as b0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass as t_2
import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2

object KotlinAnnotationHelper {
    /**
     * Each annotation name is wrapped as a top-level ClassId so that it can be compared with the
     * class ids that visitors receive.
     */
    val ignoredClassIds: Set<b_2> =
        listOf(
            b0_2.METADATA_FQ_NAME,
            b0_2.JETBRAINS_NOT_NULL_ANNOTATION,
            b0_2.JETBRAINS_NULLABLE_ANNOTATION,
            b0_2.TARGET_ANNOTATION,
            b0_2.RETENTION_ANNOTATION,
            b0_2.DOCUMENTED_ANNOTATION,
        ).mapTo(mutableSetOf(), b_2::topLevel)
    val specialClassId: b_2 = b_2.topLevel(b0_2.REPEATABLE_ANNOTATION)

    // Visits the class annotations and reports whether the marker annotation is among them.
    fun hasSpecialAnnotation(klass: t_2): Boolean {
        // A BooleanRef lets the visitor write a result that this method reads once loading
        // returns.
        val found = Ref.BooleanRef()
        klass.loadClassAnnotations(AnnotationFinder(found), null)
        return found.element
    }

    private class AnnotationFinder(private val found: Ref.BooleanRef) : t_2.AnnotationVisitor {
        override fun visitEnd() {}
        override fun visitAnnotation(classId: b_2, source: y0_2): t_2.AnnotationArgumentVisitor? {
            if (classId == a0_2.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) found.element = true
            // Returning null skips the annotation's arguments, because only its class id is
            // checked.
            return null
        }
    }

}
