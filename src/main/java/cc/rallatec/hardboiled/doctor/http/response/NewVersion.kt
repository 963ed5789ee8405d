/*
 * Carries the details of an app update and implements Parcelable by hand, so it can pass through
 * an Android Parcel. writeToParcel and Creator.createFromParcel must use the same field order:
 * string, int, string, int.
 */
package cc.rallatec.hardboiled.doctor.http.response

import android.os.Parcel
import android.os.Parcelable

data class NewVersion(
    val content: String,  // 版本内容
    val force: Int,       // 是否强制更新
    val url: String,      // APP 下载地址
    val version: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        out.writeInt(force)
        out.writeString(url)
        out.writeInt(version)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewVersion> = Creator()
    }

    class Creator : Parcelable.Creator<NewVersion> {
        /**
         * Reads the fields in the order writeToParcel wrote them; each cast throws if a null
         * string comes back.
         */
        override fun createFromParcel(source: Parcel): NewVersion {
            return NewVersion(
                source.readString() as String,
                source.readInt(),
                source.readString() as String,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<NewVersion?> {
            return arrayOfNulls(size)
        }

    }
}
