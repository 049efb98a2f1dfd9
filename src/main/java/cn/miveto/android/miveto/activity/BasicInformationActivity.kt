/*
 * Reads a person name and id from the intent, titles the screen with the name and fetches that
 * person's details through HomeApi while a loading dialog shows. On code 200 the basic data
 * becomes a list of mutable maps, which goes into a new PageFragment in fragment_container
 * together with the whole data as JSON. Errors go to RetrofitUtil.checkException, and the
 * subscription is disposed in onDestroy.
 */
package cn.miveto.android.miveto.activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.base.BaseBean
import cn.miveto.android.miveto.databinding.ActivityBasicInformationBinding
import cn.miveto.android.miveto.fragment.PageFragment
import cn.miveto.android.miveto.model.HomePersonsModel
import cn.miveto.android.miveto.requestparams.HomeSearchParams
import cn.miveto.android.miveto.utils.HomePersonsUtils
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class BasicInformationActivity : BaseActivity<ActivityBasicInformationBinding>() {
    private var detailDisposable: Disposable? = null

    private var personName: String = ""
    private var personId: String = ""
    private var detailList: List<Map<String, String>> = ArrayList<Map<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    override fun initView() {
        // A missing extra gives null, and Kotlin's toString on null yields the text "null", not an
        // empty string.
        personName = intent.getStringExtra("personName").toString()
        personId = intent.getStringExtra("personId").toString()

        setBaseTitle(personName)
    }

    override fun initData() {
        DialogUtils.showLoadingDialog(this)

        // Each callback dismisses the dialog first, so it closes on success and on failure. A code
        // other than 200 only closes the dialog.
        detailDisposable = HomeApi.getDetailById(HomeSearchParams(personId)).subscribe(Consumer { mBaseBean: BaseBean<HomePersonsModel> ->
            DialogUtils.dismissDialog()
            if (mBaseBean.getCode() == 200) {
                val basicData = HomePersonsUtils.getBasicData(mBaseBean.getData())
                //用于将不可变Map(map)创建为可变Map
                val mutableList = basicData!!.map { HashMap(it) }
                // Uses add, so the fragment is stacked in the container and not swapped for an
                // existing one.
                supportFragmentManager.beginTransaction().add(R.id.fragment_container,
                    PageFragment.newInstance(mutableList,
                        Gson().toJson(mBaseBean.getData()))).commit()
            }
        }, Consumer { throwable: Throwable? ->
            DialogUtils.dismissDialog()
            RetrofitUtil.checkException(throwable)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the callbacks from touching the dialog or fragment manager after
        // destruction.
        if (detailDisposable != null && !detailDisposable!!.isDisposed) {
            detailDisposable!!.dispose()
        }
    }
}
