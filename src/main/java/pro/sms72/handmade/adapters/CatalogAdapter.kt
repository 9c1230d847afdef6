/*
 * Shows each catalog entry as a RecyclerView row with a name chosen by the shared language setting
 * and an image decoded from the app's assets. Tapping a row stores that entry's id as
 * DataRepository's catalogId and opens DiyActivity. The language is read on every bind, so a
 * change only shows on rows bound later.
 */
package pro.sms72.handmade.adapters

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.io.IOException

import pro.sms72.handmade.DiyActivity
import pro.sms72.handmade.R
import pro.sms72.handmade.dataClass.CatalogData

import unnamed.DataRepository

class CatalogAdapter(private val cat: CatalogData) : RecyclerView.Adapter<CatalogAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.catalog_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // langId 1 selects nameRu, and any other value selects nameEn.
        if (DataRepository.get().langId == 1) {
            holder.textC?.text = cat[position].nameRu
        } else {
            holder.textC?.text = cat[position].nameEn
        }
        // If the catalogImg asset is missing or unreadable, the IOException is only logged and
        // bitmap stays null, so the image view is cleared instead of keeping a recycled picture.
        var bitmap:Bitmap?=null
        try {
            bitmap = holder.itemView.context.assets.open("catalogImg/${cat[position].image}").use { BitmapFactory.decodeStream(it) }

        } catch (e:IOException) {
            e.printStackTrace()
        }
        holder.imgC?.setImageBitmap(bitmap)
        holder.itemView.setOnClickListener {
            // DiyAdapter's init filters on catalogId, so this value has to be set before
            // DiyActivity starts.
            DataRepository.get().catalogId = cat[position].id
            val intent = Intent(holder.itemView.context, DiyActivity::class.java)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return cat.size
    }
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var textC: TextView? = itemView.findViewById(R.id.textCatalog)
        var imgC: ImageView? = itemView.findViewById(R.id.imageCatalog)
    }
}
