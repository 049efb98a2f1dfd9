package cn.miveto.android.miveto.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.adapter.HomeSearchDetailAdapter
import cn.miveto.android.miveto.base.BaseBean
import cn.miveto.android.miveto.databinding.ActivityHomeSearchBinding
import cn.miveto.android.miveto.model.HomePersonsModel
import cn.miveto.android.miveto.model.HomeSearchDetailModel
import cn.miveto.android.miveto.requestparams.HomeSearchParams
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.bumptech.glide.Glide
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 人物传记：the person handed over as "HomePersonsModel" JSON, its biography rows, works,
 * evaluation and family relations from the server.
 */
class HomeSearchActivity : BaseActivity<ActivityHomeSearchBinding>() {
    private var searchDisposable: Disposable? = null
    private lateinit var personsModel: HomePersonsModel
    private val biographyList = ArrayList<HomeSearchDetailModel.BiographyModel>()
    private lateinit var detailAdapter: HomeSearchDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    override fun initView() {
        personsModel = Gson().fromJson(intent.getStringExtra("HomePersonsModel"), HomePersonsModel::class.java)
        setBaseTitle(personsModel.name ?: "")
        viewBinding?.tvName?.text = personsModel.name
        viewBinding?.tvBaiKe?.text = personsModel.bio
        viewBinding?.ivHeader?.let {
            Glide.with(this).load(personsModel.imageUrl).placeholder(R.mipmap.icon_default_header)
                .error(R.mipmap.icon_default_header).into(it)
        }
        viewBinding?.rvBiography?.layoutManager = LinearLayoutManager(this)
        detailAdapter = HomeSearchDetailAdapter(biographyList)
        viewBinding?.rvBiography?.adapter = detailAdapter
    }

    override fun initData() {
        DialogUtils.showLoadingDialog(this)
        searchDisposable = HomeApi.getHomeSearch(HomeSearchParams(personsModel.personId)).subscribe(Consumer { mBaseBean: BaseBean<HomeSearchDetailModel> ->
            DialogUtils.dismissDialog()
            val detail = mBaseBean.getData() ?: return@Consumer
            detail.biography?.let { biographyList.addAll(it) }
            detailAdapter.notifyDataSetChanged()
            viewBinding?.let {
                showText(it.tvWorksContributionsTitle, it.tvWorksContributions, detail.worksContributions)
                showText(it.tvEvaluationTitle, it.tvEvaluation, detail.evaluation)
                showText(it.tvFamilyRelationsTitle, it.tvFamilyRelations, detail.familyRelations)
            }
        }, Consumer { throwable: Throwable? ->
            DialogUtils.dismissDialog()
            RetrofitUtil.checkException(throwable)
        })
    }

    /** A title and its text are shown only when the text is not empty. */
    private fun showText(title: TextView, content: TextView, text: String?) {
        val visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        title.visibility = visibility
        content.visibility = visibility
        content.text = text
    }

    override fun onDestroy() {
        super.onDestroy()
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable!!.dispose()
        }
    }
}
