/*
 * Holds a person's optional profile details and carries them across Android Parcels. writeToParcel
 * writes the fields in declaration order, and CREATOR.createFromParcel reads them back in exactly
 * that order. The two lists must change together, because adding or reordering a field on one side
 * shifts every later read. Dates travel through Java serialization, and gender is stored as its
 * enum name behind a presence flag.
 */
package com.jaldavex.feature.personalinformation.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.address.domain.model.Address
import java.util.Date
import registration.Gender

/**
 * Every field defaults to null, so PersonalInformation() is a valid empty record and callers set
 * only what they have.
 */
data class PersonalInformation(
    val address: Address? = null,
    val birthCity: String? = null,
    val birthCountry: String? = null,
    val birthCountryCode: String? = null,
    val birthdate: Date? = null,
    val creationDate: Date? = null,
    val email: String? = null,
    val firstName: String? = null,
    val gender: Gender? = null,
    val lastName: String? = null,
    val middleNames: List<String>? = null,
    val phoneNumber: String? = null,
    val tncValidationDate: Date? = null,
    val username: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(address, flags)
        dest.writeString(birthCity)
        dest.writeString(birthCountry)
        dest.writeString(birthCountryCode)
        dest.writeSerializable(birthdate)
        dest.writeSerializable(creationDate)
        dest.writeString(email)
        dest.writeString(firstName)
        // A null gender writes only 0. A set gender writes 1 and then its constant name, and the
        // reader uses that flag to decide whether a name follows.
        if (gender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(gender.name)
        }
        dest.writeString(lastName)
        // A null list reads back as null through createStringArrayList, which keeps it distinct
        // from an empty list.
        dest.writeStringList(middleNames)
        dest.writeString(phoneNumber)
        dest.writeSerializable(tncValidationDate)
        dest.writeString(username)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInformation> = object : Parcelable.Creator<PersonalInformation> {
            // Arguments are read in the same sequence writeToParcel used. Gender.valueOf throws if
            // a stored name no longer matches any constant.
            override fun createFromParcel(source: Parcel): PersonalInformation = PersonalInformation(
                source.readParcelable<Address>(PersonalInformation::class.java.classLoader),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readSerializable() as Date?,
                source.readSerializable() as Date?,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Gender.valueOf(source.readString()!!),
                source.readString(),
                source.createStringArrayList(),
                source.readString(),
                source.readSerializable() as Date?,
                source.readString()
            )

            override fun newArray(size: Int): Array<PersonalInformation?> = arrayOfNulls(size)
        }
    }
}
