/*
 * Shows a consent screen that takes its settings from Intent extras, tells the user about any
 * earlier grant or denial, and lists the ad and analytics providers from the shared
 * ConsentProviders instance. Each extra is read once, lazily, through the Lazy fields. onCreate
 * sets night mode and theme before calling super, wires the buttons, builds two texts whose
 * '|'-marked parts createLinkText turns into LinkSpan links, then fills the provider containers
 * through addProviderViews. Back first returns from the learn-more view to the main view, and
 * leaves only when the closeable extra is true.
 */
package com.zenrolio.foundation.android.userconsent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.IntentCompat;
import androidx.core.graphics.ColorUtils;

import base.BaseActivity;

import consent.ConsentProvider;
import consent.ConsentStatus;

import java.util.List;

import k6.p_2;
import k6.q_2;

import unnamed.LogLevel;
import unnamed.Logger;
import unnamed.LogFactory;

import theme.ThemeColors;

public class ConsentActivity extends BaseActivity {

    /**
     * Shared by all instances and tagged "ConsentDialog" at Info level in the static block;
     * records failures while linking the privacy email.
     */
    public static final Logger log;

    /**
     * Each Lazy reads the Intent on its first getValue, so none may be read before the activity
     * has its Intent, such as from the constructor.
     */
    public final Lazy<Boolean> isCloseable;
    public final Lazy<ConsentStatus> consentStatus;
    public final Lazy<ConsentAppInfo> appInfo;
    public final Lazy<Integer> theme;

    @Override
    public final void onBackPressed() {
        // A GONE main section means the learn-more view is showing, so back restores the main
        // header, sections and buttons instead of leaving.
        if (findViewById(R.id.consent_activity_main).getVisibility() == View.GONE) {
            ((TextView) findViewById(R.id.consent_activity_header_view)).setText(R.string.consent_activity_header_text1);
            findViewById(R.id.consent_activity_main).setVisibility(View.VISIBLE);
            findViewById(R.id.consent_activity_buttons_main).setVisibility(View.VISIBLE);
            findViewById(R.id.consent_activity_learn_more).setVisibility(View.GONE);
            findViewById(R.id.consent_activity_ok_button).setVisibility(View.GONE);
        } else {
            // On the main view, back leaves only when KEY_IS_CLOSEABLE was true; otherwise the
            // press is ignored and the user must answer with a button.
            if (isCloseable.getValue()) {
                super.onBackPressed();
            }
        }
    }

    public ConsentActivity() {
        super(R.layout.consent_activity);
        this.isCloseable = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return getIntent().getBooleanExtra("KEY_IS_CLOSEABLE", false);
            }
        });
        this.consentStatus = LazyKt.lazy(new Function0<ConsentStatus>() {
            @Override
            public ConsentStatus invoke() {
                // 1 maps to GRANTED, 2 to DENIED and 3 to IMPLICIT; a missing extra yields 0 and,
                // like any other value, becomes UNKNOWN.
                int intExtra = getIntent().getIntExtra("KEY_CONSENT_STATUS", 0);
                if (intExtra == 1) {
                    return ConsentStatus.GRANTED;
                }
                if (intExtra == 2) {
                    return ConsentStatus.DENIED;
                }
                if (intExtra != 3) {
                    return ConsentStatus.UNKNOWN;
                }
                return ConsentStatus.IMPLICIT;
            }
        });
        this.appInfo = LazyKt.lazy(new Function0<ConsentAppInfo>() {
            @Override
            public ConsentAppInfo invoke() {
                // onCreate reads this value for the email text, so an Intent without KEY_APP_INFO
                // makes onCreate fail with IllegalStateException.
                Parcelable parcelable = IntentCompat.getParcelableExtra(getIntent(), "KEY_APP_INFO", ConsentAppInfo.class);
                if (parcelable != null) {
                    return (ConsentAppInfo) parcelable;
                }
                throw new IllegalStateException("Intent does not contain a parcelable value with the key: KEY_APP_INFO.".toString());
            }
        });
        this.theme = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                // Uses the module's own consent theme when the caller supplies none.
                return getIntent().getIntExtra("KEY_THEME", R.style.Theme_ConsentActivity);
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String str;
        int i;
        // 2 forces night and 1 forces day (AppCompatDelegate MODE_NIGHT_YES and MODE_NIGHT_NO); an
        // Intent with no extras gets day.
        getDelegate().setLocalNightMode(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("KEY_DARK_THEME") ? 2 : 1);
        // The theme has to be set before super.onCreate so that views created afterwards use it.
        setTheme(((Number) this.theme.getValue()).intValue());
        super.onCreate(bundle);
        // Only an explicit earlier answer is shown; UNKNOWN and IMPLICIT leave the choice section
        // hidden.
        if (((ConsentStatus) this.consentStatus.getValue()) == ConsentStatus.GRANTED || ((ConsentStatus) this.consentStatus.getValue()) == ConsentStatus.DENIED) {
            findViewById(R.id.consent_activity_user_choice).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.consent_activity_user_choice_text)).setText(((ConsentStatus) this.consentStatus.getValue()) == ConsentStatus.GRANTED ? R.string.consent_activity_choice_to_allow : R.string.consent_activity_choice_not_to_allow);
        }
        findViewById(R.id.consent_activity_ok_button).setOnClickListener(new p_2(this, 1));
        findViewById(R.id.consent_activity_yes_button).setOnClickListener(new q_2(this, 1));
        findViewById(R.id.consent_activity_no_button).setOnClickListener(new oa.a_2(this, 0));
        ConsentProviders providers = ConsentProviders.instance;
        List<ConsentProvider> list = providers.adProviders;
        // Null lists count as zero, so with 3 ad and 2 analytics providers the learn-more text
        // shows 5.
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        List<ConsentProvider> list2 = providers.analyticsProviders;
        ApplicationInfo applicationInfo = null;
        // The app name comes from the label resource; if the info or string can't be read, or
        // labelRes is 0, an empty name goes into the format string.
        try {
            applicationInfo = getApplicationInfo();
        } catch (Throwable th) {
            // no application info: the app name is left empty
        }
        if (applicationInfo != null && applicationInfo.labelRes > 0) {
            try {
                str = getString(applicationInfo.labelRes);
            } catch (Throwable th) {
                str = "";
            }
        } else {
            str = "";
        }
        // The formatted string must hold two '|' marks around its link text, as createLinkText
        // requires.
        String string = getString(R.string.consent_activity_learn_more, new Object[]{str, Integer.valueOf(i + (list2 != null ? list2.size() : 0))});
        TextView textView = (TextView) findViewById(R.id.consent_activity_learn_text);
        textView.setText(createLinkText(string, new androidx.core.app.a_2(this, 5)));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The pressed-link highlight is the link colour at alpha 32 of 255, a faint tint.
        textView.setHighlightColor(ColorUtils.setAlphaComponent(ThemeColors.resolveColor(this, R.attr.consentTextColorLink), 32));
        String string2 = getString(R.string.consent_activity_learn_more2, new Object[]{((ConsentAppInfo) this.appInfo.getValue()).privacyEmail});
        TextView textView2 = (TextView) findViewById(R.id.consent_activity_learn_text2);
        SpannableString createLinkText = createLinkText(string2, new androidx.activity.d_2(this, 8));
        // The first occurrence of the email in the built text gets its own LinkSpan; if the email
        // is absent, indexOf gives -1, setSpan throws, the error is logged and the text is still
        // shown.
        try {
            String spannableString = createLinkText.toString();
            int length = ((ConsentAppInfo) this.appInfo.getValue()).privacyEmail.length();
            int j = spannableString.indexOf(((ConsentAppInfo) this.appInfo.getValue()).privacyEmail, 0);
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
            // linked.
            createLinkText.setSpan(new LinkSpan(this, new g.j_2(this, 4)), j, length + j, 33);
        } catch (Throwable th) {
            log.error("FP-368", th);
        }
        textView2.setText(createLinkText);
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        ConsentProviders providers2 = ConsentProviders.instance;
        // Ad and analytics providers fill separate containers; a null or empty list adds nothing.
        final List<ConsentProvider> list3 = providers2.adProviders;
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.consent_activity_ad_providers_container);
        addProviderViews(viewGroup, list3);
        final List<ConsentProvider> list4 = providers2.analyticsProviders;
        ViewGroup viewGroup2 = (ViewGroup) findViewById(R.id.consent_activity_analytics_providers_container);
        addProviderViews(viewGroup2, list4);
    }

    /**
     * Adds one clickable TextView per provider, in list order, with the theme link colour, 16sp
     * text and top padding. Views are appended, not replaced, so a second call would list each
     * provider twice.
     */
    public final void addProviderViews(ViewGroup viewGroup, List<ConsentProvider> list) {
        if (list != null && !list.isEmpty()) {
            int linkColor = ThemeColors.resolveColor(this, R.attr.consentTextColorLink);
            int padding = androidx.activity.h_2.d(1, 8);
            for (ConsentProvider provider : list) {
                TextView textView = new TextView(this);
                textView.setTextColor(linkColor);
                textView.setText(" - " + provider.name);
                textView.setTextSize(16.0f);
                textView.setOnClickListener(new oa.b_2(this, provider));
                textView.setPadding(0, padding, 0, 0);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                viewGroup.addView(textView, new LinearLayout.LayoutParams(-1, -2));
            }
        }
    }

    // The text between the first and the last '|' becomes a link; both marks are removed.
    public final SpannableString createLinkText(String str, Runnable runnable) {
        // Example: "Read |more| here" gives i = 5 and k = 10 and pieces "Read ", "more", " here";
        // the span runs from 5 up to 9, exactly "more" once the marks are gone. With no '|' or
        // only one, a substring call throws StringIndexOutOfBoundsException.
        int i = str.indexOf('|');
        int k = str.lastIndexOf('|');
        String substring = str.substring(0, i);
        String substring2 = str.substring(i + 1, k);
        String substring3 = str.substring(k + 1, str.length());
        SpannableString spannableString = new SpannableString(androidx.concurrent.futures.a_2.d(substring, substring2, substring3));
        spannableString.setSpan(new LinkSpan(this, runnable), i, k - 1, 33);
        return spannableString;
    }

    /**
     * Link style for both texts: draws the theme link colour without underline, and a click runs
     * the given Runnable.
     */
    public static final class LinkSpan extends ClickableSpan {
        public final Runnable action;
        public final int linkColor;

        public LinkSpan(Context context, Runnable runnable) {
            // The colour is resolved once, from the theme the context has when the span is
            // created.
            this.linkColor = ThemeColors.resolveColor(context, R.attr.consentTextColorLink);
            this.action = runnable;
        }

        @Override
        public final void onClick(View view) {
            this.action.run();
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            textPaint.setColor(this.linkColor);
            textPaint.setUnderlineText(false);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        new Companion((DefaultConstructorMarker) null);
        log = LogFactory.getLogger("ConsentDialog", LogLevel.Info);
    }
}
