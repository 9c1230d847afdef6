package pro.sms72.handmade.dataClass

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, not from the Kotlin property names.
 */
data class CatalogDataItem(
    @SerializedName("ID")
    val iD: Int,
    @SerializedName("IMAGE")
    val iMAGE: String,
    @SerializedName("NAME_RU")
    val nAMERU: String,
    @SerializedName("NAME_EN")
    val nAMEEN: String,
)
