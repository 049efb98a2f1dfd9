package cn.miveto.android.miveto.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivitySetBinding
import cn.miveto.android.miveto.utils.CheckUpdateUtil
import cn.miveto.android.miveto.utils.EventBusUtils
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import cn.miveto.android.miveto.utils.netutils.SysInfoUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.garvaza.biography.utils.ToastUtil
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * 设置：用户信息、检查更新、缓存、协议与隐私、注销账号、退出登录
 */
class SetActivity : BaseActivity<ActivitySetBinding>(), View.OnClickListener {
    private var updateDisposable: Disposable? = null
    private var loginOutDisposable: Disposable? = null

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
        setBaseTitle("设置")
        val user = SharedPreferencesUtils.getUserInfo()?.user
        if (user != null) {
            viewBinding?.tvNickName?.text = user.nickname
            viewBinding?.tvBindPhone?.text = SysInfoUtil.getPrivacyPhone(user.phone)
            if (user.status == 3) {
                viewBinding?.tvUserCancel?.text = "注销中"
            }
            if (!TextUtils.isEmpty(user.avatarUrl)) {
                viewBinding?.ivSetHeader?.let {
                    Glide.with(this).load(user.avatarUrl)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .error(R.mipmap.icon_default_header)
                        .into(it)
                }
            }
        }
        viewBinding?.tvVersion?.text = "v" + SysInfoUtil.getAppVersionName(this)
        // 缓存大小：应用缓存目录下所有文件的大小之和
        viewBinding?.tvCache?.text =
            Formatter.formatFileSize(this, cacheDir.walk().filter { it.isFile }.sumOf { it.length() })
        viewBinding?.rlCheckUpdate?.setOnClickListener(this)
        viewBinding?.rlUserAgreement?.setOnClickListener(this)
        viewBinding?.rlUserPrivacy?.setOnClickListener(this)
        viewBinding?.rlCancel?.setOnClickListener(this)
        viewBinding?.tvLoginOut?.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_check_update -> checkUpdate()
            R.id.rl_user_agreement -> {
                startActivity(
                    Intent(this, WebActivity::class.java)
                        .putExtra("name", "用户协议").putExtra("url", "http://app.example/terms.html")
                )
            }
            R.id.rl_user_privacy -> {
                startActivity(
                    Intent(this, WebActivity::class.java)
                        .putExtra("name", "隐私政策").putExtra("url", "http://app.example/privacy.html")
                )
            }
            R.id.rl_cancel -> {
                // 注销中（状态3）的账号进入撤回注销，否则进入注销账号
                if (SharedPreferencesUtils.getUserInfo()?.user?.status == 3) {
                    startActivity(Intent(this, WithdrawCancelActivity::class.java))
                } else {
                    startActivity(Intent(this, CancelActivity::class.java))
                }
            }
            R.id.tv_login_out -> loginOut()
        }
    }

    private fun checkUpdate() {
        DialogUtils.showLoadingDialog(this)
        updateDisposable = HomeApi.checkUpdate().subscribe({
            DialogUtils.dismissDialog()
            if (it.data != null && it.data.isNeedUpdate) {
                CheckUpdateUtil.showUpdate(this, it.data, 2)
            } else {
                ToastUtil.show("已是最新版本")
            }
        }, {
            DialogUtils.dismissDialog()
            RetrofitUtil.checkException(it)
        })
    }

    private fun loginOut() {
        DialogUtils.showLoadingDialog(this)
        loginOutDisposable = HomeApi.loginOut().subscribe({
            DialogUtils.dismissDialog()
            SysInfoUtil.loginOut()
            // 我的页面收到类型1后按未登录刷新
            EventBus.getDefault().post(EventBusUtils(EventBusUtils.TYPE_LOGIN_OUT))
            if (!TextUtils.isEmpty(it.msg)) {
                ToastUtil.show(it.msg)
            }
            finish()
        }, {
            DialogUtils.dismissDialog()
            RetrofitUtil.checkException(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        updateDisposable?.dispose()
        loginOutDisposable?.dispose()
    }
}
