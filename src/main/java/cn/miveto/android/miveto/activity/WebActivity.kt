/*
 * Opens a web page in an in-app WebView. The page title and address come from the "name" and "url"
 * intent extras, which initView reads. The title is shown in the bar, JavaScript is turned on, and
 * the back button finishes the activity.
 */
package cn.miveto.android.miveto.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityWebBinding

class WebActivity : BaseActivity<ActivityWebBinding>(), View.OnClickListener {

    private var name:String = ""
    private var url:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView() {
        // Calling toString on a missing extra gives the text "null", so these fields never hold a
        // null value.
        name = intent.getStringExtra("name").toString()
        url = intent.getStringExtra("url").toString()

        viewBinding?.title?.tvTitle?.text = name
        viewBinding?.title?.ivBack?.setOnClickListener(this)
        viewBinding?.webView?.settings?.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        viewBinding?.webView?.webViewClient=WebViewClient()
        viewBinding?.webView?.loadUrl(url)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id){
            R.id.iv_back -> finish()
        }
    }
}
