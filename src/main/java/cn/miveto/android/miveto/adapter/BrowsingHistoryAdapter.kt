/*
 * Fills each row of item_browsing_history from a MyCollectionModel: the person's name, a trimmed
 * viewing date and an avatar. The avatar is loaded through Glide with a circle crop, a bordered
 * circle transform and a default header image. Every row uses the same layout, whatever the view
 * type.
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

class BrowsingHistoryAdapter(items: List<MyCollectionModel>) :
    BaseQuickAdapter<MyCollectionModel, QuickViewHolder>(items) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyCollectionModel?) {
        val tvName = holder.getView<TextView>(R.id.tv_browsing_name)
        tvName.text = item?.personName
        // A null item gives a null viewedAt, which counts as empty and shows nothing. A
        // 16-character value shows its first ten characters.
        val tvDate = holder.getView<TextView>(R.id.tv_browsing_date)
        // only the date part of values longer than ten characters is shown
        tvDate.text = if (item?.viewedAt.isNullOrEmpty() || item?.viewedAt.toString().length <= 10) ""
        else item?.viewedAt?.substring(0, 10)
        val imageView = holder.getView<ImageView>(R.id.iv_header_browsing)
        // The default header is shown while the image loads and again if the load fails.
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
        return QuickViewHolder(R.layout.item_browsing_history, parent)
    }

}
