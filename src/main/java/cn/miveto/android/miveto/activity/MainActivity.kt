package cn.miveto.android.miveto.activity

import androidx.fragment.app.Fragment
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityMainBinding
import cn.miveto.android.miveto.utils.CheckUpdateUtil
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.dialog.NoticeDialog
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.garvaza.biography.fragment.HomeFragment
import com.garvaza.biography.fragment.MyFragment
import com.garvaza.biography.fragment.PoetryFragment
import com.garvaza.biography.fragment.RelativeNetworkFragment
import io.reactivex.disposables.Disposable

/**
 * The start: the bottom tabs show home, the relation network, poems and my page in ll_container.
 * Each tab's fragment is built once and then only hidden or shown. At start it checks for an
 * update and shows the announcement once per id.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    private val fragments = arrayOfNulls<Fragment>(4)
    private var updateDisposable: Disposable? = null
    private var announcementDisposable: Disposable? = null

    override fun initView() {
        viewBinding?.rgMain?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_home -> showFragment(0)
                R.id.rb_network -> showFragment(1)
                R.id.rb_poetry -> showFragment(2)
                R.id.rb_my -> showFragment(3)
            }
        }
        viewBinding?.rbHome?.isChecked = true
    }

    private fun showFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.filterNotNull().forEach { transaction.hide(it) }
        val fragment = fragments[position]
        if (fragment == null) {
            val created = when (position) {
                1 -> RelativeNetworkFragment()
                2 -> PoetryFragment()
                3 -> MyFragment()
                else -> HomeFragment()
            }
            fragments[position] = created
            transaction.add(R.id.ll_container, created)
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
    }

    override fun initData() {
        updateDisposable = HomeApi.checkUpdate().subscribe({
            if (it.data != null && it.data.isNeedUpdate) {
                CheckUpdateUtil.showUpdate(this, it.data, 1)
            }
        }, { RetrofitUtil.checkException(it) })
        announcementDisposable = HomeApi.announcement().subscribe({
            val announcement = it.data
            if (announcement != null && announcement.id != SharedPreferencesUtils.getInt(SharedPreferencesUtils.NOTICE_ID)) {
                SharedPreferencesUtils.putInt(SharedPreferencesUtils.NOTICE_ID, announcement.id)
                NoticeDialog(this, announcement.title, announcement.content).show()
            }
        }, { RetrofitUtil.checkException(it) })
    }

    override fun onDestroy() {
        super.onDestroy()
        updateDisposable?.dispose()
        announcementDisposable?.dispose()
    }
}
