// Stand-in for the ad SDK, which can't be had here: a rewarded video that loads at once, shows a
// plain dialog in place of the video, rewards, and closes after CLOSE_DELAY_MS, all through the
// listener on the main thread, with a fresh showId for each show.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;
import java.util.UUID;

public class ATRewardVideoAd {
    public static final long CLOSE_DELAY_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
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
        ATAdInfo info = new ATAdInfo(UUID.randomUUID().toString());
        TextView text = new TextView(activity);
        text.setText("广告");
        text.setTextSize(32);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> listener.onRewardedVideoAdClosed(info));
        dialog.show();
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        handler.postDelayed(dialog::dismiss, CLOSE_DELAY_MS);
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        ready = false;
    }
}
