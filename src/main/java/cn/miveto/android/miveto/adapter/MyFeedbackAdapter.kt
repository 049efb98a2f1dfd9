/*
 * Fills each item_my_feedback row from a MyFeedbackModel. It shows the person's name, the feedback
 * text, the admin reply and a trimmed date. It also turns the numeric feedbackType and status
 * codes into labels, and gives the status its own text color. The reply block is hidden when there
 * is no reply.
 */
package cn.miveto.android.miveto.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.model.MyFeedbackModel
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MyFeedbackAdapter(items: List<MyFeedbackModel>) :
    BaseQuickAdapter<MyFeedbackModel, QuickViewHolder>(items) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyFeedbackModel?) {
        val tvPersonName = holder.getView<TextView>(R.id.tv_person_name)
        tvPersonName.text = item?.personName
        val tvError = holder.getView<TextView>(R.id.tv_error_content)
        tvError.text = item?.feedbackContent
        val tvReply = holder.getView<TextView>(R.id.tv_reply_content)
        tvReply.text = item?.adminReply
        // A value of exactly ten characters is blanked too, not just a null or empty one.
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        // only the date part of values longer than ten characters is shown
        tvDate.text = if (item?.createdAt.isNullOrEmpty() || item?.createdAt.toString().length <= 10) "" else item?.createdAt?.substring(0, 10)

        val llReply = holder.getView<View>(R.id.ll_reply)
        // INVISIBLE hides the reply block but keeps its space in the layout. An empty or null
        // adminReply takes this branch.
        llReply.visibility = if (item?.adminReply.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        val tvErrorType = holder.getView<TextView>(R.id.tv_error_type)
        // Only 0, 1 and 2 get their own labels. Any other code, or a null item, shows the fourth
        // label.
        when (item?.feedbackType) {
            0 -> tvErrorType.text = "资料错误"
            1 -> tvErrorType.text = "详情错误"
            2 -> tvErrorType.text = "关系错误"
            else -> tvErrorType.text = "其他错误"
        }
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        // Codes 0 to 2 each pick a label and a color. Any other value, for example 3 or null,
        // falls through to the last label and color.
        when (item?.status) {
            0 -> {
                tvStatus.text = "待处理"
                // Each branch sets a color, so a recycled holder never keeps the color of the row
                // it showed before.
                tvStatus.setTextColor(Color.parseColor("#8E9AAF"))
            }

            1 -> {
                tvStatus.text = "处理中"
                tvStatus.setTextColor(Color.parseColor("#FF8A3A"))
            }

            2 -> {
                tvStatus.text = "已解决"
                tvStatus.setTextColor(Color.parseColor("#14D345"))
            }

            else -> {
                tvStatus.text = "已拒绝"
                tvStatus.setTextColor(Color.parseColor("#EB3727"))
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_my_feedback, parent)
    }

}
