/*
 * Shows when the signed-in account is due to be deleted and lets the user withdraw the pending
 * deletion. initView reads the cached user info from SharedPreferencesUtils to fill the time text
 * and wires the button. onClick opens a two-button dialog whose dismiss listener sends the cancel
 * request through HomeApi. A code-200 reply posts a TYPE_CANCEL_ACCOUNT event on EventBus, and
 * every success reply closes SetActivity and this screen. The request's Disposable is kept in a
 * field so onDestroy can dispose it.
 */
package cn.miveto.android.miveto.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.DialogDismissListener
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityWithdrawCancelBinding
import cn.miveto.android.miveto.utils.EventBusUtils
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.dialog.TwoButtonNoticeDialog
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.garvaza.biography.utils.ToastUtil
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class WithdrawCancelActivity : BaseActivity<ActivityWithdrawCancelBinding>() ,View.OnClickListener{

    /**
     * Holds the cancel request's subscription so onDestroy can dispose it; null until the first
     * request.
     */
    private var cancelDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Pads the root view by the system-bar insets so content stays clear of the status and
        // navigation bars once edge-to-edge is on.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initData() {

    }

    override fun initView() {
        setBaseTitle("撤回注销")

        // If either value is null, the time view keeps its layout text; otherwise deletedAt is
        // inserted as-is, so a value X gives "该账号将于X彻底删除".
        if (SharedPreferencesUtils.getUserInfo() != null
            && SharedPreferencesUtils.getUserInfo().user != null
        ){
            viewBinding?.tvCancelTime?.text =
                "该账号将于" + SharedPreferencesUtils.getUserInfo().user.deletedAt + "彻底删除"

        }

        viewBinding?.tvWithdrawCancel?.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_withdraw_cancel ->{
                val twoButtonNoticeDialog = TwoButtonNoticeDialog(
                    this,
                    "",
                    "是否撤回注销账号？"
                )
                twoButtonNoticeDialog.show()
                // The request starts only when the dialog reports dismissal through this listener,
                // not when the dialog is shown.
                twoButtonNoticeDialog.setDialogDismissListener(object : DialogDismissListener {
                    override fun onDialogDismissed() {
                        DialogUtils.showLoadingDialog(this@WithdrawCancelActivity)
                        // Each new request overwrites the field, so onDestroy only disposes the
                        // latest subscription.
                        cancelDisposable = HomeApi.cancelAccountDelete()
                            .subscribe({
                                DialogUtils.dismissDialog()

                                // Only code 200 posts the cancel event; any other code still
                                // toasts the message and closes both screens below.
                                if (it.code == 200){
                                    EventBus.getDefault().post(EventBusUtils(EventBusUtils.TYPE_CANCEL_ACCOUNT))
                                }

                                if (!TextUtils.isEmpty(it.msg)) {
                                    ToastUtil.show(it.msg)
                                }
                                //关闭设置
                                finishActivity(
                                    SetActivity::class.java
                                )
                                // Reached for every success reply whatever its code: SetActivity
                                // is closed through the base finishActivity, then this screen.
                                finish()
                            },{
                                DialogUtils.dismissDialog()
                                // A failure only dismisses the loading dialog and passes the error
                                // to RetrofitUtil.checkException; the screen stays open so the
                                // user can tap again.
                                RetrofitUtil.checkException(it)
                            })
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops the callbacks from running against a destroyed activity.
        if (cancelDisposable != null && !cancelDisposable!!.isDisposed){
            cancelDisposable?.dispose()
        }
    }

}
