package cn.miveto.android.miveto.activity

import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.databinding.ActivitySetBinding

class SetActivity : BaseActivity<ActivitySetBinding>() {
    override fun initView() {
    }

    override fun initData() {
    }
}
