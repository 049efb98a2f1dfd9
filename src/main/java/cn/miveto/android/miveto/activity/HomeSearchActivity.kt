package cn.miveto.android.miveto.activity

import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.databinding.ActivityHomeSearchBinding

class HomeSearchActivity : BaseActivity<ActivityHomeSearchBinding>() {
    override fun initView() {
    }

    override fun initData() {
    }
}
