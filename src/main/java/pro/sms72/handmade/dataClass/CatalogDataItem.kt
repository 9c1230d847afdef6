/*
 * Holds one catalog entry, and @SerializedName maps the upper-case JSON keys onto these
 * properties.
 */
package pro.sms72.handmade.dataClass

import com.google.gson.annotations.SerializedName

data class CatalogDataItem(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("IMAGE")
    val image: String,
    @SerializedName("NAME_RU")
    val nameRu: String,
    @SerializedName("NAME_EN")
    val nameEn: String,
)
