/*
 * On click, records the action in the settings view model and in analytics, then opens the current
 * expression as a Wolfram|Alpha query in whatever app handles the link.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrolio.photocalc.solution.SolutionActivity;

import okhttp3.HttpUrl;

public final class WolframAlphaClickListener implements View.OnClickListener {
    public final SolutionActivity activity;

    public WolframAlphaClickListener(SolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SolutionActivity activity = this.activity;

        Object value = activity.settingsViewModel.getValue();
        // Throws NullPointerException if the settings view model has no value yet.
        value.getClass();

        ((SettingsViewModel) value).trackAction();
        Analytics.getInstance().logEvent(AnalyticsEvents.photocalcSolutionWolframalphaLinkClick);

        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme("https");
        builder.host("wolframalpha.com");
        builder.addPathSegment("input");
        // HttpUrl percent-encodes the expression, so "1+2" is sent as i=1%2B2.
        builder.addQueryParameter("i", activity.expression.getValue());
        HttpUrl url = builder.build();

        // The system picks an app for the https URL, and if no app can handle it startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url.toString()));
        activity.startActivity(intent);
    }
}
