// Stand-in for the ad SDK, which can't be had here: the facts of one shown ad.
package com.anythink.core.api;

public class ATAdInfo {
    private final String showId;

    public ATAdInfo(String showId) {
        this.showId = showId;
    }

    public String getShowId() {
        return showId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{showId=" + showId + "}";
    }
}
