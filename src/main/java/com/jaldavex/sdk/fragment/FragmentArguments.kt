/*
 * Defines a marker interface whose implementers must all be Android Parcelable types.
 */
package com.jaldavex.sdk.fragment

import android.os.Parcelable

interface FragmentArguments : Parcelable
