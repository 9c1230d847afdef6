package pro.sms72.handmade.dataClass

import com.google.gson.annotations.SerializedName

/**
 * pARRENTID links an item to a CatalogDataItem iD, and DiyAdapter filters on it.
 */
data class DiyDataItem(
    @SerializedName("ID")
    val iD: Int,
    @SerializedName("IMAGE")
    val iMAGE: String,
    @SerializedName("NAME_RU")
    val nAMERU: String,
    @SerializedName("NAME_EN")
    val nAMEEN: String,
    @SerializedName("PARRENT_ID")
    val pARRENTID: Int,
    @SerializedName("STEPS")
    val sTEPS: List<STEPS>
)
