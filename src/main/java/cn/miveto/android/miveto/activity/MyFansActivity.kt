/*
 * Shows the user's fans page by page, with a referrer line and a total count. initView binds the
 * RecyclerView to fansList and turns each load-more into mPage++ plus initData. initData fetches
 * that page, merges it into the list and settles the footer, rolling mPage back on failure.
 * myFansAdapter is lateinit and is used in the success callback, so initView must run before any
 * response arrives.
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
import cn.miveto.android.miveto.adapter.MyFansAdapter
import cn.miveto.android.miveto.databinding.ActivityMyFansBinding
import cn.miveto.android.miveto.model.MyFansModel
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import io.reactivex.disposables.Disposable

class MyFansActivity:BaseActivity<ActivityMyFansBinding>() {
    private var mPage = 1
    /**
     * Overwritten by every initData call, so onDestroy only disposes the latest request.
     */
    private lateinit var fansDisposable: Disposable
    private val fansList = mutableListOf<MyFansModel.FansModelList>()
    private lateinit var myFansAdapter:MyFansAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Pads the root by the system bar insets, which enableEdgeToEdge would otherwise let
        // content draw under, and passes the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView() {
        setBaseTitle("我的粉丝")
        viewBinding?.rvFans?.layoutManager = LinearLayoutManager(this)
        myFansAdapter = MyFansAdapter(fansList)
        viewBinding?.rvFans?.adapter = myFansAdapter
        viewBinding?.smartRefresh?.setEnableRefresh(false)
        viewBinding?.smartRefresh?.setOnLoadMoreListener {
            mPage++
            initData()
        }
    }

    override fun initData() {
        // The blocking dialog is for the first page only; later pages show progress in the
        // load-more footer.
        if (mPage == 1) {
            DialogUtils.showLoadingDialog(this)
        }
        fansDisposable = HomeApi.fansList(mPage.toString()).subscribe({
            DialogUtils.dismissDialog()
            // Null and empty referrers both get the placeholder text.
            if (it.data.referrer.isNullOrEmpty()){
                viewBinding?.referrer?.text="暂无推荐人"
            }else{
                viewBinding?.referrer?.text=it.data.referrer.toString()
            }
            viewBinding?.tvFansCount?.text=it.data.total.toString()
            if (mPage == 1) {
                // Page 1 replaces the list, so loading the first page again does not duplicate
                // entries.
                fansList.clear()
            }
            fansList.addAll(it.data.list)
            // A page shorter than the page size means there is nothing more to load
            if (it.data.list.size < it.data.size) {
                // For example, with a size of 20, a page of 7 items stops further loading, while a
                // page of 20 keeps it open.
                viewBinding?.smartRefresh?.finishLoadMoreWithNoMoreData()
            } else {
                viewBinding?.smartRefresh?.finishLoadMore()
            }
            myFansAdapter.notifyDataSetChanged()
        }, {
            DialogUtils.dismissDialog()
            // The footer is finished, and a failed page is asked for again by the next load-more.
            if (mPage > 1) mPage--
            viewBinding?.smartRefresh?.finishLoadMore(false)
            RetrofitUtil.checkException(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the callbacks from touching the views of a destroyed activity.
        if (!fansDisposable.isDisposed) {
            fansDisposable.dispose()
        }
    }
}
