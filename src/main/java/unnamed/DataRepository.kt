/*
 * Holds the chosen catalog and diy entries, their ids and a language flag in one instance shared
 * across the process, and decodes images from the app's assets. Callers must call initialize with
 * a Context before get, or get throws. Values stored through the setters can be read back anywhere
 * through get.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import pro.sms72.handmade.dataClass.CatalogData
import pro.sms72.handmade.dataClass.DiyData

class DataRepository private constructor(context: Context) {
    @JvmField var catalog: CatalogData? = null
    @JvmField var diy: DiyData? = null
    var catalogId: Int? = null
    var diyId: Int? = null
    var langId: Int? = null
        private set

    fun setCatalog(catalogData: CatalogData) {
        this.catalog = catalogData
    }

    fun getCatalog(): CatalogData? = catalog

    fun setDiy(diy: DiyData) {
        this.diy = diy
    }

    fun getDiy(): DiyData? = diy

    fun setCatalogId(id: Int) {
        this.catalogId = id
    }

    fun setDiyId(id: Int) {
        this.diyId = id
    }

    /** 1 for Russian, 0 for any other language */
    fun setLangId() {
        val lang = Locale.getDefault()
        // Only a default locale whose language code is "ru" gives 1; for example, "en" or "de"
        // gives 0.
        if (lang.language == "ru") this.langId = 1
        else this.langId = 0
    }

    /** load image from assets */
    fun getDiyBitmapFromFile(fName: String, ctx: Context): Bitmap? {
        var bitmap: Bitmap? = null

        try {
            val inpStream: InputStream = ctx.assets.open("diyImg/$fName")
            // use closes the stream after decoding, and decodeStream returns null when the bytes
            // are not a decodable image.
            bitmap = inpStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bitmap
    }

    /** load image from assets */
    fun getCatalogBitmapFromFile(fName: String, ctx: Context): Bitmap? {
        var bitmap: Bitmap? = null

        try {
            val inpStream: InputStream = ctx.assets.open("catalogImg/$fName")
            bitmap = inpStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bitmap
    }

    companion object {
        private var instance: DataRepository? = null

        fun initialize(context: Context) {
            // Only the first call creates the instance; later calls keep it.
            if (instance == null) instance = DataRepository(context)
        }

        fun get(): DataRepository =
            instance ?: throw IllegalStateException("DataRepository must be initialized")
    }
}
