package app.handlers;

import app.api.ApiSchedulers;
import app.history.ToastViewModel;
import app.util2.AppUtils;

import autodispose2.AutoDispose;

import com.bumptech.glide.AppSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qc31.gd_gps.entity.UserInfo;

import androidx.lifecycle.MutableLiveData;
public final class HostViewModel extends ToastViewModel {
	public final MutableLiveData statusData = new MutableLiveData();

	/**
	 * Both fields refer to one object; status is only an alias of statusData.
	 */
	public final MutableLiveData status = statusData;

	/** Address of the company-code service; a run on this machine points it at its own server. */
	public static String codeServiceUrl = "https://code.service.example:10103";

	/**
	 * Asks the code service for the server of a company code. Its answer ("ip", "port", "https")
	 * becomes the server in use and the only saved entry, then status closes the screen; a refusal
	 * or an error is shown as a toast.
	 */
	public void submit(String code) {
		setLoading(true);
		String url = codeServiceUrl + "/api/login/retrieve?verificationCode=" + code;
		ApiSchedulers.getIoScheduler().apply(AppUtils.createDefaultService().fetchHBaseByUrl(url))
				.to(AutoDispose.autoDisposable(this))
				.subscribe(bean -> {
					setLoading(false);
					if (bean.getStatus() != 1) {
						showToast(String.valueOf(bean.getResult()));
						return;
					}
					JsonObject server = JsonParser.parseString(String.valueOf(bean.getResult())).getAsJsonObject();
					UserInfo info = new UserInfo();
					info.setIp(server.get("ip").getAsString());
					info.setPort(server.get("port").getAsString());
					info.setHttps(server.has("https") && server.get("https").getAsBoolean());
					AppSession.userSession().replaceUsers(info);
					AppSession.host = info.getIp();
					AppSession.port = info.getPort();
					AppSession.https = info.isHttps();
					AppUtils.resetNetwork();
					AppUtils.apiClient().initServices();
					statusData.postValue(code);
				}, e -> {
					setLoading(false);
					showToast(String.valueOf(e.getMessage()));
				});
	}
}
