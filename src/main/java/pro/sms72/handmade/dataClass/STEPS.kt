/*
 * Holds one step of a DIY item, which is its image name.
 */
package pro.sms72.handmade.dataClass

import com.google.gson.annotations.SerializedName

data class STEPS(
    @SerializedName("STEP_IMAGE")
    val stepImage: String
)
