package cn.miveto.android.miveto.activity

import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.databinding.ActivityChangeUserInfoBinding

class ChangeUserInfoActivity : BaseActivity<ActivityChangeUserInfoBinding>() {
    override fun initView() {
    }

    override fun initData() {
    }
}
