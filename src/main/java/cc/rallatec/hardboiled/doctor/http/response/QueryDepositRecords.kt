/*
 * Models deposit records with an optional amount, a status and an optional list of entries, all
 * Parcelable. The outer writer emits amount, status and a 0/1 presence flag, then the list size
 * and each entry inline through the nested writer. Creator.createFromParcel reads that same
 * sequence and rebuilds entries through DepositRecordsInfo.CREATOR, so both sides must change
 * together.
 */
package cc.rallatec.hardboiled.doctor.http.response

import android.os.Parcel
import android.os.Parcelable

data class QueryDepositRecords(
    val amount: String?,
    val status: Int,
    val list: List<DepositRecordsInfo>?
) : Parcelable {
    data class DepositRecordsInfo(
        val status: Int, // 转账状态
        val comment: String, // 失败等状态的一些解释
        val date: Int  // 转账日期
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order status, comment, date must match the nested createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(status)
            out.writeString(comment)
            out.writeInt(date)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DepositRecordsInfo> = Creator()
        }

        class Creator : Parcelable.Creator<DepositRecordsInfo> {
            override fun createFromParcel(source: Parcel): DepositRecordsInfo {
                return DepositRecordsInfo(
                    source.readInt(),
                    source.readString() as String,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<DepositRecordsInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amount)
        out.writeInt(status)
        // The flag keeps null apart from empty: a null list writes just 0, while an empty list
        // writes 1 and then size 0.
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(list.size)
            // Entries carry no headers of their own, so the reader depends on the preceding count
            // to know where they end.
            list.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryDepositRecords> = Creator()
    }

    class Creator : Parcelable.Creator<QueryDepositRecords> {
        override fun createFromParcel(source: Parcel): QueryDepositRecords {
            val amount = source.readString()
            val status = source.readInt()
            val hasList = source.readInt()
            var list: ArrayList<DepositRecordsInfo>? = null
            // Any nonzero flag means a list follows; for example, flag 1 and size 2 read two
            // entries.
            if (hasList != 0) {
                val listSize = source.readInt()
                list = ArrayList(listSize)
                for (i in 0 until listSize) {
                    list.add(DepositRecordsInfo.CREATOR.createFromParcel(source))
                }
            }
            return QueryDepositRecords(
                amount, status, list
            )
        }

        override fun newArray(size: Int): Array<QueryDepositRecords?> {
            return arrayOfNulls(size)
        }

    }
}
