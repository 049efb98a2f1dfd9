/*
 * Shows the app version and contact entries under a fixed title. onClick branches on the view id:
 * the website entry opens WebActivity with name and url extras, and the QQ and email entries each
 * copy a fixed string through SysInfoUtil.copyToClipboard.
 */
package cn.miveto.android.miveto.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityAboutUsBinding
import cn.miveto.android.miveto.utils.netutils.SysInfoUtil

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which has already set the content view and posted the base
        // navigation-bar adjustment.
        enableEdgeToEdge()
        // Pads main by all system-bar insets on each side.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.main)
        ) { v: View, insets: WindowInsetsCompat ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left, systemBars.top, systemBars.right, systemBars.bottom
            )
            insets
        }
    }

    override fun initView() {
        setBaseTitle("关于我们")
        // Prefixes the version name, for example 1.2.0 becomes v1.2.0.
        viewBinding?.tvVersion?.text = "v" + SysInfoUtil.getAppVersionName(this)
        viewBinding?.tvEmail?.setOnClickListener(this)
        viewBinding?.tvQq?.setOnClickListener(this)
        viewBinding?.tvWebsite?.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(view: View?) {
        // A null view or an unmatched id does nothing.
        when (view?.id) {
            R.id.tv_website -> {
                startActivity(
                    Intent(
                        this,
                        WebActivity::class.java
                    ).putExtra("name", "官网").putExtra("url", "https://homepage.example")
                )
            }

            R.id.tv_qq -> {
                SysInfoUtil.copyToClipboard(this, "123456789")
            }

            R.id.tv_email -> {
                SysInfoUtil.copyToClipboard(
                    this,
                    "support@mail.example"
                )
            }
        }
    }
}
