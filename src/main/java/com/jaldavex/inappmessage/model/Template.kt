package com.jaldavex.inappmessage.model

import android.os.Parcelable

/** The look of an in-app message, picked by its name; written into the message's parcel. */
interface Template : Parcelable {
    val name: String
}
