package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;

/**
 * Base of the calculator's activities: keeps the app delegate and the shared host context, logs
 * the lifecycle, and attaches the view model on resume and drops it after destroy.
 */
public abstract class BaseHost extends AppCompatActivity {
    public final Logger log;
    public CalculatorApplicationDelegateBase application;
    public HostContext context;

    public BaseHost(Logger log) {
        this.log = log;
    }

    public abstract void attachViewModel();

    public abstract void detachViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.log.info("OnCreate instance " + hashCode());
        // Set before the subclass goes on with its onCreate, which uses both.
        this.application = (CalculatorApplicationDelegateBase) getApplication();
        this.context = this.application.container.resolve(HostContext.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        this.log.info("OnResume " + hashCode());
        super.onResume();
        attachViewModel();
    }

    @Override
    public void onPause() {
        this.log.info("OnPause " + hashCode());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        this.log.info("OnDestroy instance " + hashCode());
        super.onDestroy();
        detachViewModel();
    }
}
