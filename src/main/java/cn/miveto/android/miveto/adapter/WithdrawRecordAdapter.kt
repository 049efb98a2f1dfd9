/*
 * Binds each withdrawal record into the shared point-record row layout. Every row is labelled as a
 * balance withdrawal and shows the record's creation time and amount. The status picks the label
 * text and one colour, which is applied to both the label and the amount. Only the failure branch
 * shows the reason icon and label, and tapping the icon opens a dialog with the rejection reason.
 */
package cn.miveto.android.miveto.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView

import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.model.WithdrawRecordModel
import cn.miveto.android.miveto.utils.dialog.DialogUtils

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class WithdrawRecordAdapter(items: List<WithdrawRecordModel>) :
    BaseQuickAdapter<WithdrawRecordModel, QuickViewHolder>(items) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WithdrawRecordModel?) {
        holder.setText(R.id.tv_point_name, "余额提现")
            .setText(R.id.tv_point_date, "${item?.createdAt}")
        // A null item, or any status other than 0 or 1, falls through to the failure branch.
        if (item?.status==0) {
            holder.setText(R.id.tv_point_type, "处理中")
                .setText(R.id.tv_point_number, item?.amount)
                .setTextColor(R.id.tv_point_type, Color.parseColor("#0A84FF"))
                .setTextColor(R.id.tv_point_number, Color.parseColor("#0A84FF"))
            // Rows are recycled, so the reason views are hidden explicitly here; without this, a
            // row last bound as a failure would keep showing them.
            holder.setGone(R.id.iv_reason, true).setGone(R.id.tv_reason_label, true)
        } else if (item?.status==1)
        {
            holder.setText(R.id.tv_point_type, "提现成功")
                .setText(R.id.tv_point_number, item?.amount)
                .setTextColor(R.id.tv_point_type, Color.parseColor("#14D345"))
                .setTextColor(R.id.tv_point_number, Color.parseColor("#14D345"))
            holder.setGone(R.id.iv_reason, true).setGone(R.id.tv_reason_label, true)
        } else
        {
            holder.setText(R.id.tv_point_type, "提现失败")
                .setText(R.id.tv_point_number, item?.amount)
                .setTextColor(R.id.tv_point_type, Color.parseColor("#EB3727"))
                .setTextColor(R.id.tv_point_number, Color.parseColor("#EB3727"))
            holder.setGone(R.id.iv_reason, false).setGone(R.id.tv_reason_label, false)
            // The listener is set again on every bind, so it captures this row's item rather than
            // a recycled one.
            holder.getView<ImageView>(R.id.iv_reason).setOnClickListener {
                DialogUtils.showWithdrawErrorDialog(context, item?.rejectReason)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_point_record, parent)
    }
}
