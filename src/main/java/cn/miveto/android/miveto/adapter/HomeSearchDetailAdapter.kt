/*
 * Shows biography entries as titled paragraphs in item_home_search_detail rows. onBindViewHolder
 * sets each entry's title and its indented content, and onCreateViewHolder inflates one layout for
 * every view type.
 */
package cn.miveto.android.miveto.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.model.HomeSearchDetailModel
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HomeSearchDetailAdapter(items: MutableList<HomeSearchDetailModel.BiographyModel>) :
    BaseQuickAdapter<HomeSearchDetailModel.BiographyModel, QuickViewHolder>(items) {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: HomeSearchDetailModel.BiographyModel?
    ) {
        val title = holder.getView<TextView>(R.id.tv_worksContributions_title)
        title.text = item?.title
        val content = holder.getView<TextView>(R.id.tv_worksContributions)
        // Two full-width spaces are put in front of the content to indent the paragraph's first
        // line.
        content.text = "　　${item?.content}"
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_home_search_detail, parent)
    }

}
