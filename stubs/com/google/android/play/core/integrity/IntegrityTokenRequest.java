// Stand-in for Play Integrity's IntegrityTokenRequest: the nonce the backend handed out.
package com.google.android.play.core.integrity;

public final class IntegrityTokenRequest {
    private final String nonce;

    private IntegrityTokenRequest(String nonce) {
        this.nonce = nonce;
    }

    public String nonce() {
        return nonce;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String nonce;

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        /**
         * A missing nonce stays null here; Play Integrity's builder throws instead.
         */
        public IntegrityTokenRequest build() {
            return new IntegrityTokenRequest(nonce);
        }
    }
}
