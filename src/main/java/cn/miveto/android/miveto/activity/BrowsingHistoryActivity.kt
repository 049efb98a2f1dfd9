/*
 * Shows the user's browsing history as a list that grows page by page, with a right-hand "清空"
 * action that clears it. initData requests page mPage through HomeApi.viewHistory and appends the
 * rows to historyList. That same list is held by the adapter, so notifyDataSetChanged redraws it.
 * Pull-to-refresh is off; each load-more increments mPage and calls initData again. Tapping a row
 * opens BasicInformationActivity with that row's person.
 */
package cn.miveto.android.miveto.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.adapter.BrowsingHistoryAdapter
import cn.miveto.android.miveto.adapter.MyCollectionModel
import cn.miveto.android.miveto.databinding.ActivityBrowsingHistoryBinding
import cn.miveto.android.miveto.model.HomePersonsModel
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import io.reactivex.disposables.Disposable

/**
 * 功能描述：浏览记录
 */
class BrowsingHistoryActivity : BaseActivity<ActivityBrowsingHistoryBinding>() {
    /**
     * Each initData call replaces this, so it holds only the latest page request.
     */
    private lateinit var historyDisposable: Disposable
    private lateinit var browsingHistoryAdapter: BrowsingHistoryAdapter
    private var clearDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Pages start at 1 and are sent to the server as a string.
     */
    private var mPage: Int = 1
    /**
     * The adapter holds this instance, so rows are added or cleared here and then redrawn with
     * notifyDataSetChanged.
     */
    private val historyList: MutableList<MyCollectionModel> = java.util.ArrayList()
    private lateinit var personsModel: HomePersonsModel
    override fun initView() {
        setBaseTitle("浏览记录")
        setRightText("清空")
        viewBinding?.rvCollection?.layoutManager = LinearLayoutManager(this)
        browsingHistoryAdapter = BrowsingHistoryAdapter(historyList)
        viewBinding?.rvCollection?.adapter = browsingHistoryAdapter
        viewBinding?.smartRefresh?.setEnableRefresh(false)
        viewBinding?.smartRefresh?.setOnLoadMoreListener {
            // The page is advanced before the request; the error branch steps it back.
            mPage++
            initData()
        }
        browsingHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            personsModel = HomePersonsModel()
            personsModel.personId = historyList[position].personId
            personsModel.imageUrl = historyList[position].imageUrl
            personsModel.name = historyList[position].personName
            // The extras passed are the tapped row's "personName" and "personId".
            startActivity(
                Intent(this, BasicInformationActivity::class.java)
                    .putExtra("personName", historyList[position].personName).putExtra("personId", historyList[position].personId)
            )
        }
    }

    override fun initData() {
        historyDisposable = HomeApi.viewHistory(mPage.toString()).subscribe({
            DialogUtils.dismissDialog()
            historyList.addAll(it.data)
            // A page with fewer than 20 rows is taken as the last one. For example, 7 rows on page
            // 3 stop load-more. A full page of 20 keeps the footer active, and the next page, if
            // empty, ends it.
            if (it.data.size < 20) {
                viewBinding?.smartRefresh?.finishLoadMoreWithNoMoreData()
            } else {
                viewBinding?.smartRefresh?.finishLoadMore()
            }
            // The empty view depends on all rows loaded so far, not only on this page.
            if (historyList.size == 0) {
                viewBinding?.layoutEmpty?.llContainer?.visibility = View.VISIBLE
            } else {
                viewBinding?.layoutEmpty?.llContainer?.visibility = View.GONE
            }
            browsingHistoryAdapter.notifyDataSetChanged()
        }, {
            // For example, if page 3 fails, mPage drops back to 2, so the next load-more requests
            // 3 again. Page 1 is never decremented.
            DialogUtils.dismissDialog()
            // The footer is finished, and a failed page is asked for again by the next load-more.
            if (mPage > 1) mPage--
            viewBinding?.smartRefresh?.finishLoadMore(false)
            RetrofitUtil.checkException(it)
        })
    }

    override fun onRightClick() {
        super.onRightClick()
        // The loading dialog appears only when rows are shown, but the clear request is sent
        // either way.
        if (historyList.size > 0) {
            DialogUtils.showLoadingDialog(this)
        }
        clearDisposable = HomeApi.historyClear().subscribe({
            DialogUtils.dismissDialog()
            // On success the local list is emptied, load-more is closed and the empty view is
            // shown; mPage keeps its value.
            historyList.clear()
            viewBinding?.smartRefresh?.finishLoadMoreWithNoMoreData()
            viewBinding?.layoutEmpty?.llContainer?.visibility = View.VISIBLE
            browsingHistoryAdapter.notifyDataSetChanged()
        }, {
            DialogUtils.dismissDialog()
            RetrofitUtil.checkException(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!historyDisposable.isDisposed) {
            historyDisposable.dispose()
        }
        // This is null until "清空" has been tapped.
        clearDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
