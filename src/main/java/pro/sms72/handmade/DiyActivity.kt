/*
 * Lists the DIY items from DataRepository, with a share button for the store link and a banner ad.
 * Both the back button and system back lead to CatalogActivity. The repository must have been
 * initialized at app start, and the banner uses the package-wide mAdView declared in
 * CatalogActivity.kt.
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
import com.google.android.gms.ads.MobileAds
import pro.sms72.handmade.adapters.DiyAdapter
import unnamed.DataRepository

private lateinit var diy_rv: RecyclerView
private lateinit var backBtn: ImageButton
private lateinit var shareBtn: ImageButton

class DiyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diy)
        diy_rv = findViewById(R.id.diy_rv)
        diy_rv.layoutManager = LinearLayoutManager(this)
        // A null diy list leaves the adapter null, so the screen shows no rows.
        diy_rv.adapter = DataRepository.get().diy?.let { DiyAdapter(it) }
        backBtn = findViewById(R.id.diyBackBtn)
        shareBtn = findViewById(R.id.diyShareBtn)
        backBtn.setOnClickListener {
            val intent = Intent(this, CatalogActivity::class.java)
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
        // Points the shared mAdView from CatalogActivity.kt at this layout's banner before loading
        // it.
        mAdView = findViewById(R.id.bannerDiy)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After super finishes this screen, CatalogActivity is launched again explicitly.
        startActivity(Intent(this, CatalogActivity::class.java))
    }
}
