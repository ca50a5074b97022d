package unnamed;

import android.app.Activity;
import android.os.Parcelable;

/**
 * A purchase flow the main screen starts and resumes: it is set up once, told when the screen
 * resumes, and handles the result that arrives under its request code and result key.
 */
public interface PurchaseFlow {
    void initialize();

    void onResumed(Activity activity);

    int getRequestCode();

    String getResultKey();

    void handleResult(Activity activity, Parcelable result);
}
