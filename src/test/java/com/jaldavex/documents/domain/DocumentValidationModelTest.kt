/*
 * Drives a document model through a one-sided and a two-sided upload, checking when it reports
 * complete and which front and identity number it keeps. It also checks that a parcel round trip
 * gives back an equal model.
 */
package com.jaldavex.documents.domain

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A document to upload: front then back, complete by its number of sides, kept across screens. */
@RunWith(RobolectricTestRunner::class)
class DocumentValidationModelTest {
    @Test
    fun fillsFrontThenBackAndSurvivesAParcel() {
        val oneSide = DocumentValidationModel()
        assertFalse(oneSide.isComplete())
        oneSide.addFile("/front.jpg")
        assertTrue(oneSide.isComplete())

        val twoSides = DocumentValidationModel(hasTwoSides = true)
        twoSides.addFile("/front.jpg", "ID-1")
        assertFalse(twoSides.isComplete())
        twoSides.addFile("/back.jpg", "ID-2")
        assertTrue(twoSides.isComplete())
        assertEquals("/front.jpg", twoSides.documentFront)
        // The identity number given with the back replaces the one given with the front, while the
        // front path stays as it was.
        assertEquals("ID-2", twoSides.identityNumber)

        val parcel = Parcel.obtain()
        twoSides.writeToParcel(parcel, 0)
        // Rewinds the parcel so the creator reads from the start of what was written.
        parcel.setDataPosition(0)
        assertEquals(twoSides, DocumentValidationModel.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
