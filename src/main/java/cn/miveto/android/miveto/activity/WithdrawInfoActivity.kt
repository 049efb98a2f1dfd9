/*
 * Collects a payee name and Alipay account and submits a withdrawal of the amount passed in the
 * "inputMoney" extra. initView reads the extra, wires the back and commit buttons and calls
 * getAlipayInfo, which prefills both fields from the default account when its name is non-empty.
 * withdraw checks both fields, shows a WithdrawSureDialog with the amount, name and account, and
 * sends WithdrawParams with type "alipay" from the dialog's dismiss listener. A code-200 reply
 * closes WithdrawActivity and this screen, and the server message is toasted on any success reply.
 * Both subscriptions are disposed in onDestroy.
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
import cn.miveto.android.miveto.databinding.ActivityWithdrawInfoBinding
import cn.miveto.android.miveto.requestparams.WithdrawParams
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.dialog.WithdrawSureDialog
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.garvaza.biography.utils.ToastUtil
import io.reactivex.disposables.Disposable

class WithdrawInfoActivity : BaseActivity<ActivityWithdrawInfoBinding>() ,View.OnClickListener{

    /**
     * Amount text from the launching intent, passed unchanged to both the dialog and the request.
     */
    private var inputMoney: String = ""
    /**
     * Assigned anew on each commit that passes both field checks, and only read after that
     * assignment.
     */
    private lateinit var withdrawDialog: WithdrawSureDialog
    private var withdrawDisposable: Disposable? = null
    private var accountDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initData() {

    }

    override fun initView() {
        // toString on the nullable result means a missing extra gives the string "null" rather
        // than an empty value.
        inputMoney = intent.getStringExtra("inputMoney").toString()

        viewBinding?.title?.tvTitle?.text = "提现到支付宝"

        viewBinding?.title?.ivBack?.setOnClickListener(this)
        viewBinding?.tvCommit?.setOnClickListener(this)

        //请求提现默认账户
        getAlipayInfo()

    }

    /**
     * 获取提现默认账户
     */
    private fun getAlipayInfo() {
        DialogUtils.showLoadingDialog(this)
        accountDisposable = HomeApi.defaultAccount()
            .subscribe({
                DialogUtils.dismissDialog()
                if (it.code == 200){
                    // The fields are filled only when accountName is non-empty; otherwise they
                    // keep whatever the user typed. accountInfo goes into the Alipay account
                    // field.
                    if (!it.data.accountName.isNullOrEmpty()){
                        viewBinding?.etName?.setText(it.data.accountName.toString())
                        viewBinding?.etAlipayAccount?.setText(it.data.accountInfo)
                    }
                }
            },{
                DialogUtils.dismissDialog()
                // On failure the fields are left as they are for manual entry.
                RetrofitUtil.checkException(it)
            })
    }

    /**
     * 提现到支付宝
     */
    private fun withdraw(){
        val name = viewBinding?.etName?.text

        // Only length zero fails this check, so a name of a single space passes.
        if (name.isNullOrEmpty()) {
            ToastUtil.show("请输入真实姓名")
            return
        }

        val alipayAccount = viewBinding?.etAlipayAccount?.text

        if (alipayAccount.isNullOrEmpty()) {
            ToastUtil.show("请输入支付宝账号")
            return
        }

        // A new dialog is built on each tap from the current field text.
        withdrawDialog = WithdrawSureDialog(this,
            inputMoney,
            viewBinding?.etName?.text.toString(),
            viewBinding?.etAlipayAccount?.text.toString()
                )

        withdrawDialog.show()
        withdrawDialog.setDialogDismissListener {
            DialogUtils.showLoadingDialog(this)

            // The fields are read again when the listener fires rather than reusing the strings
            // shown in the dialog.
            withdrawDisposable = HomeApi.withdrawal(
                WithdrawParams(
                    inputMoney,
                    "alipay",
                    viewBinding?.etName?.text.toString(),
                    viewBinding?.etAlipayAccount?.text.toString(),
                )
            ).subscribe({
                DialogUtils.dismissDialog()

                // Only code 200 closes WithdrawActivity and this screen; other codes keep the form
                // open and just toast the message.
                if (it.code == 200){
                    //关闭提现
                    finishActivity(
                        WithdrawActivity::class.java
                    )
                    finish()
                }

                if (!TextUtils.isEmpty(it.msg)) {
                    ToastUtil.show(it.msg)
                }

            },{
                // A failure leaves the form open after dismissing the loading dialog, so the user
                // can commit again.
                DialogUtils.dismissDialog()
                RetrofitUtil.checkException(it)
            })
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back ->{
                finish()
            }

            R.id.tv_commit ->{
                withdraw()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe calls skip requests that were never started; disposing stops callbacks after
        // the activity is gone.
        accountDisposable?.dispose()
        withdrawDisposable?.dispose()
    }
}
