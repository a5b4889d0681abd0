/*
 * Holds a package-config answer: resource folders with their package lists, demo versions, and
 * PkgsBean, a parcelable package entry.
 */
package com.didichuxing.pkg.download.pojo

import android.os.Parcel
import android.os.Parcelable

/** A package-config answer: the resource folders to update and the demo versions. */
class UpdateBean {
    /**
     * Stays null when the answer has no such list.
     */
    val resources: MutableList<ManifestBean>? = null
    val demos: MutableList<Demo>? = null

    class Demo {
        var version: String? = null
    }

    /** One downloadable package. */
    class PkgsBean() : Parcelable {
        var name: String = ""
        var type: String = ""
        var key: String = ""
        var version: String? = null
        var pkgSize: Long = 0
        var downloadUrl: String? = null
        var isNeedDownload: Boolean = false

        /**
         * Reads the fields in the same order writeToParcel writes them, so a change to one must be
         * mirrored in the other. Null strings become empty for name, type and key.
         */
        constructor(parcel: Parcel) : this() {
            name = parcel.readString() ?: ""
            type = parcel.readString() ?: ""
            key = parcel.readString() ?: ""
            version = parcel.readString()
            pkgSize = parcel.readLong()
            downloadUrl = parcel.readString()
            // The boolean travels as an int: 1 means true, and any other value means false.
            isNeedDownload = parcel.readInt() == 1
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(type)
            parcel.writeString(key)
            parcel.writeString(version)
            parcel.writeLong(pkgSize)
            parcel.writeString(downloadUrl)
            parcel.writeInt(if (isNeedDownload) 1 else 0)
        }

        override fun describeContents(): Int = 0

        /**
         * Leaves out the size, URL and download flag.
         */
        override fun toString(): String = "PkgsBean(name=$name, type=$type, key=$key, version=$version)"

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up
             * by that name.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<PkgsBean> {
                override fun createFromParcel(parcel: Parcel) = PkgsBean(parcel)
                override fun newArray(size: Int) = arrayOfNulls<PkgsBean>(size)
            }
        }
    }
}
