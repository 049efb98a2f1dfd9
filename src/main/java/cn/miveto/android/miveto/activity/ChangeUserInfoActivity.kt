package cn.miveto.android.miveto.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityChangeUserInfoBinding
import cn.miveto.android.miveto.requestparams.ProfileUpdateParams
import cn.miveto.android.miveto.utils.EventBusUtils
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.garvaza.biography.utils.ToastUtil
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 修改昵称和头像：选中的图片先上传，保存时连同昵称提交，再更新本地用户并刷新我的页面
 */
class ChangeUserInfoActivity : BaseActivity<ActivityChangeUserInfoBinding>(), View.OnClickListener {
    private val PICK_IMAGE = 1
    private var avatarUrl: String? = null//上传后的头像地址，未换头像时为null
    private var uploadDisposable: Disposable? = null
    private var updateDisposable: Disposable? = null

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
        setBaseTitle("修改资料")
        val user = SharedPreferencesUtils.getUserInfo()?.user
        viewBinding?.etNickName?.setText(user?.nickname)
        showAvatar(user?.avatarUrl)
        viewBinding?.ivHeader?.setOnClickListener(this)
        viewBinding?.tvSure?.setOnClickListener(this)
    }

    override fun initData() {
    }

    private fun showAvatar(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            viewBinding?.ivHeader?.let {
                Glide.with(this).load(url)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .error(R.mipmap.icon_default_header)
                    .into(it)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_header -> {
                //系统图片选择器
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
            }
            R.id.tv_sure -> save()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || uri == null) return
        // 选中的图片复制到缓存目录再上传
        val file = File(cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        DialogUtils.showLoadingDialog(this)
        uploadDisposable = HomeApi.uploadImage(file).subscribe({
            DialogUtils.dismissDialog()
            avatarUrl = it.data.avatarUrl
            showAvatar(avatarUrl)
        }, {
            DialogUtils.dismissDialog()
            RetrofitUtil.checkException(it)
        })
    }

    private fun save() {
        val nickname = viewBinding?.etNickName?.text.toString()
        DialogUtils.showLoadingDialog(this)
        updateDisposable = HomeApi.profileUpdate(ProfileUpdateParams(nickname, avatarUrl)).subscribe({
            DialogUtils.dismissDialog()
            val userModel = SharedPreferencesUtils.getUserInfo()
            userModel.user.nickname = nickname
            if (avatarUrl != null) {
                userModel.user.avatarUrl = avatarUrl
            }
            SharedPreferencesUtils.putString(SharedPreferencesUtils.USERMODEL, Gson().toJson(userModel))
            // 我的页面收到类型1后按保存的用户刷新头像和昵称
            EventBus.getDefault().post(EventBusUtils(1))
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
        uploadDisposable?.dispose()
        updateDisposable?.dispose()
    }
}
