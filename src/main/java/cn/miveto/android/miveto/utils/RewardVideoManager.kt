/*
 * Holds one app-wide rewarded-video ad from the AnyThink SDK, together with its loading flag. init
 * must run first to build the ad and attach its listener. load, show and setLocalExtra then act on
 * that ad, and destroy releases it so a later init can build a fresh one.
 */
package cn.miveto.android.miveto.utils

import android.app.Activity

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener

object RewardVideoManager {
    /**
     * This is set by load() and cleared when a load ends, loaded or failed.
     */
    private var mIsLoading = false
    private var mRewardVideoAd: ATRewardVideoAd? = null
    fun init(activity: Activity) {
        // A second init, even from another activity, keeps the existing ad; call destroy first to
        // rebuild it.
        if (mRewardVideoAd != null) {
            return
        }
        mRewardVideoAd = ATRewardVideoAd(activity, "YOUR_PLACEMENT_ID")
        mRewardVideoAd!!.setAdListener(object : ATRewardVideoListener {

            override fun onRewardedVideoAdLoaded() {
                mIsLoading = false
            }

            override fun onRewardedVideoAdFailed(adError: AdError) {
                mIsLoading = false
            }

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
                // Reloads directly rather than through load(), so the next ad is fetched while
                // this one plays and mIsLoading is not set for that load.
                mRewardVideoAd?.let { it.load() }
            }

            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo) {
            }

            override fun onRewardedVideoAdPlayFailed(adError: AdError, adInfo: ATAdInfo) {
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) {
                mRewardVideoAd?.let { it.load() }
            }

            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {
            }

            override fun onReward(adInfo: ATAdInfo) {
                giveReward()
            }
        })
    }

    fun load() {
        if (mIsLoading) {
            return
        }
        mIsLoading = true
        mRewardVideoAd?.let { it.load() }
    }

    fun setLocalExtra(map: Map<String, String>) {
        if (mRewardVideoAd == null) {
            return
        }
        mRewardVideoAd?.let { it.setLocalExtra(map) }
    }

    fun show(activity: Activity) {
        // When the ad is not ready, this only starts a load and nothing is shown once it finishes,
        // so the caller must call show again.
        if (isReady()) {
            // The user id is passed as the ad's user identifier, or null with no user stored.
            mRewardVideoAd?.let { it.show(activity,SharedPreferencesUtils.getUserInfo()?.user?.userId) }
        } else {
            load()
        }
    }

    fun isReady(): Boolean {
        // False before init or after destroy; otherwise this returns the SDK's own ready state.
        return mRewardVideoAd != null && mRewardVideoAd!!.isAdReady()
    }

    fun destroy() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd?.let { it.destroyAd() }
        }
        // The next init builds a new ad for its activity, and its load is not blocked.
        mRewardVideoAd = null
        mIsLoading = false
    }

    private fun giveReward() {
    }
}
