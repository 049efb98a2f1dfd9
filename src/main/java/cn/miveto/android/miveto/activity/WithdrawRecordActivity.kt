/*
 * Shows the user's withdrawal records a page at a time, with pull-to-refresh and load-more on
 * smartRefresh. initView builds an adapter over withdrawList, and sets refresh to reset mPage to 1
 * and load-more to raise it, both then calling initData. initData asks for page mPage. On success,
 * page 1 replaces the list, later pages are appended, and the empty view is toggled.
 */
package cn.miveto.android.miveto.activity

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.adapter.WithdrawRecordAdapter
import cn.miveto.android.miveto.databinding.ActivityWithdrawRecordBinding
import cn.miveto.android.miveto.model.WithdrawRecordModel
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import io.reactivex.disposables.Disposable

class WithdrawRecordActivity : BaseActivity<ActivityWithdrawRecordBinding>() {
    /**
     * Each initData call overwrites this, so it holds only the latest request.
     */
    private var withdrawDisposable: Disposable? = null
    /**
     * The same list is handed to the adapter in initView. initData clears and fills it in place,
     * then notifies the adapter.
     */
    private  var withdrawList: MutableList<WithdrawRecordModel> = mutableListOf()
    private lateinit var withdrawAdapter: WithdrawRecordAdapter
    /**
     * Page asked for next, starting at 1. initData treats 1 as "replace the list" and any larger
     * value as "append".
     */
    private var  mPage  = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
    override fun initView() {
        setBaseTitle("提现记录")
        viewBinding?.rvWithdraw?.layoutManager = LinearLayoutManager(this)
        withdrawAdapter = WithdrawRecordAdapter(withdrawList)
        viewBinding?.rvWithdraw?.adapter = withdrawAdapter
        viewBinding!!.smartRefresh.setOnRefreshListener {
            mPage = 1
            initData()
        }
        viewBinding!!.smartRefresh.setOnLoadMoreListener {
            // For example, with pages 1 and 2 shown this makes it 3. If that request fails, the
            // error branch puts it back to 2.
            mPage++
            initData()
        }
    }
    override fun initData() {
        // A failed request keeps the list and the empty view as they were. Its indicator is
        // finished, and a failed later page is asked for again by the next load-more.
        withdrawDisposable = HomeApi.withdrawalHistory(mPage.toString())
            .subscribe({ bean ->
                if(mPage == 1){
                    withdrawList.clear()
                    viewBinding?.smartRefresh?.finishRefresh();
                }else{
                    viewBinding?.smartRefresh?.finishLoadMore()
                }
                withdrawList.addAll(bean.data)
                withdrawAdapter.notifyDataSetChanged()

                val llEmpty = viewBinding?.layoutEmpty?.llContainer
                // Checked against the whole accumulated list, so an empty later page still leaves
                // the empty view hidden.
                if(withdrawList.size>0){
                    llEmpty?.visibility = View.GONE
                }else{
                    llEmpty?.visibility = View.VISIBLE
                }
            }, { error ->
                if(mPage == 1){
                    viewBinding?.smartRefresh?.finishRefresh(false)
                }else{
                    mPage--
                    viewBinding?.smartRefresh?.finishLoadMore(false)
                }
                RetrofitUtil.checkException(error)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the subscribe callbacks from touching views once the activity is
        // destroyed.
        withdrawDisposable?.dispose()
    }
}
