/*
 * Holds one bag sticker's data and turns it into an Android Parcel and back, so it can be passed
 * between Android components. writeToParcel and createFromParcel must read and write the fields in
 * the same order.
 */
package com.obtador.delivery.features.crossfeatures.bagstickersscanner.core.model

import android.os.Parcel
import android.os.Parcelable

data class BagSticker(
        val bagPosition: Int,
        val isChecked: Boolean,
        val taskName: String,
        val aisle: String?,
        val level: String?,
        val position: String?,
        val qrCode: String,
        val verificationCode: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bagPosition)
        // The flag is written as the int 1 or 0, and createFromParcel reads any nonzero value as
        // true.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(taskName)
        parcel.writeString(aisle)
        parcel.writeString(level)
        parcel.writeString(position)
        parcel.writeString(qrCode)
        parcel.writeString(verificationCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BagSticker> {
        /**
         * Reads the values back in the same order writeToParcel wrote them. taskName, qrCode and
         * verificationCode use !!, so a null string in those places throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): BagSticker {
            return BagSticker(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BagSticker?> {
            return arrayOfNulls(size)
        }
    }
}
