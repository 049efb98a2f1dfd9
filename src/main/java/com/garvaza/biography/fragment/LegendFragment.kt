/*
 * Shows person entries in a swipeable pager that loads more on demand, and a keyword search list
 * that replaces the pager once the query has two or more characters. initData fetches one page of
 * models for the type passed in the arguments and passes each model to HomePersonsUtils.setupData.
 * It then refreshes the pager adapter, which builds each PageFragment from pageContents and
 * pageModelList at the same position. Selecting a page near the end calls initData again. Each
 * search cancels the one before it, and both requests are disposed when the view is destroyed.
 */
package com.garvaza.biography.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.activity.BasicInformationActivity
import cn.miveto.android.miveto.adapter.SearchPersonAdapter
import cn.miveto.android.miveto.databinding.FragmentLegendBinding
import cn.miveto.android.miveto.fragment.PageFragment
import cn.miveto.android.miveto.model.HomePersonsModel
import cn.miveto.android.miveto.utils.DepthPageTransformer
import cn.miveto.android.miveto.utils.HomePersonsUtils
import cn.miveto.android.miveto.utils.KeyboardsUtils
import cn.miveto.android.miveto.utils.LogUtil
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import cn.miveto.android.miveto.base.BaseFragment
import com.chad.library.adapter4.BaseQuickAdapter

class LegendFragment : BaseFragment<FragmentLegendBinding>(), View.OnClickListener {

    private var viewPager: ViewPager2? = null
    private var fragmentAdapter: FragmentStateAdapter? = null
    /**
     * This is an instance property, yet the companion can use it inside apply because there this
     * is the new LegendFragment.
     */
    private val FRAGMENT_TYPE = "fragment_type"

    /**
     * The pager adapter reads this list and pageModelList at the same index, so the model list
     * needs at least as many entries as there are pages.
     */
    var pageContents: MutableList<List<Map<String, String>>> = ArrayList()
    var pageModelList: MutableList<HomePersonsModel> = ArrayList()
    /**
     * Starts at 1 and goes up after each successful response, even an empty one, so the first call
     * requests "1" and the second requests "2".
     */
    private var page = 1
    private var type = "1"

    private var searchDisposable: Disposable? = null
    private lateinit var searchPersonAdapter: SearchPersonAdapter
    private var searchPersonList: MutableList<HomePersonsModel> = ArrayList()


    companion object {
        @JvmStatic
        fun newInstance(type: String) = LegendFragment().apply {
            arguments = Bundle().apply {
                putString(FRAGMENT_TYPE, type)
            }
        }
    }

    override fun initView() {
        arguments?.let {
            // If the argument is missing, getString returns null, and toString turns it into the
            // text "null".
            type = it.getString(FRAGMENT_TYPE).toString()
        }
        viewBinding?.ivClose?.setOnClickListener(this)
        // The pager is set up before the search view. searchPersonAdapter is only assigned inside
        // initSearchView.
        initViewPager()
        initSearchView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initViewPager() {
        viewPager = viewBinding?.legendViewPager

        fragmentAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Each map is copied into a new HashMap, so the page gets its own maps and does
                // not share the ones held in pageContents.
                val listClone = pageContents[position].map { HashMap(it) }
                // The model is handed to the page as a JSON string.
                val modelJson = Gson().toJson(pageModelList[position])
                return PageFragment.newInstance(listClone, modelJson)
            }

            override fun getItemCount(): Int {
                // The page count comes only from pageContents.
                return pageContents.size
            }
        }
        viewPager!!.adapter = fragmentAdapter

        viewPager!!.setPageTransformer(DepthPageTransformer())
        // Keeps up to three pages on each side of the current one created.
        viewPager!!.offscreenPageLimit = 3
        viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtil.e("position-------$position")
                if (pageContents.isNotEmpty()) {
                    // Loads more ahead of the end. With 10 pages the threshold is 7, so selecting
                    // position 8 or 9 requests the next page.
                    // A page still on its way is not asked for again.
                    if (position > (pageContents.size - 3) && personsDisposable?.isDisposed != false) {
                        initData()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * 搜索名人
     */
    private fun initSearchView() {
        viewBinding?.etHomeSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field, also done by the close button, brings back the pager and
                // empties the results.
                if (s.isNullOrEmpty()) {
                    viewBinding?.legendViewPager?.visibility = View.VISIBLE
                    viewBinding?.rvPersonList?.visibility = View.GONE
                    searchPersonList.clear()
                    searchPersonAdapter.notifyDataSetChanged()
                } else {
                    // A single character changes nothing, so the screen stays as it was until a
                    // second character starts a search.
                    if (s.length > 1) {
                        viewBinding?.legendViewPager?.visibility = View.GONE
                        viewBinding?.rvPersonList?.visibility = View.VISIBLE
                        getSearchPersonData(s.toString())
                    }
                }
            }
        })
        viewBinding?.rvPersonList?.layoutManager = LinearLayoutManager(requireActivity())
        searchPersonAdapter = SearchPersonAdapter(searchPersonList)
        viewBinding?.rvPersonList?.adapter = searchPersonAdapter
        // The position indexes searchPersonList, which is the same list that backs the adapter.
        searchPersonAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            startActivity(
                Intent(context, BasicInformationActivity::class.java).putExtra(
                    "personName",
                    searchPersonList[position].name
                )
                    .putExtra("personId", searchPersonList[position].personId)
            )
            KeyboardsUtils.hideKeyboard(viewBinding?.etHomeSearch)
        }
    }

    /**
     * 根据输入关键字获取名人数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getSearchPersonData(keyWord: String) {
        // 根据关键字获取名人数据
        searchPersonList.clear()
        // Old results disappear at once, before the new response arrives.
        searchPersonAdapter.notifyDataSetChanged()

        // An earlier search still on its way is dropped, so only this query's results are added.
        searchDisposable?.dispose()
        searchDisposable = HomeApi.getSearchPersons(keyWord).subscribe({
            val listBean = it.data
            // A null or empty result leaves the list empty, but the adapter is still notified.
            if (listBean != null) {
                if (listBean.isNotEmpty()) {
                    searchPersonList.addAll(listBean)
                }
            }
            searchPersonAdapter.notifyDataSetChanged()
        }, { RetrofitUtil.checkException(it) })
    }

    private var personsDisposable: Disposable? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // The loading dialog is dismissed in both the success and the error callback.
        DialogUtils.showLoadingDialog(requireActivity())
        personsDisposable = HomeApi.getPersonsList(page.toString(), type, "asc")
            .subscribe({
                DialogUtils.dismissDialog()
                // An empty page adds nothing, but page is still advanced below.
                if (it.data.isNotEmpty()) {
                    if (page == 1) {
                        pageModelList.clear()
                    }
                    pageModelList.addAll(it.data)
                    it.data.forEach { model ->
                        HomePersonsUtils.setupData(pageContents, model)
                    }
                    fragmentAdapter?.notifyDataSetChanged()
                }
                page++
            }, {
                DialogUtils.dismissDialog()
                RetrofitUtil.checkException(it)
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                // Clearing the text runs afterTextChanged with empty input, which restores the
                // pager.
                viewBinding?.etHomeSearch?.text?.clear()
            }
        }
    }

    /**
     * Both pending requests are disposed so their callbacks do not touch a view that has been
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (personsDisposable != null) {
            if (!personsDisposable!!.isDisposed) {
                personsDisposable!!.dispose()
            }
        }
        if (searchDisposable != null) {
            if (!searchDisposable!!.isDisposed) {
                searchDisposable!!.dispose()
            }
        }
    }
}
