/*
 * Binds an invitation code typed by the user to the account and closes the screen when the server
 * accepts it. Tapping the bind button checks that the field is not empty, then shows a loading
 * dialog and sends the code through HomeApi.inviteBind. The server's message is shown as a toast.
 * The pending request is kept so that onDestroy can dispose of it.
 */
package cn.miveto.android.miveto.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityBindInvitationCodeBinding
import cn.miveto.android.miveto.requestparams.InviteCodeParams
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.garvaza.biography.utils.ToastUtil
import io.reactivex.disposables.Disposable

/**
 * 功能描述：绑定邀请码
 */
class BindInvitationCodeActivity : BaseActivity<ActivityBindInvitationCodeBinding>(), View.OnClickListener {
    /**
     * Set on each bind tap, so only the most recent request is disposed in onDestroy.
     */
    private var inviteDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Once edge-to-edge is enabled, content would draw under the system bars, so the root view
        // is padded by their insets. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView() {
        setBaseTitle("绑定邀请码")
        viewBinding?.tvBind?.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_bind) {
            // Only a field of length zero is rejected; a code made of spaces is sent as typed.
            if (viewBinding?.etInvitationCode?.text?.length == 0) {
                ToastUtil.show("请填入邀请码")
                return
            }
            // Both subscribe branches dismiss this dialog, so it closes on success and on error.
            DialogUtils.showLoadingDialog(this)
            inviteDisposable =
                HomeApi.inviteBind(InviteCodeParams(viewBinding?.etInvitationCode?.text.toString()))
                    .subscribe({
                        DialogUtils.dismissDialog()
                        // Only code 200 finishes the activity, but any non-empty msg is shown on
                        // success and on failure alike.
                        if (it.code == 200) {
                            finish()
                        }
                        if (!TextUtils.isEmpty(it.msg)) {
                            ToastUtil.show(it.msg)
                        }
                    }, {
                        DialogUtils.dismissDialog()
                        RetrofitUtil.checkException(it)
                    })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the result callbacks from running after the screen is destroyed.
        inviteDisposable?.dispose()
    }
}
