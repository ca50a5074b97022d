package com.zenrolio.foundation.android.userconsent;

/**
 * Holds a title and a URL; PrivacyLinkClickListener opens the url on click.
 */
public class ConsentInformation {
    public final String title, url;

    public ConsentInformation(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
