/*
 * Maps a menu response from Gson: an optional Response object plus two optional lists of menu
 * entries, where each entry may hold its own list of child entries. Both classes move through a
 * Parcel by hand, so each createFromParcel must read values in exactly the order its writeToParcel
 * wrote them. The outer class hands each list entry to MenuItem's methods, which call themselves
 * for child lists, so a whole tree is flattened depth-first into one parcel and rebuilt the same
 * way.
 */
package com.belrarix.mrep.deserialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MenuItemsResponse(
    @SerializedName("Response") val response: Response? = null,
    @SerializedName("Data") val data: List<MenuItem>? = null,
    @SerializedName("DashboardData") val dashboardData: List<MenuItem>? = null
) : Parcelable {
    /**
     * One menu node, whose menu field recursively holds child nodes of the same type.
     */
    data class MenuItem(
        @SerializedName("MenuName") val menuName: String? = null,
        @SerializedName("ReferenceId") val referenceId: Int? = null,
        @SerializedName("Menu") val menu: List<MenuItem>? = null,
        @SerializedName("NeedToDisabled") val needToDisabled: Boolean? = null,
        @SerializedName("ParentMenuId") val parentMenuId: Int? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        // Nullable values are written with a leading 0/1 presence flag.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // menuName has no presence flag because writeString and readString carry null
            // themselves. For example, MenuItem("A", 5, null, true, null) writes "A" followed by
            // the ints 1,5, 0, 1,1, 0.
            dest.writeString(menuName)
            if (referenceId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(referenceId)
            }
            if (menu == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The size goes before the children so the reader knows how many nested items to
                // rebuild; each child writes its full record inline, children included.
                dest.writeInt(menu.size)
                for (item in menu) {
                    item.writeToParcel(dest, flags)
                }
            }
            if (needToDisabled == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The Boolean is stored as an int: 1 for true and 0 for false. It follows its own
                // presence flag, so null, false and true come out as 0, then 1,0, then 1,1.
                dest.writeInt(if (needToDisabled) 1 else 0)
            }
            if (parentMenuId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(parentMenuId)
            }
        }

        companion object CREATOR : Parcelable.Creator<MenuItem> {
            override fun createFromParcel(parcel: Parcel): MenuItem {
                val menuName = parcel.readString()
                // Each nullable field reads the flag first and only reads the value when the flag
                // is 1, which keeps the read position in step with the writer.
                val referenceId = if (parcel.readInt() == 0) null else parcel.readInt()
                val menu: ArrayList<MenuItem>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<MenuItem>(size)
                    for (i in 0 until size) {
                        // Recursing through CREATOR reads each child's whole subtree before the
                        // next sibling, matching the depth-first write order.
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // Any nonzero stored int counts as true.
                val needToDisabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val parentMenuId = if (parcel.readInt() == 0) null else parcel.readInt()
                return MenuItem(
                    menuName = menuName,
                    referenceId = referenceId,
                    menu = menu,
                    needToDisabled = needToDisabled,
                    parentMenuId = parentMenuId
                )
            }

            override fun newArray(size: Int): Array<MenuItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Response is written with writeParcelable, so it goes through its own Parcelable
        // code, and createFromParcel reads it back with readParcelable.
        dest.writeParcelable(response, flags)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Both lists use the same layout: a 0/1 presence flag, then the size, then each item's
            // MenuItem record.
            dest.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(dest, flags)
            }
        }
        if (dashboardData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dashboardData.size)
            for (item in dashboardData) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MenuItemsResponse> {
        override fun createFromParcel(parcel: Parcel): MenuItemsResponse {
            // This class's class loader is passed so readParcelable can load the Response class
            // when it rebuilds the object.
            val response: Response? = parcel.readParcelable(MenuItemsResponse::class.java.classLoader)
            val data: ArrayList<MenuItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<MenuItem>(size)
                for (i in 0 until size) {
                    list.add(MenuItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // dashboardData is read after data because that is the order writeToParcel wrote them
            // in.
            val dashboardData: ArrayList<MenuItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<MenuItem>(size)
                for (i in 0 until size) {
                    list.add(MenuItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return MenuItemsResponse(
                response = response,
                data = data,
                dashboardData = dashboardData
            )
        }

        override fun newArray(size: Int): Array<MenuItemsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
