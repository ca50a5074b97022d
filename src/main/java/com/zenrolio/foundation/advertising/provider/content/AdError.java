package com.zenrolio.foundation.advertising.provider.content;

/** Why an ad unit failed: nothing to show, or the network failed while showing. */
public enum AdError {
    NO_FILL,
    INTERNAL_ERROR
}
