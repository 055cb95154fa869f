// Stand-in for the Yandex Mobile Ads SDK's AdRequestError: why a load failed.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AdRequestError{code=" + code + ", description=" + description + "}";
    }

    /** The error every load reports here, where no ad is ever served. */
    public static AdRequestError noFill() {
        return new AdRequestError(4, "No fill: ads are not served in this build.");
    }
}
