/*
 * Loads catalog.json and diy.json from the app assets, parses them with Gson into the repository's
 * catalog and diy fields, and sets the repository's language id. The start button then opens
 * CatalogActivity. GameActivity later reads the diy field with a non-null assertion, so it depends
 * on this load having run.
 */
package pro.sms72.handmade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import java.io.IOException
import pro.sms72.handmade.dataClass.CatalogData
import pro.sms72.handmade.dataClass.DiyData
import unnamed.DataRepository

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val gson = Gson()
        //CATALOG
        val jsonDataString = getJsonDataFromAsset(applicationContext, "catalog.json")
        //DIY
        val jsonDiyString = getJsonDataFromAsset(applicationContext, "diy.json")
        // If an asset could not be read, the string is null and Gson returns null for it, which
        // leaves that repository field null.
        DataRepository.get().catalog = gson.fromJson(jsonDataString, CatalogData::class.java)
        DataRepository.get().diy = gson.fromJson(jsonDiyString, DiyData::class.java)
        DataRepository.get().setLangId()
        startButton = findViewById(R.id.idStartButton)
        startButton.setOnClickListener {
            val intent = Intent(applicationContext, CatalogActivity::class.java)
            startActivity(intent)
        }
    }
    /**
     * Reads the whole asset as text, and use closes the reader even on failure. It returns null
     * instead of throwing when the asset cannot be opened or read.
     */
    private fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        val jsonString: String
            try {
                val inputStream = context.assets.open(fileName)
                jsonString = inputStream.bufferedReader().use { it.readText() }
            } catch (ioException: IOException) {
                ioException.printStackTrace()
                return null
            }
        return jsonString
    }
    override fun onBackPressed() {
        // Back closes this activity and the ones below it in the same task.
        finishAffinity()
    }
}
/**
 * This is a file-level holder for the start button, set in onCreate.
 */
private lateinit var startButton: ImageButton
