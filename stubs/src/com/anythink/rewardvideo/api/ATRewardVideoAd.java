// Stand-in for the ad SDK, which can't be had here: a rewarded video that loads at once and is
// shown in a screen of its own, ATRewardVideoActivity, in place of the video. That screen rewards
// and closes after CLOSE_DELAY_MS, all through the listener on the main thread, with a fresh
// showId for each show.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    public static final long CLOSE_DELAY_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    /** The ad that ATRewardVideoActivity plays next. */
    static ATRewardVideoAd showing;
    ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, ?> extra) {
    }

    public void load() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onRewardedVideoAdFailed(new AdError("no placement"));
                return;
            }
            ready = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ATShowConfig config) {
        show(activity, config.scenarioId);
    }

    public void show(Activity activity, String scenarioId) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        showing = this;
        activity.startActivity(new Intent(activity, ATRewardVideoActivity.class));
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        ready = false;
    }
}
