// Stand-in for the ad SDK, which can't be had here: why a load or a show failed.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "AdError{" + desc + "}";
    }
}
