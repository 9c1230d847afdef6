/*
 * Lists the DIY projects of the catalog chosen in CatalogAdapter. Each row shows a name that
 * depends on the language, the number of steps and an image from the diyImg assets folder. Tapping
 * a row saves its id as DataRepository's diyId and starts GameActivity. Every position and the
 * item count are read from the filtered copy, never from the list passed in.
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

import pro.sms72.handmade.GameActivity
import pro.sms72.handmade.R
import pro.sms72.handmade.dataClass.DiyData

import unnamed.DataRepository

// Items of the currently selected catalog
private lateinit var copyDiy: DiyData


/**
 * Shows only items whose parentId equals catalogId. The filter runs once, so a later catalogId
 * change needs a new adapter.
 */
class DiyAdapter(private val diy: DiyData) : RecyclerView.Adapter<DiyAdapter.ViewHolder>() {

    /**
     * If no parentId matches catalogId, copyDiy stays empty and no rows are shown. For example,
     * with catalogId 3 only items whose parentId is 3 are kept, in their original order.
     */
    init {
        copyDiy = DiyData()
        for (item in diy){
            if (item.parentId == DataRepository.get().catalogId) {
                copyDiy.add(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.diy_layout, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // diyId is stored before startActivity, so the value is already in place when
                // GameActivity starts.
                DataRepository.get().diyId = copyDiy[position].id
                val intent = Intent(holder.itemView.context, GameActivity::class.java)
                holder.itemView.context.startActivity(intent)

            }
        })
        if (DataRepository.get().langId == 1) {
            holder.textD?.text = copyDiy[position].nameRu
        } else {
            holder.textD?.text = copyDiy[position].nameEn
        }
        // Shows the number of steps, so an item with three STEPS entries shows "3".
        holder.countD?.text = copyDiy[position].steps.size.toString()
        var bitmap: Bitmap? = null

        // A missing or unreadable image only logs the IOException, and bitmap stays null, so the
        // image view is cleared.
        try {
            bitmap = holder.itemView.context.assets.open("diyImg/${copyDiy[position].image}").use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        holder.imageD?.setImageBitmap(bitmap)

    }
    override fun getItemCount(): Int {
        return copyDiy.size
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textD: TextView? = itemView.findViewById(R.id.diy_name)
        var imageD: ImageView? = itemView.findViewById(R.id.diy_image)
        var countD: TextView? = itemView.findViewById(R.id.diy_count_steps)
    }
}
