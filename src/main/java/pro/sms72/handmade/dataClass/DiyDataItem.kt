package pro.sms72.handmade.dataClass

import com.google.gson.annotations.SerializedName

/**
 * parentId links an item to a CatalogDataItem id, and DiyAdapter filters on it.
 */
data class DiyDataItem(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("IMAGE")
    val image: String,
    @SerializedName("NAME_RU")
    val nameRu: String,
    @SerializedName("NAME_EN")
    val nameEn: String,
    @SerializedName("PARRENT_ID")
    val parentId: Int,
    @SerializedName("STEPS")
    val steps: List<STEPS>
)
