package unnamed;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.photocalc.camera.EquationBottomSheet;
import com.zenrolio.photocalc.integrity.IntegrityCheckInterceptor;
import com.zenrolio.photocalc.integrity.IntegrityTokenInterceptor;
import com.zenrolio.photocalc.solution.SolutionActivity;

import java.util.ArrayList;

/**
 * One lazy provider per type. Any type other than 0 to 2 resolves StatsSource.
 */
public final class LazyDependencyResolver implements NullaryFunction {

	public final int type;

	public LazyDependencyResolver(int type) {
		this.type = type;
	}

	@Override
	public final Object invoke() {
		switch (type) {
		case 0: {
			EquationBottomSheet.Companion companion = EquationBottomSheet.Companion;
			Object value = NetworkModule.apiFactory.getValue();
			// RemoteService is created through the shared API factory.
			return (RemoteService) ((ApiFactory) value).create(RemoteService.class);
		}
		case 1: {
			HttpClient client = (HttpClient) NetworkModule.httpClient.getValue();
			// Builds on a copy of the shared client. Interceptors go into the chain in the order
			// added here, so keep this order.
			HttpClient.Builder builder = new HttpClient.Builder(client);
			RequestInterceptor requestInterceptor = (RequestInterceptor) NetworkModule.requestInterceptor.getValue();
			ArrayList interceptors = builder.interceptors;
			interceptors.add(requestInterceptor);
			IntegrityCheckInterceptor integrityCheckInterceptor = (IntegrityCheckInterceptor) NetworkModule.integrityCheckInterceptor
					.getValue();
			interceptors.add(integrityCheckInterceptor);
			ResponseInterceptor responseInterceptor = (ResponseInterceptor) NetworkModule.responseInterceptor.getValue();
			interceptors.add(responseInterceptor);
			IntegrityTokenInterceptor integrityTokenInterceptor = (IntegrityTokenInterceptor) NetworkModule.integrityTokenInterceptor
					.getValue();
			interceptors.add(integrityTokenInterceptor);
			return new HttpClient(builder);
		}
		case 2:
			return Defaults.INSTANCE;
		default: {
			SolutionActivity.Companion companion = SolutionActivity.Companion;
			AppConfig appConfig = CalculatorApplicationDelegateBase.appConfig;
			// The application must be a CalculatorApplicationDelegateBase, or this cast throws.
			return (StatsSource) ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container
					.resolve(StatsSource.class);
		}
		}
	}
}
