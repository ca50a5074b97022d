/*
 * Handles the completion callback of a request made for one URL and label on behalf of an r owner.
 * It turns the outcome into entries on the owner's g list plus one report back to the owner.
 * Nothing happens once the owner's f flag is set, or when both the result and the exception are
 * null.
 */
package com.fyber.inneractive.sdk.click;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.network.f0;

import java.util.Iterator;

import unnamed.o60;

public final class m implements f0 {

    public final r c;
    public final String b;
    public final String a;

    public m(r owner, String url, String label) {
        this.c = owner;
        this.a = url;
        this.b = label;
    }

    @Override
    public final void a(Object value, Exception exception, boolean fromCache) {
        c response = (c) value;
        if (!this.c.f) {
            if (exception != null) {
                r.a(this.c, null, this.a, this.b, exception);
            } else if (response != null) {
                String targetUrl = this.a;
                if (response.a.size() > 1) {
                    // With more than one entry in the response list, the entry at index 1 replaces
                    // the requested URL as the target; a single-entry list keeps the original URL.
                    targetUrl = (String) o60.a(response.a, 1);
                }

                b existingLinkToEvent = this.c.a(targetUrl);
                // Takes the success path only when the owner has no entry for the target or that
                // entry is FAILED, and the response's b string is non-empty. Otherwise the chain
                // is recorded with a false flag and reported as invalid.
                if ((existingLinkToEvent == null || existingLinkToEvent.a == q.FAILED) && !TextUtils.isEmpty(response.b)) {
                    r target = this.c;
                    target.getClass();
                    Iterator iterator = response.a.iterator();

                    // Record the redirect chain, skipping the target URL itself
                    while (iterator.hasNext()) {
                        String redirect = (String) iterator.next();
                        if (!TextUtils.equals(redirect, targetUrl)) {
                            target.g.add(new j(redirect, true, q.INTERNAL_REDIRECT, null));
                        }
                    }

                    r.a(this.c, response.b, targetUrl, this.b, null);
                } else {
                    r target = this.c;
                    target.getClass();
                    Iterator iterator = response.a.iterator();

                    while (iterator.hasNext()) {
                        String redirectUrl = (String) iterator.next();
                        if (!TextUtils.equals(redirectUrl, targetUrl)) {
                            target.g.add(new j(redirectUrl, false, q.INTERNAL_REDIRECT, null));
                        }
                    }

                    // Ensures at least one entry, for example when the list held only the target
                    // URL and so every entry above was skipped.
                    if (this.c.g.size() == 0) {
                        this.c.g.add(new j(targetUrl, false, q.INTERNAL_REDIRECT, null));
                    }

                    this.c.a(r.a(targetUrl, "followRedirects", "Invalid response"));
                }
            }
        }
    }
}
