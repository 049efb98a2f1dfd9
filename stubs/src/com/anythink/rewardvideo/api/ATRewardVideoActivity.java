// Stand-in for the ad SDK, which can't be had here: the SDK's own screen for a rewarded video. It
// shows the word 广告 in place of the video, tells the listener the ad played and rewarded under a
// fresh showId, finishes after ATRewardVideoAd.CLOSE_DELAY_MS, and reports the close when it is
// destroyed.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import java.util.UUID;

public class ATRewardVideoActivity extends Activity {
    private ATRewardVideoAd ad;
    private ATAdInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("广告");
        text.setTextSize(32);
        setContentView(text);
        ad = ATRewardVideoAd.showing;
        info = new ATAdInfo(UUID.randomUUID().toString());
        if (ad.listener != null) {
            ad.listener.onRewardedVideoAdPlayStart(info);
            ad.listener.onReward(info);
            ad.listener.onRewardedVideoAdPlayEnd(info);
        }
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, ATRewardVideoAd.CLOSE_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad.listener != null) {
            ad.listener.onRewardedVideoAdClosed(info);
        }
    }
}
