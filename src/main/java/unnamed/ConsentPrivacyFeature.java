package unnamed;

import android.content.Context;
import android.content.Intent;

import com.zenrolio.foundation.android.userconsent.ConsentActivity;
import com.zenrolio.foundation.android.userconsent.ConsentAppInfo;
import com.zenrolio.foundation.android.userconsent.ConsentStatus;
import com.zenrolio.foundation.android.userconsent.ConsentStorage;

/**
 * The drawer's privacy choices: the consent screen, closeable, with the choice stored so far. A user
 * whose consent is implicit (outside the EEA) gets no item.
 */
public final class ConsentPrivacyFeature implements PrivacyFeature {
    public static final ConsentAppInfo APP_INFO = new ConsentAppInfo("https://app.example/privacy", "support@app.example", "pub-3940256099942544");
    public final ProFeatureFlag themes;

    public ConsentPrivacyFeature(ProFeatureFlag themes) {
        this.themes = themes;
    }

    @Override
    public boolean shouldShow() {
        return new ConsentStorage().getStatus() != ConsentStatus.IMPLICIT;
    }

    @Override
    public void showChoices(Context context) {
        Intent intent = new Intent(context, ConsentActivity.class);
        intent.putExtra("KEY_DARK_THEME", this.themes.isDarkTheme());
        intent.putExtra("KEY_IS_CLOSEABLE", true);
        intent.putExtra("KEY_CONSENT_STATUS", new ConsentStorage().getStatus().value);
        intent.putExtra("KEY_APP_INFO", APP_INFO);
        context.startActivity(intent);
    }
}
