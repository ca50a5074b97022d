package com.zenrolio.foundation.advertising.provider.content;

/**
 * Names the network that served an ad, for events and logs.
 */
public interface AdInfo {
    AdInfo EmptyInfo = () -> "";

    String getName();
}
