/*
 * Fills each item_my_collection row from a MyCollectionModel: the person's name, the creation time
 * and an avatar. Glide circle-crops the avatar, applies the bordered circle transform and falls
 * back to the default header image. The layout mirrors the browsing history rows, but uses
 * collection view ids and an untrimmed date.
 */
package cn.miveto.android.miveto.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.utils.GlideCircleWithBorder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MyCollectionAdapter(items: List<MyCollectionModel>) :
    BaseQuickAdapter<MyCollectionModel, QuickViewHolder>(items) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyCollectionModel?) {
        val tvName = holder.getView<TextView>(R.id.tv_collection_name)
        tvName.text = item?.personName
        val tvDate = holder.getView<TextView>(R.id.tv_collection_date)
        // Shown exactly as received. Unlike the browsing history rows, nothing is cut to the first
        // ten characters.
        tvDate.text = item?.createdAt
        val imageView = holder.getView<ImageView>(R.id.iv_header_fans)
        Glide.with(context)
            .load(item?.imageUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.icon_default_header)
            .transform(GlideCircleWithBorder(3, Color.parseColor("#FF7928")))
            .error(R.mipmap.icon_default_header)
            .into(imageView)
    }

    /**
     * viewType is ignored, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_my_collection, parent)
    }

}
