/*
 * Shows the first screen of account cancellation, where the user either continues or stops.
 * Continuing opens CancelIdentityVerificationActivity and leaves this screen on the back stack.
 * Stopping just closes this screen.
 */
package cn.miveto.android.miveto.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityCancelBinding
import io.reactivex.disposables.Disposable

class CancelActivity : BaseActivity<ActivityCancelBinding>(), OnClickListener{
    private var cancelDisposable: Disposable?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Pads the root view by the system-bar insets, so content stays clear of the status and
        // navigation bars once edge-to-edge display is on. The insets are then passed on
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView() {
        setBaseTitle("注销账号")
        // Both buttons share this activity's onClick, which tells them apart by view id.
        viewBinding?.tvContinueCancel?.setOnClickListener(this)
        viewBinding?.tvStopCancel?.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id){
            R.id.tv_continue_cancel -> {
                // This screen stays open underneath, and the verification screen closes it by
                // class after a deletion response.
                startActivity(Intent(this, CancelIdentityVerificationActivity::class.java))
            }
            R.id.tv_stop_cancel -> {
                finish()
            }
        }
    }

}
