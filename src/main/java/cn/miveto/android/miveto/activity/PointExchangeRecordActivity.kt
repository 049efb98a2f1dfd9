/*
 * Shows the user's point exchange history as a paged list with pull-to-refresh and load-more.
 * initView sets up the RecyclerView with an adapter bound to the shared pointList, shows a loading
 * dialog and asks for page 1. The refresh listeners then move mPage and call getData again.
 * getData subscribes to HomeApi.redeemHistory for the current page, replaces the list on page 1 or
 * appends to it on later pages, toggles the empty view and redraws the adapter. The latest
 * subscription is held so onDestroy can dispose it.
 */
package cn.miveto.android.miveto.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityPointExchangeRecordBinding
import cn.miveto.android.miveto.model.PointExchangeRecordModel
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import io.reactivex.disposables.Disposable

class PointExchangeRecordActivity : BaseActivity<ActivityPointExchangeRecordBinding>() {

    /**
     * Page sent to the server; 1 means a fresh load that replaces the list, and larger values
     * append to it.
     */
    private var mPage = 1
    /**
     * This is the same list instance the adapter holds, so getData changes it in place and then
     * notifies the adapter instead of passing it a new list.
     */
    private val pointList = mutableListOf<PointExchangeRecordModel>()
    private lateinit var pointAdapter:PointExchangeRecordAdapter
    /**
     * Reassigned by every getData call; initView calls getData, so the lateinit is set before
     * onDestroy reads it.
     */
    private lateinit var pointDisposable:Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Pads the root view by the system bar insets so content stays clear of the bars under
        // edge-to-edge drawing.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView() {
        setBaseTitle("兑换记录")
        viewBinding?.rvPointExchange?.layoutManager = LinearLayoutManager(this)
        pointAdapter = PointExchangeRecordAdapter(pointList)
        viewBinding?.rvPointExchange?.adapter = pointAdapter
        // Both getData callbacks dismiss this dialog, on success and on error.
        DialogUtils.showLoadingDialog(this)
        getData()
        initRefresh()
    }

    private fun initRefresh() {
        viewBinding!!.smartRefresh.setOnRefreshListener {
            // Refresh goes back to page 1 so the success path clears the list before adding to it.
            mPage=1
            getData()
        }
        viewBinding!!.smartRefresh.setOnLoadMoreListener {
            // The page advances before the request, so the response is appended; after pages 1 and
            // 2, the next pull asks for page 3.
            mPage++
            getData()
        }
    }

    fun getData(){
        // The page number is sent as a string, so mPage 3 becomes "3".
        pointDisposable = HomeApi.redeemHistory(""+mPage).subscribe({ bean->
            DialogUtils.dismissDialog()
            if(mPage==1){
                pointList.clear()
                viewBinding?.smartRefresh?.finishRefresh()
            }else{
                viewBinding?.smartRefresh?.finishLoadMore()
            }
            pointList.addAll(bean.data)
            // Checked after adding, so the empty view shows only when the whole list has no items,
            // not just this page.
            if(pointList.size==0){
                viewBinding?.layoutEmpty?.llContainer?.visibility= View.VISIBLE
            }else{
                viewBinding?.layoutEmpty?.llContainer?.visibility= View.GONE
            }
            // A full redraw, since a page-1 result may have replaced every row.
            pointAdapter.notifyDataSetChanged()
        },{ error->
            DialogUtils.dismissDialog()
            // The indicator of this load is finished, and a failed later page is asked for again
            // by the next load-more.
            if(mPage==1){
                viewBinding?.smartRefresh?.finishRefresh(false)
            }else{
                mPage--
                viewBinding?.smartRefresh?.finishLoadMore(false)
            }
            // The exception is handed to RetrofitUtil.checkException after the refresh state has
            // been restored.
            RetrofitUtil.checkException(error)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if(!pointDisposable.isDisposed){
            pointDisposable.dispose()
        }
    }


    override fun initData() {}

   /**
    * Binds each record to the item_point_record layout, reading from the list it shares with the
    * activity.
    */
   class PointExchangeRecordAdapter(items:MutableList<PointExchangeRecordModel>):BaseQuickAdapter<PointExchangeRecordModel,QuickViewHolder>(items){

       override fun onBindViewHolder(
           holder: QuickViewHolder,
           position: Int,
           item: PointExchangeRecordModel?
       ) {
           // Builds the name, date and amount text from the record's fields, while the status text
           // is the same fixed string for every row.
           holder.setText(R.id.tv_point_name,"兑换${item?.points}积分")
               .setText(R.id.tv_point_date,item?.createdAt.toString())
               .setText(R.id.tv_point_number,"+￥${item?.amount}")
               .setText(R.id.tv_point_type,"兑换成功")
       }

       override fun onCreateViewHolder(
           context: Context,
           parent: ViewGroup,
           viewType: Int
       ): QuickViewHolder {
          return QuickViewHolder(R.layout.item_point_record,parent)
       }
   }
}
