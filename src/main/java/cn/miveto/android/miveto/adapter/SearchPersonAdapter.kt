/*
 * Fills each item_search_person row from a HomePersonsModel. It shows the name, a label chosen
 * from the era code and a circle-cropped image loaded by Glide. No placeholder or error image is
 * set for that image.
 */
package cn.miveto.android.miveto.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.model.HomePersonsModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SearchPersonAdapter(items: List<HomePersonsModel>) :
    BaseQuickAdapter<HomePersonsModel, QuickViewHolder>(items) {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: HomePersonsModel?
    ) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.setText(item?.name)
        val tvEra = holder.getView<TextView>(R.id.tv_era)
        // era is compared as a string. Any value other than "1" or "2", including null, gets the
        // third label.
        when (item?.era) {
            "1" -> tvEra.text = "传说"
            "2" -> tvEra.text = "古代"
            else -> tvEra.text = "现代"
        }
        val imageView = holder.getView<ImageView>(R.id.iv_header)
        Glide.with(context).load(item?.imageUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }

    /**
     * viewType is ignored, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_search_person, parent)
    }

}
