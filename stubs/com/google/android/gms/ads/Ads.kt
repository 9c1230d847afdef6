// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): only the members
// that the app calls. No ad is ever served, so a banner stays empty.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {}
    /**
     * Always measures 0 by 0, while the real AdView takes the size of its ad.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(0, 0)
}

object MobileAds {
    fun initialize(context: Context, listener: () -> Unit) = listener()
}

class LoadAdError(val message: String)
