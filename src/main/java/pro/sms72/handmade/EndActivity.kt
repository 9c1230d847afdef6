/*
 * Shows the final screen: it loads an interstitial ad and shows it as soon as it arrives, then
 * displays the image of the DIY item whose id matches DataRepository's diyId, read from the app's
 * assets. The home button and system back both start MainActivity through one intent built in
 * onCreate. A banner ad is also loaded into the shared mAdView.
 */
package pro.sms72.handmade

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.io.IOException
import pro.sms72.handmade.dataClass.DiyData
import unnamed.DataRepository

private lateinit var homeBtn: ImageButton
private lateinit var homeIntent: Intent

private lateinit var diyData: DiyData
private lateinit var nameDiyImage: ImageView

class EndActivity : AppCompatActivity() {
    /**
     * Holds the loaded interstitial and is reset to null when loading fails.
     */
    private var mInterstitialAd: InterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_end)

        //Interstitial Ad
        //Init an ad request
        val adInterstitialRequest = AdRequest.Builder().build()
        //Load an ad in InterstitialAd
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adInterstitialRequest, object: InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                // Loading is asynchronous, so the ad can appear after the rest of onCreate has
                // already drawn the screen.
                mInterstitialAd?.show(this@EndActivity)
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
            }
        })

        //lateinit
        diyData = DiyData()
        homeBtn = findViewById(R.id.homeBtn)
        nameDiyImage = findViewById(R.id.nameDiyImage)
        homeIntent = Intent(this, MainActivity::class.java)

        //a click on the HomeButton
        homeBtn.setOnClickListener{
            startActivity(homeIntent)
        }
        //filter diyData to the one which ID == diyId
        val diyId = DataRepository.get().diyId
        val diy = DataRepository.get().diy
        if (diy != null) {
            // Keeps only the items whose id equals diyId. For example, with diyId 3 and ids 1, 3
            // and 5, only the second item is added. A null diyId adds nothing.
            for (item in diy) {
                if (diyId != null) {
                    if (item.id == diyId) {
                        diyData.add(item)
                    }
                }
            }
        }
        //activate the image (Bitmap) of "diyData.IMAGE"
        var bitmap: Bitmap? = null
        try {
            // Image names are relative to the diyImg assets folder, and only the first matched
            // item's image is used.
            val ims = applicationContext.assets.open("diyImg/" + diyData[0].image)
            bitmap = ims.use { BitmapFactory.decodeStream(it) }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // If opening the asset threw IOException, bitmap is still null and the view shows no
        // image.
        nameDiyImage.setImageBitmap(bitmap)

        //Banner Ad
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.bannerEnd)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(homeIntent)
    }
}
