/*
 * Shows the user's profile header (nickname, invitation code, avatar) and point figures, and turns
 * taps on its entries into screens, dialogs or a login prompt. initView registers with EventBus
 * and draws the header from stored preferences. When logged in, it also shows a loading dialog and
 * starts the points and referrer requests, whose callbacks fill the views and close that dialog.
 * The stored user model in SharedPreferencesUtils is the shared state: updateUserInfo reads it,
 * getUserProfile rewrites it, and onClick checks it for login and account status before acting.
 * The login dialog, EventBus events and onResume feed back into the same refresh methods, and
 * onDestroyView unregisters and disposes the three subscriptions.
 */
package com.garvaza.biography.fragment

import android.content.Intent
import android.view.View

import cn.miveto.android.miveto.DialogDismissListener
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.activity.AboutUsActivity
import cn.miveto.android.miveto.activity.BindInvitationCodeActivity
import cn.miveto.android.miveto.activity.BrowsingHistoryActivity
import cn.miveto.android.miveto.activity.ChangeUserInfoActivity
import cn.miveto.android.miveto.activity.GetPointActivity
import cn.miveto.android.miveto.activity.MyCollectionActivity
import cn.miveto.android.miveto.activity.MyFansActivity
import cn.miveto.android.miveto.activity.MyFeedbackActivity
import cn.miveto.android.miveto.activity.PointExchangeActivity
import cn.miveto.android.miveto.activity.PointRecordActivity
import cn.miveto.android.miveto.activity.SetActivity
import cn.miveto.android.miveto.activity.TutorialActivity
import cn.miveto.android.miveto.activity.WithdrawActivity
import cn.miveto.android.miveto.base.BaseBean
import cn.miveto.android.miveto.databinding.FragmentMyBinding
import cn.miveto.android.miveto.model.PointsInfoModel
import cn.miveto.android.miveto.model.ReferrerModel
import cn.miveto.android.miveto.model.UserChildModel
import cn.miveto.android.miveto.utils.EventBusUtils
import cn.miveto.android.miveto.utils.LogUtil
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.dialog.ContactUsDialog
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.dialog.LoginDialog
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import cn.miveto.android.miveto.utils.netutils.SysInfoUtil

import com.garvaza.biography.utils.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import cn.miveto.android.miveto.base.BaseFragment

/**
 * Acts as its own click listener for every tappable view, so all tap handling goes through the
 * single onClick switch on view id.
 */
class MyFragment:BaseFragment<FragmentMyBinding>(), View.OnClickListener {
    private val TAG = "MyFragment"//日志标签
    /**
     * Each of these holds the latest subscription of its request so onDestroyView can dispose it;
     * a new call overwrites the field, so only the most recent subscription of each kind is
     * disposed there.
     */
    private var pointInfoDisposable: Disposable? = null//积分信息Disposable
    private var referrerDisposable: Disposable? = null//推荐人信息Disposable
    private var userProfileDisposable: Disposable? = null//用户信息不包括积分Disposable
    /**
     * Created once in initView; onClick and the dismiss callbacks read it, so they rely on
     * initView having run before any tap, or the lateinit access throws.
     */
    private lateinit var loginDialog: LoginDialog

    /**
     * Set only in the success callback of getPointInfo. Withdraw and exchange read balance and
     * redeemablePoints from it, and ask for the figures again while it is not set.
     */
    private lateinit var pointsInfoModel: PointsInfoModel

    override fun initData() {
    }

    override fun initView() {
        // Registered before any request starts, so events sent while this view exists reach
        // onEvent; onDestroyView unregisters it.
        EventBus.getDefault().register(this)//订阅消息
        // Draws name and avatar from stored data at once, whether or not the user is logged in, so
        // the header never waits on the network.
        updateUserInfo()

        if(SharedPreferencesUtils.isLogin()){//如果已经登录
            // This single loading dialog is closed by getPointInfo's success or error callback, or
            // by getReferrerInfo's error callback.
            DialogUtils.showLoadingDialog(requireActivity())//展示等待弹窗
            getPointInfo()//获取用户积分信息
            //获取推荐人信息
            getReferrerInfo()
        }

        //设置需要点击监听动作的控件
        viewBinding?.tvInvitationCode?.setOnClickListener(this)
        viewBinding?.tvLogin?.setOnClickListener(this)
        viewBinding?.tvWithdraw?.setOnClickListener(this)
        viewBinding?.tvExchange?.setOnClickListener(this)
        viewBinding?.tvPointsRecord?.setOnClickListener(this)
        viewBinding?.tvConsume?.setOnClickListener(this)
        viewBinding?.tvWaitExchange?.setOnClickListener(this)
        viewBinding?.tvReferrer?.setOnClickListener(this)
        viewBinding?.tvMyFans?.setOnClickListener(this)
        viewBinding?.tvTutorial?.setOnClickListener(this)
        viewBinding?.tvMyCollection?.setOnClickListener(this)
        viewBinding?.tvBrowsingHistory?.setOnClickListener(this)
        viewBinding?.tvFeedback?.setOnClickListener(this)
        viewBinding?.tvAboutUs?.setOnClickListener(this)
        viewBinding?.tvSet?.setOnClickListener(this)
        viewBinding?.tvService?.setOnClickListener(this)
        viewBinding?.llNameContainer?.setOnClickListener(this)
        viewBinding?.ivProfileAvatar?.setOnClickListener(this)
        viewBinding?.btnGetPoints?.setOnClickListener(this)

        //如果需要登录则弹出登录弹窗
        loginDialog = LoginDialog(requireActivity())
        // Releases the dialog's resources each time it closes, whether or not the login went
        // through.
        loginDialog.setOnDismissListener {//关闭弹窗时候释放资源
            loginDialog.destroyDialog()
        }

        // After the dialog closes, points are fetched again and the header is redrawn; if the user
        // is still logged out, getPointInfo writes zeros instead, so a cancelled login leaves the
        // figures at "0".
        loginDialog.setDialogDismissListener(object : DialogDismissListener {
            override fun onDialogDismissed() {
                getPointInfo()//获取用户积分
                updateUserInfo()
            }
        })
    }

    /**
     * @fun 更新用户信息的UI界面布局,包括用户头像和用户昵称
     */
    fun updateUserInfo(){
        val profileImage: Int
        var userImage = ""
        // The logged-out branch is taken when either the stored model or its user part is null;
        // getUserInfo is read again on each access rather than kept in a local.
        if(SharedPreferencesUtils.getUserInfo() == null
            ||SharedPreferencesUtils.getUserInfo().user==null
        ){//如果未登录则显示登录按钮
            viewBinding?.tvLogin?.visibility = View.VISIBLE//显示登录按钮
            viewBinding?.llNameContainer?.visibility = View.GONE//隐藏昵称布局
            profileImage = R.mipmap.app_logo_circel
            viewBinding?.ivProfileAvatar?.let {
                Glide.with(requireActivity())
                    .load(profileImage)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)//加载默认头像
            }
        }else {//如果登录了，则隐藏登录按钮
            viewBinding?.tvLogin?.visibility = View.GONE//隐藏登录按钮
            viewBinding?.llNameContainer?.visibility = View.VISIBLE//显示昵称布局
            viewBinding?.tvUsername?.text = SharedPreferencesUtils.getUserInfo().user.nickname//设置用户昵称显示
            // The label is the prefix plus userId, but a tap on this view copies only userId, not
            // the label.
            viewBinding?.tvInvitationCode?.text = "邀请码："+SharedPreferencesUtils.getUserInfo().user.userId
            userImage = SharedPreferencesUtils.getUserInfo().user.avatarUrl//用户头像
            profileImage = R.mipmap.app_logo_circel
            // An empty avatarUrl takes the default-logo path; a non-empty URL that fails to load
            // falls back to the same logo through error().
            if(userImage.length > 0){//如果有用户头像
                viewBinding?.ivProfileAvatar?.let {
                    Glide.with(requireActivity())
                        .load(SharedPreferencesUtils.getUserInfo().user.avatarUrl)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .error(R.mipmap.app_logo_circel)
                        .into(it)//设置用户头像显示
                }
            }else{//如果没有用户头像显示默认图片
                viewBinding?.ivProfileAvatar?.let {
                    Glide.with(requireActivity())
                        .load(profileImage)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(it)//加载头像
                }
            }
        }
    }

    /**
     * 根据EventBus发来的消息通知实现相应的方法
     * @param event
     */
    @Subscribe//接收页面返回的事件消息
    public fun onEvent(event: EventBusUtils){
        LogUtil.d("EventBusUtils-------------")//打印日志---------------
        // Events with any type other than 1 or 2 are ignored after the log line.
        if (event.type == 1) {//如果是接收到的状态是1
            getPointInfo()//获取人物积分信息
        } else if (event.type == 2) {//如果是接收到的状态是2
            getUserProfile()//获取用户信息的不带积分的部分
        }
    }

    /**
     * @fun 获取用户信息不包括积分
     *
     */
    fun getUserProfile() {
        val userProfile = HomeApi.usersProfile()
        // Only code 200 changes the stored user; other codes leave it as it was, and failures go
        // to RetrofitUtil.checkException. Nothing here redraws the header, so a new nickname or
        // avatar appears the next time updateUserInfo runs.
        userProfileDisposable = userProfile.subscribe({ userProfileBean: BaseBean<UserChildModel> ->
            if (userProfileBean.code == 200) {
                val userModel = SharedPreferencesUtils.getUserInfo()//获取登录用户信息
                // Only the user part is replaced, so the rest of the stored model is kept, and the
                // whole model is written back as JSON under the "usermodel" key.
                userModel.user = userProfileBean.data
                SharedPreferencesUtils.putString("usermodel", Gson().toJson(userModel))//保存用户信息数据
            }
        }, { throwable: Throwable? -> RetrofitUtil.checkException(throwable) })//网络请求错误
    }

    /**
     * @fun : 实现View.OnCliclListener
     * 为需要监听点击事件的布局进行根据id进行点击事件处理
     * @param v
     */
    override fun onClick(v: View?) {
        //账号状态为3（注销中）时，除登录、邀请码、教程、客服、设置外均提示账号正在注销中
        if(SharedPreferencesUtils.getUserInfo() !=null&&SharedPreferencesUtils.getUserInfo().user!=null
            &&SharedPreferencesUtils.getUserInfo().user.status==3
            && v?.id!=R.id.tv_login && v?.id!=R.id.tv_invitation_code && v?.id!=R.id.tv_tutorial
            && v?.id!=R.id.tv_service && v?.id!=R.id.tv_set){
            // Example: with status 3, a tap on tv_withdraw lands here and shows the toast without
            // opening anything, while a tap on tv_set passes on to the switch below. A logged-out
            // user, or a null user part, is never blocked by this check.
            ToastUtil.show("账号正在注销中")
            return
        }

        //根据id进行点击控件和给予响应
        when (v?.id) {
            R.id.tv_login->{
                loginDialog.show()//显示登录会话框
            }
            R.id.tv_invitation_code->{//邀请码，复制到剪贴板
                // The text check only guards against an empty label; the value copied is userId
                // taken from stored data.
                if(!viewBinding?.tvInvitationCode?.text.isNullOrEmpty()){
                    SysInfoUtil.copyToClipboard(
                        requireActivity(), SharedPreferencesUtils.getUserInfo().user.userId
                    )
                }
            }
            R.id.tv_withdraw->{//提现
                if (SharedPreferencesUtils.isLogin()){//提现
                    //提现
                    if (!::pointsInfoModel.isInitialized) { getPointInfo(); return }
                    // Disabled only after the model check, so a tap that merely started a fetch
                    // leaves the view clickable.
                    viewBinding?.tvWithdraw?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                    startActivity(
                        Intent(requireActivity(), WithdrawActivity::class.java)
                            .putExtra("money",pointsInfoModel.balance)
                    )
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            R.id.tv_exchange->{//积分兑换
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    // Same rule as withdraw: a missing model only triggers getPointInfo; otherwise
                    // redeemablePoints goes to the exchange screen as the "point" extra.
                    if (!::pointsInfoModel.isInitialized) { getPointInfo(); return }
                    viewBinding?.tvExchange?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                    startActivity(Intent(requireActivity(), PointExchangeActivity::class.java)
                        .putExtra("point",pointsInfoModel.redeemablePoints)
                    )
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            R.id.tv_points_record->{//积分记录
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    viewBinding?.tvPointsRecord?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                    startActivity(Intent(requireActivity(), PointRecordActivity::class.java))
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            R.id.tv_consume->{//消耗积分说明
                if(SharedPreferencesUtils.isLogin()) {//判断是否已登录
                    //不扣除累计积分提示
                    DialogUtils.jiFenConsumeDialog(
                        requireActivity(),
                        "不扣除累计积分",
                        "累计积分”减去“消耗积分”为查看人物信息时可使用的积分数量。"
                    )
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            // Like tv_consume, this entry only shows explanatory text and changes no state.
            R.id.tv_wait_exchange->{//待兑换积分
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    //待兑换积分提示
                    DialogUtils.jiFenConsumeDialog(
                        requireActivity(),
                        "待兑换积分规则",
                        "您当月获得的积分会先进入“待兑换积分”，在次月21号自动转为“可兑换积分”。"
                    )
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            // getReferrerInfo shows or hides this entry depending on whether a referrer already
            // exists.
            R.id.tv_referrer->{//立即绑定
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    startActivity(Intent(requireActivity(), BindInvitationCodeActivity::class.java))
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            R.id.tv_my_fans->{
                if (SharedPreferencesUtils.isLogin()) {
                    startActivity(Intent(requireActivity(), MyFansActivity::class.java))
                } else {
                    loginDialog.show()//显示登录会话框
                }
            }
            // Opens for everyone, logged in or not, matching its exemption from the status-3
            // check.
            R.id.tv_tutorial-> {
                viewBinding?.tvTutorial?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                startActivity(Intent(requireActivity(), TutorialActivity::class.java))
            }
            R.id.tv_my_collection->{//我的收藏
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    viewBinding?.tvMyCollection?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                    startActivity(Intent(requireActivity(), MyCollectionActivity::class.java))
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            R.id.tv_browsing_history->{//浏览记录
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    viewBinding?.tvBrowsingHistory?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                    startActivity(Intent(requireActivity(), BrowsingHistoryActivity::class.java))
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            R.id.tv_feedback->{//意见反馈
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    viewBinding?.tvFeedback?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                    startActivity(Intent(requireActivity(), MyFeedbackActivity::class.java))
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            R.id.tv_about_us->{//关于我们
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    viewBinding?.tvAboutUs?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                    startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            R.id.tv_set->{
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    viewBinding?.tvSet?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                    startActivity(Intent(requireActivity(), SetActivity::class.java))
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            // Needs neither login nor a status other than 3; a new dialog is created on each tap.
            R.id.tv_service->{
                val contactUsDialog = ContactUsDialog(requireActivity())
                contactUsDialog.show()
            }
            // The name block and the avatar open the same edit screen; each disables only itself,
            // and onResume re-enables both.
            R.id.ll_name_container->{
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    viewBinding?.llNameContainer?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                    //打开修改用户信息页面
                    startActivity(Intent(requireActivity(), ChangeUserInfoActivity::class.java))
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            R.id.iv_profile_avatar->{
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    viewBinding?.ivProfileAvatar?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                    //打开修改用户信息页面
                    startActivity(Intent(requireActivity(), ChangeUserInfoActivity::class.java))
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
            R.id.btn_get_points->{
                if(SharedPreferencesUtils.isLogin()){//判断是否已登录
                    viewBinding?.btnGetPoints?.isClickable = false//设置不可多次重复点击，在onResume方法后恢复点击
                    startActivity(Intent(requireActivity(), GetPointActivity::class.java))
                }else{//未登录状态显示登录会话框
                    loginDialog.show()//显示登录会话框
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables each of the twelve views that onClick disables before starting an activity,
        // so coming back to this fragment is what makes them tappable again. Views that only open
        // dialogs are never disabled and so are not listed.
        viewBinding?.btnGetPoints?.isClickable = true
        viewBinding?.tvWithdraw?.isClickable = true
        viewBinding?.tvExchange?.isClickable = true
        viewBinding?.tvPointsRecord?.isClickable = true
        viewBinding?.ivProfileAvatar?.isClickable = true
        viewBinding?.llNameContainer?.isClickable = true
        viewBinding?.tvSet?.isClickable = true
        viewBinding?.tvAboutUs?.isClickable = true
        viewBinding?.tvFeedback?.isClickable = true
        viewBinding?.tvBrowsingHistory?.isClickable = true
        viewBinding?.tvMyCollection?.isClickable = true
        viewBinding?.tvTutorial?.isClickable = true
    }

    /**
     * 获取积分信息
     */
    fun getPointInfo() {
        // Callers are initView, the login-dialog callback, onEvent type 1 and the withdraw and
        // exchange taps; the login check sits here because the dialog callback and onEvent call
        // without one.
        if(SharedPreferencesUtils.isLogin()){
            val pointsInfo = HomeApi.getPointsInfo()//网络请求获取积分
            pointInfoDisposable = pointsInfo.subscribe({ pointsInfoBaseBean: BaseBean<PointsInfoModel>? ->

                //关闭载入等待弹窗
                DialogUtils.dismissDialog()//关闭等待对话框

                // Setting the model here is what lets withdraw and exchange go ahead on their next
                // tap.
                pointsInfoModel = pointsInfoBaseBean!!.data

                // The server's values are written straight into the views without formatting;
                // tvConsume shows viewingConsumed rather than a label.
                viewBinding?.totalRedeemedAmount?.text = pointsInfoBaseBean.data.totalRedeemedAmount
                viewBinding?.balance?.text = pointsInfoBaseBean.data.balance
                viewBinding?.points?.text = pointsInfoBaseBean.data.points
                viewBinding?.redeEmablePoints?.text = pointsInfoBaseBean.data.redeemablePoints
                viewBinding?.nonRedeemablePoints?.text = pointsInfoBaseBean.data.nonRedeemablePoints
                viewBinding?.tvConsume?.text = pointsInfoBaseBean.data.viewingConsumed
            }, { throwable: Throwable? ->
                //关闭载入等待弹窗
                DialogUtils.dismissDialog()
                RetrofitUtil.checkException(throwable)
            })//网络请求错误
        } else {
            // Logged out: every figure reads "0" and no request is made; pointsInfoModel keeps any
            // value set before, so withdraw and exchange still check login first.
            viewBinding?.totalRedeemedAmount?.text = "0"
            viewBinding?.balance?.text = "0"
            viewBinding?.points?.text = "0"
            viewBinding?.redeEmablePoints?.text = "0"
            viewBinding?.nonRedeemablePoints?.text = "0"
            viewBinding?.tvConsume?.text = "0"
        }

        // Runs at once, before any answer arrives, so the header follows the stored login state
        // even if the request later fails.
        updateUserInfo()
    }

    //获取推荐人信息
    private fun getReferrerInfo(){//获取推荐人信息
        // Started only from initView while logged in; nothing else calls it, so the bind entry's
        // visibility is not recomputed after a later login.
        val referrer = HomeApi.getReferrer()//发起请求
        referrerDisposable = referrer.subscribe(   //获取结果
            { referrerBean: BaseBean<ReferrerModel>? ->
                if (referrerBean!!.data!=null && referrerBean.data.userId != null) {
                    //已有推荐人信息，进行布局隐藏
                    viewBinding?.tvReferrer?.visibility = View.GONE
                } else {
                    // A null data or a null userId both count as having no referrer, so the bind
                    // entry is shown.
                    viewBinding?.tvReferrer?.visibility = View.VISIBLE
                }
            },
            { throwable: Throwable? ->
                //关闭载入等待弹窗
                DialogUtils.dismissDialog()
                // Both initView requests share the one loading dialog, so a failure here closes it
                // too; on success it is left for getPointInfo to close.
                RetrofitUtil.checkException(throwable)
            })//异常时处理
    }

    /**
     * initView registers again for a new view, and answers still on their way would reach the old
     * views, so both end here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // The safe calls cover fields that stay null when their request never started, such as
        // userProfileDisposable before any type-2 event, or all three while logged out.
        pointInfoDisposable?.dispose()
        referrerDisposable?.dispose()
        userProfileDisposable?.dispose()
    }

}
