/*
 * Runs a screen where the user watches rewarded video ads to earn points. onResume fetches today's
 * totals and re-enables the watch views. Tapping a watch view disables both views and asks the
 * server whether another view is allowed. If it is, show() plays a cached ad, or starts a load
 * whose loaded callback calls show() again. When the ad rewards, its show id goes to the server;
 * when it closes, the server's claim result drives a dialog or toast.
 */
package cn.miveto.android.miveto.activity

import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge

import cn.miveto.android.miveto.BaseActivity
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.ActivityGetPointBinding
import cn.miveto.android.miveto.requestparams.PointPreviewParams
import cn.miveto.android.miveto.requestparams.SaveClientParams
import cn.miveto.android.miveto.utils.LogUtil
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.dialog.GetPointNoticeDialog
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.garvaza.biography.utils.ToastUtil

import io.reactivex.disposables.Disposable

class GetPointActivity : BaseActivity<ActivityGetPointBinding>(),View.OnClickListener {
	private var pointDisposable : Disposable?=null
	private var checkDisposable : Disposable?=null
	private var saveDisposable :Disposable? = null
	private var mRewardVideoAd: ATRewardVideoAd? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		//设置状态栏颜色透明
		enableEdgeToEdge()
	}

	override fun initView() {
		setBaseTitle("获取积分")
		viewBinding?.viewWatchVideo?.setOnClickListener(this)
		viewBinding?.tvWatchTimes?.setOnClickListener(this)
		viewBinding?.ivWatchVideo?.setOnClickListener(this)
		initVideo()
	}

	override fun initData() {
		// The loading dialog opened here is dismissed by updatePage's callbacks, which run from
		// onResume.
		DialogUtils.showLoadingDialog(this)
	}

	private fun updatePage() {
		pointDisposable = HomeApi.getTodayPointInfo().subscribe({
			DialogUtils.dismissDialog()
			if (it.code == 200) {
				viewBinding?.tvPersonalPoint?.text = it.data.personalPointsToday
				viewBinding?.tvTeamPoint?.text = it.data.teamPointsToday
				// The fixed 15 matches the daily threshold stated in the rules dialog.
				viewBinding?.tvWatchTimes?.text = "${it.data.adsWatchedToday}/15"
			}
		}, {
			DialogUtils.dismissDialog()
			RetrofitUtil.checkException(it)
		})

	}

	override fun onDestroy() {
		super.onDestroy()
		if (pointDisposable !=null && !pointDisposable!!.isDisposed){
			pointDisposable?.dispose()
		}
		if (checkDisposable !=null && !checkDisposable!!.isDisposed){
			checkDisposable?.dispose()
		}
		saveDisposable?.dispose()
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.iv_watch_video, R.id.view_watch_video -> {
				// Both watch views stay unclickable while the limit check and ad are pending, so
				// repeated taps cannot start parallel checks. show(), the refusal and error paths
				// of checkUserLimit, and onResume make them clickable again.
				viewBinding?.ivWatchVideo?.isClickable = false
				viewBinding?.viewWatchVideo?.isClickable = false
				DialogUtils.showLoadingDialog(this)
				checkUserLimit()
			}

			R.id.tv_watch_times -> {
				DialogUtils.jiFenConsumeDialog(this, "获取积分次数规则", "今日获取积分次数达15条及以上，个人积分在次日15点后可兑换。团队积分在次月21号可兑换。")
			}
		}
	}

	/**
	 * Set only after the server allows watching. onRewardedVideoAdLoaded plays the ad only while
	 * this is true, so background preloads never auto-play.
	 */
	private var isClickWatch = false
	private fun checkUserLimit() {
		checkDisposable = HomeApi.checkLimit().subscribe({
			if (it.data.canWatch) {
				isClickWatch = true
				show()
			} else {
				DialogUtils.dismissDialog()
				viewBinding?.ivWatchVideo?.isClickable = true
				viewBinding?.viewWatchVideo?.isClickable = true
			}
		}, {
			viewBinding?.ivWatchVideo?.isClickable = true
			viewBinding?.viewWatchVideo?.isClickable = true
			DialogUtils.dismissDialog()
			RetrofitUtil.checkException(it)
		})
	}

	/**
	 * True while an ad load is in flight. load() returns early while it is set, and show() and the
	 * failure callback clear it.
	 */
	private var mIsLoading: Boolean = false
	fun initVideo() {
		// Returning early keeps repeated calls from replacing the ad object and its listener.
		if (mRewardVideoAd != null) {
			return
		}
		//激励广告位ID
		val placementId = "YOUR_PLACEMENT_ID"

		mRewardVideoAd = ATRewardVideoAd(this, placementId)
		mRewardVideoAd?.setAdListener(object : ATRewardVideoListener {
			override fun onRewardedVideoAdLoaded() {
				if (isClickWatch) {
					show()
				}
			}

			override fun onRewardedVideoAdFailed(adError: AdError) {
				// Clearing the flag first lets the retry pass load()'s guard.
				mIsLoading = false
				load()
			}

			override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
				// Preloads the next ad while the current one plays. show() already cleared
				// mIsLoading, so this load is not skipped.
				load()
			}

			override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo) = Unit
			override fun onRewardedVideoAdPlayFailed(adError: AdError, atAdInfo: ATAdInfo?) = Unit
			override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo) {

				//回调service，查询积分领取结果
				pointsPreview(atAdInfo)
			}

			override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo) = Unit
			override fun onReward(atAdInfo: ATAdInfo?) {
				//回调通知service验证
				LogUtil.e("ATAdInfo-dddd----"+atAdInfo?.showId)
				LogUtil.e("ATAdInfo-ff----"+atAdInfo)
				giveReward(atAdInfo)
			}
		})

		//上报透传数据（userid 等），供服务端验证发放奖励
		val userId = SharedPreferencesUtils.getUserInfo().user.userId
		val androidId = SharedPreferencesUtils.getString(SharedPreferencesUtils.ANDROID_ID)
		val map = linkedMapOf<String, String>()
		map["user_id"] = userId //激励回调专需字段，上报透传数据
		map["user_custom_data"] = androidId
		map["reward_name"] = "奖励"
		map["reward_amount"] = "100"
		setLocalExtra(map)

		load()
	}

	fun load() {
		if (mIsLoading) {
			return
		}
		mIsLoading = true
		mRewardVideoAd?.load()
	}

	/**
	 * 设置本地透传数据
	 */
	fun setLocalExtra(map: Map<String, String>) {
		if (null == mRewardVideoAd) {
			return
		}
		mRewardVideoAd?.setLocalExtra(map)
	}

	/**
	 * If no ad is ready, mIsLoading is cleared and a fresh load forced, even if one was pending.
	 * isClickWatch stays true, so the loaded callback calls show() again.
	 */
	fun show() {
		//先判断广告是否缓存成功 && Activity 状态是否有效
		if (isReady() && !isDestroyed) {
			//取消加载提示
			DialogUtils.dismissDialog()
			//重置点击观看标志
			isClickWatch = false
			//重置加载标志
			mIsLoading = false
			viewBinding?.ivWatchVideo?.isClickable = true
			viewBinding?.viewWatchVideo?.isClickable = true
			// The scenario id passed to the ad library is the user's id.
			val showConfig = ATShowConfig.Builder().scenarioId(SharedPreferencesUtils.getUserInfo().user.userId).build()

			mRewardVideoAd?.show(this, showConfig)
		} else {
			//如果没有广告缓存，则直接加载
			mIsLoading = false
			load()
		}
	}

	fun isReady(): Boolean {
		return mRewardVideoAd != null && mRewardVideoAd!!.isAdReady()
	}

	private fun giveReward(atAdInfo: ATAdInfo?) {
		// saveDisposable is also assigned by pointsPreview, and whichever call runs last holds the
		// reference disposed in onDestroy. A successful save does nothing here.
		saveDisposable = HomeApi.saveClientCallback(SaveClientParams(atAdInfo?.showId,SharedPreferencesUtils.getString(SharedPreferencesUtils.ANDROID_ID),atAdInfo.toString())).subscribe({
		},{
			DialogUtils.dismissDialog()
			RetrofitUtil.checkException(it)
		})
	}

	private fun pointsPreview(atAdInfo: ATAdInfo?) {
		saveDisposable = HomeApi.pointsPreview(PointPreviewParams(atAdInfo?.showId)).subscribe({
			// A null data or an unclaimed result both end in the failure toast.
			if (it.data != null && it.data.alreadyClaimed) {
				GetPointNoticeDialog(this, it.data.userPoints).show()
			} else {
				ToastUtil.show("领取失败")
			}
		}, {
			DialogUtils.dismissDialog()
			RetrofitUtil.checkException(it)
		})
	}

	override fun onResume() {
		super.onResume()
		updatePage()
		// Coming back from the ad screen resumes this activity, which makes the watch views
		// tappable again.
		viewBinding?.ivWatchVideo?.isClickable = true
		viewBinding?.viewWatchVideo?.isClickable = true
	}
}
