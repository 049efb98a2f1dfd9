/*
 * Fills each item_my_fans row from a FansModelList entry, showing nickname, phone and creation
 * time as received. Glide loads the avatar with a plain circle crop and no border. The default
 * header image is both the placeholder and the error image.
 */
package cn.miveto.android.miveto.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.model.MyFansModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MyFansAdapter(items: List<MyFansModel.FansModelList>) :
    BaseQuickAdapter<MyFansModel.FansModelList, QuickViewHolder>(items) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyFansModel.FansModelList?) {
        val tvName = holder.getView<TextView>(R.id.tv_fans_name)
        tvName.text = item?.nickname
        val tvPhone = holder.getView<TextView>(R.id.tv_fans_phone)
        tvPhone.text = item?.phone
        val tvDate = holder.getView<TextView>(R.id.tv_date_fans)
        tvDate.text = item?.createdAt
        val imageView = holder.getView<ImageView>(R.id.iv_header_fans)
        Glide.with(context).load(item?.avatarUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.icon_default_header)
            .error(R.mipmap.icon_default_header)
            .into(imageView)
    }

    /**
     * viewType is ignored, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_my_fans, parent)
    }

}
