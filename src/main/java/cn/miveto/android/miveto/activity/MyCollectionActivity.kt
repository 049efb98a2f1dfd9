/*
 * Shows the user's favorites as a paged list that grows through load-more, removes an entry when
 * its icon is tapped and opens a detail screen when a row is tapped. initView wires the
 * RecyclerView, adapter and listeners, and initData fetches the page in mPage and appends it to
 * collectionList, the list the adapter reads. The success callbacks use collectionAdapter, so
 * initView must have run before a response arrives.
 */
package cn.miveto.android.miveto.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.adapter.MyCollectionAdapter
import cn.miveto.android.miveto.adapter.MyCollectionModel
import cn.miveto.android.miveto.databinding.ActivityMyCollectionBinding
import cn.miveto.android.miveto.requestparams.HomeSearchParams
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.garvaza.biography.utils.ToastUtil
import io.reactivex.disposables.Disposable

class MyCollectionActivity : BaseActivity<ActivityMyCollectionBinding>() {

    /**
     * Reassigned on every page request, so onDestroy disposes only the most recent one.
     */
    private lateinit var collectionDisposable: Disposable
    private var favoritesRemoveDisposable: Disposable? = null
    lateinit var collectionAdapter: MyCollectionAdapter
    /**
     * Page numbers start at 1 and are sent to the API as a string.
     */
    private var mPage: Int = 1
    val collectionList = ArrayList<MyCollectionModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Pad the root view so content stays clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView() {
        setBaseTitle("我的收藏")
        viewBinding?.rvCollection?.layoutManager = LinearLayoutManager(this@MyCollectionActivity)
        collectionAdapter = MyCollectionAdapter(collectionList)
        viewBinding?.rvCollection?.adapter = collectionAdapter
        // Pull-to-refresh is off, so pages are only ever appended and the list is never cleared.
        viewBinding?.smartRefresh?.setEnableRefresh(false)
        viewBinding?.smartRefresh?.setOnLoadMoreListener {
            // The page number is raised before the request so initData fetches the next page.
            mPage++
            initData()
        }

        collectionAdapter.addOnItemChildClickListener(R.id.iv_collection_item) { adapter, view, position ->
            val personId = collectionList[position].personId
            cancelCollection(personId, position)
        }

        collectionAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this@MyCollectionActivity,
                    BasicInformationActivity::class.java
                ).putExtra("personName", collectionList[position].personName)
                    .putExtra("personId", collectionList[position].personId)
            )
        }

    }

    private fun cancelCollection(personId: String, position: Int) {
        DialogUtils.showLoadingDialog(this@MyCollectionActivity)
        // On code 200 the item is dropped locally instead of reloading the page. The server
        // message is toasted whatever the code.
        favoritesRemoveDisposable = HomeApi.favoritesRemove(HomeSearchParams(personId)).subscribe({
            DialogUtils.dismissDialog()
            if (it.code == 200) {
                // Skips removal when the position no longer falls inside the list, so removeAt
                // cannot go out of bounds.
                if(position < collectionList.size){
                    collectionList.removeAt(position)
                    collectionAdapter.notifyDataSetChanged()
                }
                // The empty placeholder appears once the last item has been removed.
                if (collectionList.size == 0) {
                    viewBinding?.layoutEmpty?.llContainer?.visibility = View.VISIBLE
                } else {
                    viewBinding?.layoutEmpty?.llContainer?.visibility = View.GONE
                }
            }
            ToastUtil.show(it.msg)
        }, {
            DialogUtils.dismissDialog()
            RetrofitUtil.checkException(it)
        })
    }

    override fun initData() {
        // Only the first page shows a blocking dialog, and later pages rely on the load-more
        // footer.
        if (mPage == 1) {
            DialogUtils.showLoadingDialog(this@MyCollectionActivity)
        }
        collectionDisposable = HomeApi.usersFavorites(mPage.toString()).subscribe({
            DialogUtils.dismissDialog()
            collectionList.addAll(it.data)
            // A page with fewer than 20 items is taken as the last one. For example, a page of 12
            // items ends loading with no more data, while a page of 20 leaves load-more enabled.
            if (it.data.size < 20) {
                viewBinding?.smartRefresh?.finishLoadMoreWithNoMoreData()
            } else {
                viewBinding?.smartRefresh?.finishLoadMore()
            }
            // This covers a first page that comes back empty as well as any later page.
            if (collectionList.size == 0) {
                viewBinding?.layoutEmpty?.llContainer?.visibility = View.VISIBLE
            } else {
                viewBinding?.layoutEmpty?.llContainer?.visibility = View.GONE
            }
            collectionAdapter.notifyDataSetChanged()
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
        // Disposing the pending requests stops their callbacks from touching views after the
        // activity is destroyed.
        if (!collectionDisposable.isDisposed) {
            collectionDisposable.dispose()
        }
        favoritesRemoveDisposable?.apply {
            if (!this.isDisposed) {
                this.dispose()
            }
        }

    }
}
