/*
 * Shows one DIY project step by step. onCreate collects the entries in the repository's diy list
 * whose id matches the repository's diyId, sets the title by language, wires the buttons and calls
 * playGame. playGame alone renders the current step, and it runs again after each back or next
 * click changes stepNow. Moving past the last step opens EndActivity. The view references live in
 * file-level properties that onCreate fills.
 */
package pro.sms72.handmade

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import java.io.IOException
import java.io.InputStream
import pro.sms72.handmade.dataClass.DiyData
import unnamed.DataRepository

class GameActivity : AppCompatActivity() {
    /**
     * This is read when the activity object is built, before onCreate, so the repository must
     * already hold the chosen id.
     */
    private val diyId = DataRepository.get().diyId
    private var stepNow = 0
    /**
     * This holds the step count of the first matching entry. It is set in onCreate before
     * playGame, which unwraps it.
     */
    private var countSteps: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        stepsData = DiyData()
        diyData = DataRepository.get().diy!!
        for(diy in diyData){
            if (diy.id == diyId){
                stepsData.add(diy)
            } }
        // Only the first matching entry's steps are used. If no entry matches, stepsData[0]
        // throws.
        countSteps = stepsData[0].steps.size
        backBtn = findViewById(R.id.backBtn)
        nextBtn = findViewById(R.id.nextBtn)
        nameImage = findViewById(R.id.nameImage)
        backBtn.setOnClickListener { clickBackBtn() }
        nextBtn.setOnClickListener { clickNextBtn() }
        txtGame = findViewById(R.id.txtGameActivity)
        backBtnTop = findViewById(R.id.topgBackBtn)
        shareBtnTop = findViewById(R.id.topShareBtn)
        backBtnTop.setOnClickListener {
            val intent = Intent(this,MainActivity::class.java)
            startActivity(intent)
        }
        shareBtnTop.setOnClickListener {
            val url = "http://play.google.com/store/apps/details?id=pro.sms72.handmade"
            val shareIntent = ShareCompat.IntentBuilder
                .from(this)
                .setType("text/plain")
                .setChooserTitle("Check out the App at: ")
                .setText(url)
                .intent
            startActivity(shareIntent)
        }
        //Языковое условие
        val lang = DataRepository.get().langId
        // langId 1 selects nameRu. Any other value falls back to nameEn.
        if (lang == 1) {
            txtGame.text = stepsData[0].nameRu }
        else {
            txtGame.text = stepsData[0].nameEn }
        playGame()
        // Ads
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.bannerGame)
        var adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    @SuppressLint("SetTextI18n")
    fun playGame(){
        // Back is disabled on the first step, so stepNow cannot drop below 0.
        backBtn.isEnabled = stepNow != 0
        // Valid steps run from 0 to countSteps minus 1. With 3 steps, pressing Next at step 2
        // makes stepNow 3, so EndActivity opens instead of an image.
        if(stepNow < countSteps!!) {
            var imgTitle: Bitmap? = null
            try {
                val ims: InputStream = applicationContext.assets.open("diyImg/"+stepsData[0].steps[stepNow].stepImage)
                imgTitle = ims.use { BitmapFactory.decodeStream(it) }
            }catch (ex: IOException) {
                ex.printStackTrace() }
            nameImage.setImageBitmap(imgTitle)
        } else{
            val intent = Intent(this,EndActivity::class.java)
            startActivity(intent)
        }
    }
    private fun clickBackBtn(){
        stepNow-- ; playGame()
    }
    private fun clickNextBtn(){
        stepNow++ ; playGame()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, this also starts MainActivity as a new activity.
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }
}

/**
 * These are top-level private properties, so there is one copy for the file rather than one per
 * activity instance, and each onCreate reassigns them.
 */
private lateinit var stepsData: DiyData
private lateinit var diyData: DiyData
private lateinit var nameImage: ImageView
private lateinit var backBtn: ImageButton
private lateinit var nextBtn: ImageButton
private lateinit var txtGame: TextView
private lateinit var backBtnTop: ImageButton
private lateinit var shareBtnTop: ImageButton
