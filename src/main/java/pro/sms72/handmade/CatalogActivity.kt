/*
 * Shows the catalog from DataRepository in a vertical list, with header buttons that go back to
 * MainActivity or share a store link, and a banner ad. The repository must already be initialized
 * by DataIntentApplication before onCreate reads it. The view references are kept in file-level
 * variables.
 */
package pro.sms72.handmade

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import pro.sms72.handmade.adapters.CatalogAdapter
import unnamed.DataRepository

private lateinit var catalog_rv: RecyclerView
private lateinit var backBtn: ImageButton
private lateinit var shareBtn: ImageButton
/**
 * This variable is not private, so DiyActivity and EndActivity reuse it for their own banners, and
 * each onCreate reassigns it before loading an ad.
 */
lateinit var mAdView : AdView

class CatalogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_catalog)
        catalog_rv = findViewById(R.id.catalog_rv)
        backBtn = findViewById(R.id.catalogBackBtn)
        shareBtn = findViewById(R.id.catalogShareBtn)

        catalog_rv.layoutManager = LinearLayoutManager(this)
        // If catalog is null, let yields null and the list gets no adapter, so it shows no rows.
        catalog_rv.adapter = DataRepository.get().catalog?.let { CatalogAdapter(it) }

        backBtn.setOnClickListener { //Return to MainActivity
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        //Share Button. Share the App
        shareBtn.setOnClickListener {
            val shareIntent = ShareCompat.IntentBuilder.from(this)
                .setType("text/plain").setChooserTitle("Check out the App at: ")
                .setText("http://play.google.com/store/apps/details?id=pro.sms72.handmade")
                .intent
            startActivity(shareIntent)
        }

        //Banner Ad
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.bannerMaterial)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super finishes this screen, and MainActivity is then started explicitly rather than
        // reached through the back stack.
        startActivity(Intent(this, MainActivity::class.java))
    }
}
