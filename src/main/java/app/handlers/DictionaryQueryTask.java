/*
 * When invoked, this deferred task probes a server by fetching its plate-color dictionary. The
 * response goes to LoginSuccessCallback and an error goes to a LoginViewModelCallback. Host, port
 * and scheme are written into the shared AppSession fields before the request, so they stay
 * switched to this server whether the probe succeeds or fails.
 */
package app.handlers;

import app.api.ApiClient;
import app.api.ApiConfig;
import app.api.ApiSchedulers;
import app.compat.CompatWrapper;
import app.di.ViewUtils;
import app.util2.AppUtils;
import app.util3.CommonUtilsKt;

import io.reactivex.rxjava3.core.CompletableSource;
import autodispose2.AutoDispose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import io.reactivex.rxjava3.core.Observable;
public final class DictionaryQueryTask implements Function0 {

	public final boolean secure;
	public final String host;
	public final String port;
	public final LoginViewModel callback;

	public DictionaryQueryTask(String host, String port, LoginViewModel callback, boolean secure) {
		this.secure = secure;
		this.host = host;
		this.port = port;
		this.callback = callback;
	}

	@Override
	public Object invoke() {

		// Only the scheme and "host:" are built here, and appendTwoStrings adds the port and the
		// dictionary path.
		String protocol = this.secure ? "https://" : "http://";
		StringBuilder url = new StringBuilder(protocol);
		url.append(this.host).append(":");
		String url2 = CommonUtilsKt.appendTwoStrings(this.port,
				"/gps-web/app/query/sys/getDictionary?types=PLATE_COLOR&validate=false&loginLang=zh_CN", url);

		com.bumptech.glide.AppSession.host = this.host;
		com.bumptech.glide.AppSession.port = this.port;
		com.bumptech.glide.AppSession.https = this.secure;

		Lazy lazyClient = ApiConfig.lazyClient;
		AppUtils.ensureInitialized();
		Object lock = ApiSchedulers.lock;
		ViewUtils.apiService();

		Observable<?> result = ApiClient.fetchByUrl(url2);
		CompatWrapper scope = AppUtils.scopeOf(this.callback);
		LoginSuccessCallback successCallback = new LoginSuccessCallback(this.host, this.port, this.callback, this.secure);

		// AutoDispose ties the subscription to the callback's scope, so a result that arrives
		// after that scope ends is not delivered.
		result.to(AutoDispose.autoDisposable((CompletableSource) scope.scheduler)).subscribe(successCallback, new LoginViewModelCallback(this.callback, 3));

		// Function0 must return a value, so Unit.INSTANCE is returned at once while the fetch
		// completes asynchronously.
		return Unit.INSTANCE;
	}
}
