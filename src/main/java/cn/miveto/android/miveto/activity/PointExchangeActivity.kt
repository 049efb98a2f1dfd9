/*
 * Lets the user redeem points. The balance arrives as the "point" extra, and the entry is checked
 * against that balance and a minimum of 1000. It is then confirmed in a dialog and sent as a
 * redeem request, whose reply either closes the page or is reported in a toast. While the keyboard
 * is hidden, the entry is truncated to a multiple of 10 by both a window-insets listener and a
 * global layout listener that estimates keyboard height from the visible frame. onDestroy disposes
 * the pending request and removes the layout listener.
 */
package cn.miveto.android.miveto.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityPointExchangeBinding
import cn.miveto.android.miveto.requestparams.PointExchangeParams
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.dialog.PointExchangeSureDialog
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.garvaza.biography.utils.ToastUtil
import io.reactivex.disposables.Disposable

class PointExchangeActivity : BaseActivity<ActivityPointExchangeBinding>(), View.OnClickListener {

    /**
     * Replaced with a new dialog on every tap of the exchange button.
     */
    private var exchangeDialog: PointExchangeSureDialog? = null

    /**
     * Holds the in-flight redeem subscription so that onDestroy can dispose it.
     */
    private var exchangeDisposable: Disposable? = null

    /**
     * Assigned in initView from the "point" extra and compared against the entered amount in
     * exchange.
     */
    private lateinit var point: String

    /**
     * Kept so that the same instance can be removed from the view tree observer in onDestroy.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Runs on every inset change. When the IME is not visible, the entry is truncated to a
        // multiple of 10, e.g. 1237 becomes 1230. Text that is not an Int is left unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            val imeVisible: Boolean = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeHeight: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (!imeVisible) {
                // 软键盘隐藏时：自动向下取整到10的倍数
                viewBinding?.etExchangePoint?.text?.takeIf { it.isNotEmpty() }?.let {
                    viewBinding?.etExchangePoint?.setText(((viewBinding?.etExchangePoint?.text.toString().toIntOrNull() ?: return@let) / 10 * 10).toString())
                    viewBinding?.etExchangePoint?.text?.let { text -> viewBinding?.etExchangePoint?.setSelection(text.length) }
                }
            }
            insets
        }
    }

    override fun initView() {
        point = intent.getStringExtra("point").toString()
        viewBinding?.tvExchange?.setOnClickListener(this)
        viewBinding?.llExchangeHistory?.setOnClickListener(this)
        viewBinding?.tvPoint?.text = point
        setBaseTitle("积分兑换")
        // 键盘隐藏时调整输入的积分
        setupKeyboardLayoutListener()
    }

    /**
     * Dispatches by view id; initView registers this listener only on the exchange button and the
     * history row.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_exchange -> {
                exchange()
            }

            R.id.ll_exchange_history -> {
                startActivity(Intent(this, PointExchangeRecordActivity::class.java))
            }
        }
    }

    private fun exchange() {
        if (viewBinding?.etExchangePoint?.text.isNullOrEmpty()) {
            ToastUtil.show("请输入兑换积分")
            return
        }
        // Parsed as a Double before comparing with the balance; for example, balance "1500" with
        // entry "1200" passes, while "1600" is rejected.
        val money = viewBinding?.etExchangePoint?.text.toString().toDouble()
        if (money > point.toDouble()) {
            ToastUtil.show("积分不足")
            return
        }
        // Entries below 1000 are refused; for example, 990 is rejected and 1000 goes on to
        // confirmation.
        if (money < 1_000.0) {
            ToastUtil.show("最小兑换金额为1元")
            return
        }
        // The raw field text, not the parsed number, is what the dialog shows and what the request
        // carries.
        val points = viewBinding?.etExchangePoint?.text.toString()
        exchangeDialog = PointExchangeSureDialog(this, points)
        exchangeDialog?.show()
        // The redeem request starts only when the dialog fires this dismissal listener, with a
        // loading dialog covering the wait.
        exchangeDialog?.setDialogDismissListener {
            DialogUtils.showLoadingDialog(this)
            // The amount sent is the one the dialog showed, even if the field was rounded since.
            exchangeDisposable =
                HomeApi.pointsRedeem(PointExchangeParams(points))
                    .subscribe(
                        {
                            // The loading dialog closes on every reply. Code 200 finishes the
                            // page, and any non-empty message is shown as a toast whatever the
                            // code.
                            DialogUtils.dismissDialog()
                            if (it.code == 200) {
                                finish()
                            }
                            if (!TextUtils.isEmpty(it.msg)) {
                                ToastUtil.show(it.msg)
                            }
                        }, {
                            DialogUtils.dismissDialog()
                            // Errors also close the loading dialog before going to the shared
                            // exception handler.
                            RetrofitUtil.checkException(it)
                        }
                    )
        }
    }

    private fun setupKeyboardLayoutListener() {
        val rootView = viewBinding?.root ?: return
        // Full display height, used both to estimate keyboard height and as the base of its
        // threshold.
        val screenHeight = resources.displayMetrics.heightPixels

        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            // Height between the visible frame's bottom and the screen's bottom; for example, a
            // screen of 2000 with a frame bottom of 1400 gives 600.
            val keypadHeight = screenHeight - rect.bottom

            // 通过键盘高度判断状态（高度超过1/4屏幕视为弹起）
            if (keypadHeight > screenHeight * 0.25) {
                // With a screen of 2000, a gap above 500 counts as the keyboard being open and
                // leaves the entry alone, while a gap of 50 runs the rounding.
                return@OnGlobalLayoutListener
            } else {
                // 键盘隐藏时处理
                handleExchangePointInput()
            }
        }

        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener!!)
    }

    private fun handleExchangePointInput() {
        val editText = viewBinding?.etExchangePoint ?: return
        val inputText = editText.text.toString()

        if (inputText.isNotEmpty()) {
            // Text that is not an Int, such as "12.5", makes toIntOrNull return null and leaves
            // the field as typed.
            val amount = inputText.toIntOrNull() ?: return
            val adjustedValue = (amount / 10) * 10  // 向下取整到最近10的倍数

            editText.setText(adjustedValue.toString())
            // Puts the cursor back at the end after setText replaces the content.
            editText.setSelection(editText.text?.length ?: 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscription keeps a late reply from calling finish or showing toasts
        // after the activity is destroyed.
        exchangeDisposable?.dispose()
        // Removal needs the same listener instance that was added, which is why it was kept in the
        // field.
        globalLayoutListener?.let { listener ->
            viewBinding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
    }
}
