/*
 * Verifies the signed-in user by SMS code, then asks the server to delete the account. The stored
 * user's phone is shown masked, used to request a code, and sent again with the typed code after
 * the two-button dialog calls back. A 60-second countdown on the get-code button starts only after
 * a successful code request. A deletion response posts an event only on code 200, and any response
 * closes this screen, CancelActivity and SetActivity. Subscriptions are disposed in onDestroy.
 */
package cn.miveto.android.miveto.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.OnClickListener
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.DialogDismissListener
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.base.BaseBean
import cn.miveto.android.miveto.databinding.ActivityCancelIdentityVerificationBinding
import cn.miveto.android.miveto.requestparams.AccountDeleteParams
import cn.miveto.android.miveto.requestparams.SendCodeParams
import cn.miveto.android.miveto.utils.EventBusUtils
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.TimeCount
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.dialog.TwoButtonNoticeDialog
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import cn.miveto.android.miveto.utils.netutils.SysInfoUtil
import com.garvaza.biography.utils.ToastUtil
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class CancelIdentityVerificationActivity : BaseActivity<ActivityCancelIdentityVerificationBinding>(), OnClickListener{
    private var timeCount: TimeCount?=null
    private var sendDisposable: Disposable?=null
    private var sureCancelDisposable: Disposable?=null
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
        setBaseTitle("身份验证")
        // A 60000 ms countdown with 1000 ms ticks gives 60 ticks on the get-code view. It is
        // created here but started only in getCode's success branch.
        timeCount = TimeCount(60000, 1000, viewBinding?.tvGetCode, TimeCount.TYPE_LOGIN)
        // The masked phone is filled in only when stored user info exists; otherwise the view
        // keeps its layout text.
        if (SharedPreferencesUtils.getUserInfo()!=null){
            viewBinding?.tvUserPhone?.text = SysInfoUtil.getPrivacyPhone(SharedPreferencesUtils.getUserInfo().user.phone)
        }
        viewBinding?.tvGetCode?.setOnClickListener(this)
        viewBinding?.tvSureCancel?.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id){
            R.id.tv_get_code -> {
                getCode()
            }
            R.id.tv_sure_cancel -> {
                sureCancel()
            }
        }
    }

    /**
     * Shows a loading dialog and requests a code for the stored phone. Both the success and error
     * branches dismiss the dialog.
     */
    fun getCode() {
        DialogUtils.showLoadingDialog(this)
        val sendCodeParams = SendCodeParams(SharedPreferencesUtils.getUserInfo().user.phone)
        sendDisposable = HomeApi.sendCode(sendCodeParams)
            .subscribe({ baseBean: BaseBean<Any> ->
                DialogUtils.dismissDialog()
                timeCount?.start()
                // The server message is shown only when it is non-empty, so a blank msg gives no
                // toast.
                if (!TextUtils.isEmpty(baseBean.msg)) {
                    ToastUtil.show(baseBean.msg)
                }
            }) { throwable: Throwable ->
                DialogUtils.dismissDialog()
                // Errors go to RetrofitUtil.checkException, and the countdown is not started, so
                // the button can be tapped again.
                RetrofitUtil.checkException(
                    throwable
                )
            }
    }

    fun sureCancel() {
        // An empty code field stops here with a prompt, before any dialog is shown or request is
        // made.
        if (viewBinding?.etCancelCode?.text.isNullOrEmpty()){
            ToastUtil.show("请输入验证码")
            return
        }
        val noticeDialog =
            TwoButtonNoticeDialog(this, "", "确定要注销账号吗？")
        noticeDialog.show()
        // The deletion request is sent from onDialogDismissed, not right away. The code text is
        // read at that moment, so edits made while the dialog was open are included.
        noticeDialog.setDialogDismissListener(object : DialogDismissListener {
            override fun onDialogDismissed() {
                DialogUtils.showLoadingDialog(this@CancelIdentityVerificationActivity)
                sureCancelDisposable = HomeApi.accountDelete(
                    AccountDeleteParams(
                        SharedPreferencesUtils.getUserInfo().user.phone,
                        viewBinding?.etCancelCode?.text.toString()
                    )
                )
                    .subscribe({ baseBean: BaseBean<Any> ->
                        DialogUtils.dismissDialog()
                        // Only code 200 posts the cancel-account event for subscribers. The toast
                        // and screen closing below run for every response that reaches this
                        // branch.
                        if (baseBean.code==200){
                            EventBus.getDefault().post(EventBusUtils(EventBusUtils.TYPE_CANCEL_ACCOUNT))
                        }
                        if (!TextUtils.isEmpty(baseBean.msg)) {
                            ToastUtil.show(baseBean.msg)
                        }
                        // Closes the earlier screens of this flow by class and then this one, so
                        // none of them remain to go back to.
                        BaseActivity.finishActivity(CancelActivity::class.java)
                        BaseActivity.finishActivity(SetActivity::class.java)
                        finish()
                    }) { throwable: Throwable ->
                        DialogUtils.dismissDialog()
                        RetrofitUtil.checkException(
                            throwable
                        )
                    }
            }
        })

    }
    override fun onDestroy() {
        super.onDestroy()
        // Disposing keeps the send and delete callbacks from reaching this activity after it is
        // destroyed.
        if (sendDisposable != null && !sendDisposable!!.isDisposed) {
            sendDisposable!!.dispose()
        }
        sureCancelDisposable?.dispose()
        // The countdown's onFinish is called directly when the screen is destroyed, whether or not
        // the countdown was ever started.
        timeCount?.onFinish()
    }
}
