/*
 * Takes a withdrawal amount from the user and, once it passes the checks, hands it on to
 * WithdrawInfoActivity. The available balance arrives as the "money" extra, is shown on screen and
 * serves as the upper bound. decimalFilter limits what can be typed in the amount field to numbers
 * with at most two decimals. The record row opens WithdrawRecordActivity.
 */
package cn.miveto.android.miveto.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityWithdrawBinding
import com.garvaza.biography.utils.ToastUtil

class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>(), View.OnClickListener {

    /**
     * The balance as passed in the intent, kept as text and parsed to a number only when checking.
     */
    private var money:String=""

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
        money = intent.getStringExtra("money").toString()
        viewBinding?.title?.tvTitle?.text="提现"
        viewBinding?.tvMoney?.text = money
        viewBinding?.title?.ivBack?.setOnClickListener(this)
        viewBinding?.tvWithdraw?.setOnClickListener(this)
        viewBinding?.llWithdrawRecord?.setOnClickListener(this)
        viewBinding?.etWithdrawMoney?.filters= arrayOf(decimalFilter)

    }

    override fun initData() {

    }

    /**
     * Returning null keeps the edit and returning an empty string drops it. With "12.3" and the
     * cursor at the end, typing 4 gives "12.34" and is kept, but then typing 5 gives "12.345" and
     * is dropped. A leading dot is also dropped because a digit must come first.
     */
    val decimalFilter = InputFilter { source, start, end,
                                      dest, dstart, dend ->
        // 拼接最终字符串（光标位置前 + 新输入 + 光标位置后）
        val finalText = "${dest.subSequence(0, dstart)}${source.subSequence(start, end)}${dest.subSequence(dend, dest.length)}"

        // An empty result is kept so the field can be cleared completely.
        if (finalText.isEmpty()) return@InputFilter null

        // 精确校验：整数允许无小数点，如 123，小数点后最多 2 位
        val regex = "^\\d+(\\.\\d{0,2})?$".toRegex()
        if (finalText.matches(regex)) {
            null  // 允许输入
        } else {
            ""    // 拒绝输入（静默丢弃）
        }
    }

    override fun onClick(v: View?) {
        when (v?.id){
            R.id.iv_back -> finish()
            R.id.tv_withdraw ->{
                withdraw()
            }
            R.id.ll_withdraw_record -> {
                startActivity(Intent(this,WithdrawRecordActivity::class.java))
            }
        }
    }

    /**
     * Checks run in order: empty, over balance, then below 1. Only an amount that passes all three
     * is forwarded as the "inputMoney" extra.
     */
    private fun withdraw() {
        if(viewBinding?.etWithdrawMoney?.text.isNullOrEmpty()){
            ToastUtil.show("请输入提现金额")
            return
        }
        if(viewBinding?.etWithdrawMoney?.text.toString().toDouble() > money.toDouble()){
            ToastUtil.show("余额不足")
            return
        }
        if(viewBinding?.etWithdrawMoney?.text.toString().toDouble() < 1){
            ToastUtil.show("最小提现金额为1元")
            return
        }

        startActivity(Intent(this,WithdrawInfoActivity::class.java).putExtra("inputMoney",viewBinding?.etWithdrawMoney?.text.toString()))
    }


}
