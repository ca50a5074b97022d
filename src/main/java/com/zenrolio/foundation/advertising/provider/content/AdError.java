package com.zenrolio.foundation.advertising.provider.content;

/** Why an ad unit failed: nothing to show, or the network failed while showing. */
public enum AdError {
    NO_FILL("No ad to show"),
    INTERNAL_ERROR("The ad failed while showing");

    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
