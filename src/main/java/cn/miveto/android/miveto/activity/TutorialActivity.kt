/*
 * Shows the tutorial screen: initView only sets the base title, onCreate enables edge-to-edge
 * drawing, and no data is loaded.
 */
package cn.miveto.android.miveto.activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.databinding.ActivityTutorialBinding

class TutorialActivity:BaseActivity<ActivityTutorialBinding>() {

    override fun initView() {
        setBaseTitle("教程")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    override fun initData() {
    }
}
