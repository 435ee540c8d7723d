/*
 * Holds a settings reply read from JSON by Gson: a Response plus a list of Data categories, each
 * listing AppSetting key and value entries. Each level implements Parcelable by hand, so the whole
 * tree can be written to a Parcel and rebuilt. Each createFromParcel must read fields in exactly
 * the order its writeToParcel writes them. Nested lists are stored inline: a parent calls each
 * child's writeToParcel directly and reads them back through the child CREATOR in a loop. Only
 * Response goes through writeParcelable.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppSettingResponse(
    @SerializedName("Data")
    val `data`: List<Data>,
    @SerializedName("Response")
    val response: Response
) : Parcelable {
    data class Data(
        @SerializedName("AppSetting")
        val appSetting: List<AppSetting>,
        @SerializedName("Caption")
        val caption: String,
        @SerializedName("CategoryId")
        val categoryId: Int,
        @SerializedName("Description")
        val description: String,
        @SerializedName("Name")
        val name: String,
        @SerializedName("Status")
        val status: String
    ) : Parcelable {
        data class AppSetting(
            @SerializedName("AppSettingCategoryId")
            val appSettingCategoryId: Int,
            @SerializedName("Id")
            val id: String,
            @SerializedName("KeyDescription")
            val keyDescription: String,
            @SerializedName("KeyValue")
            val keyValue: String,
            @SerializedName("SettingKey")
            val settingKey: String
        ) : Parcelable {
            /**
             * Returns 0 because none of the written fields are file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * This write order must match the reads in createFromParcel below; reordering or
             * adding a field here shifts every later read.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(appSettingCategoryId);
                out.writeString(id);
                out.writeString(keyDescription);
                out.writeString(keyValue);
                out.writeString(settingKey);
            }

            companion object CREATOR : Parcelable.Creator<AppSetting> {
                /**
                 * If Gson left a String field null because the JSON lacked that key, writeString
                 * stored null and the matching !! here throws NullPointerException.
                 */
                override fun createFromParcel(parcel: Parcel): AppSetting {
                    return AppSetting(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<AppSetting?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The list is written as its size followed by each item, without null markers
            out.writeInt(appSetting.size);
            for (setting in appSetting) {
                // The child is written with no class name or null marker before it, so the reader
                // must already know the type, as Data.CREATOR does.
                setting.writeToParcel(out, flags);
            }
            out.writeString(caption);
            out.writeInt(categoryId);
            out.writeString(description);
            out.writeString(name);
            out.writeString(status);
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val count = parcel.readInt()
                // The count read first sets the capacity and the loop length; for example, a count
                // of 2 reads two AppSettings in sequence before caption and the rest of Data's own
                // fields.
                val appSettings = ArrayList<AppSetting>(count)
                for (i in 0 until count) {
                    appSettings.add(AppSetting.CREATOR.createFromParcel(parcel))
                }
                return Data(
                    appSettings,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The list is written as its size followed by each item, without null markers
        out.writeInt(data.size);
        for (item in data) {
            item.writeToParcel(out, flags);
        }
        // writeParcelable stores Response's class name before its fields, so Response needs its
        // own Parcelable CREATOR and the reader needs a class loader.
        out.writeParcelable(response, flags);
    }

    companion object CREATOR : Parcelable.Creator<AppSettingResponse> {
        override fun createFromParcel(parcel: Parcel): AppSettingResponse {
            val count = parcel.readInt()
            val items = ArrayList<Data>(count)
            for (i in 0 until count) {
                items.add(Data.CREATOR.createFromParcel(parcel))
            }
            // This class's loader is passed so the Response class named in the parcel can be
            // found; the !! throws if a null Response was written.
            val response = parcel.readParcelable<Response>(AppSettingResponse::class.java.classLoader)!!
            return AppSettingResponse(items, response)
        }

        override fun newArray(size: Int): Array<AppSettingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
