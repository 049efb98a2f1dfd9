/*
 * Shows the user's feedback entries page by page, with later pages reached only through the
 * footer's load-more. Each load-more increments mPage and calls initData. initData appends the
 * returned page to feedbackList, settles the footer, toggles the empty layout and notifies the
 * adapter. A failed request rolls mPage back, and the list is only ever appended to.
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
import cn.miveto.android.miveto.adapter.MyFeedbackAdapter
import cn.miveto.android.miveto.databinding.ActivityMyFeedbackBinding
import cn.miveto.android.miveto.model.MyFeedbackModel
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import io.reactivex.disposables.Disposable

class MyFeedbackActivity : BaseActivity<ActivityMyFeedbackBinding>() {

    /**
     * Nullable so onDestroy can run before any request was made; each initData call replaces it,
     * so only the latest request is disposed.
     */
    private var feedbackDisposable: Disposable?=null
    private lateinit var feedbackAdapter: MyFeedbackAdapter
    /**
     * Given to MyFeedbackAdapter in initView and grown only by the success callback, which calls
     * notifyDataSetChanged after each change.
     */
    private val feedbackList = mutableListOf<MyFeedbackModel>()

    private var mPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
    override fun initView() {
        setBaseTitle("我的反馈")
        viewBinding?.rvFeedback?.layoutManager = LinearLayoutManager(this)
        feedbackAdapter = MyFeedbackAdapter(feedbackList)
        viewBinding?.rvFeedback?.adapter = feedbackAdapter
        viewBinding?.smartRefresh?.setEnableRefresh(false)
        // Refresh is disabled just above, so load-more is the only trigger for later pages.
        viewBinding?.smartRefresh?.setOnLoadMoreListener {
            mPage++
            initData()
        }
    }

    override fun initData() {
        feedbackDisposable= HomeApi.feedbacksList(mPage.toString())
            .subscribe({
                DialogUtils.dismissDialog()
                // Pages are appended without clearing, so pages of 20, 20 and 5 items leave 45
                // entries.
                feedbackList.addAll(it.data)
                // Fewer than 20 items means the last page was reached
                if (it.data.size < 20) {
                    viewBinding?.smartRefresh?.finishLoadMoreWithNoMoreData()
                } else {
                    viewBinding?.smartRefresh?.finishLoadMore()
                }
                // Because the list only grows, the empty layout can only appear when the first
                // page comes back with no items.
                if (feedbackList.size == 0) {
                    viewBinding?.layoutEmpty?.llContainer?.setVisibility(View.VISIBLE)
                } else {
                    viewBinding?.layoutEmpty?.llContainer?.setVisibility(View.GONE)
                }
                feedbackAdapter.notifyDataSetChanged()
            }, {
                DialogUtils.dismissDialog()
                // The footer is finished, and a failed page is asked for again by the next
                // load-more.
                if (mPage > 1) mPage--
                viewBinding?.smartRefresh?.finishLoadMore(false)
                RetrofitUtil.checkException(it)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers the case where initData never ran, and the isDisposed check leaves
        // an already disposed subscription alone.
        if (feedbackDisposable !=null){
            if (!feedbackDisposable!!.isDisposed){
                feedbackDisposable?.dispose()
            }
        }
    }

}
