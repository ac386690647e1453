/*
 * One click listener serves two buttons of a PlatformPopup; the constructor overload picks which.
 * The port-lookup button reads the address and HTTPS choice, shows a loading state, asks the API
 * service for the address's ports and hands the result to PortInputValidator. The save button
 * checks the name, address and port fields in that order, rejects a platform name already used by
 * another saved user, and then calls viewModel.fetchDictionary. Each problem is reported as a
 * toast and ends the click.
 */
package app.login

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import app.api.ApiConfig
import app.di.ViewUtils
import app.listener2.AppContextHolder
import app.util2.AppUtils
import app.locale.Logger
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.UserInfo
import com.qc31.gd_gps.ui.login.PlatFromActivity

import autodispose2.autoDispose
class PlatformClickListener2 : View.OnClickListener {

    /**
     * 0 runs the port lookup; any other value runs the save path.
     */
    private val kind: Int

    private val owner: PlatformPopup

    private val activity: PlatFromActivity

    /**
     * The overloads differ only in parameter order: (activity, owner) gives kind 0 and (owner,
     * activity) gives kind 1.
     */
    constructor(activity: PlatFromActivity, owner: PlatformPopup) : this(0, owner, activity)

    constructor(owner: PlatformPopup, activity: PlatFromActivity) : this(1, owner, activity)

    private constructor(kind: Int, owner: PlatformPopup, activity: PlatFromActivity) {
        this.kind = kind
        this.owner = owner
        this.activity = activity
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val currentActivity = activity
                val currentOwner = owner
                PlatFromActivity.DEFAULT_CODE
                val viewModel = currentActivity.viewModel
                // The popup's binding fields are cast, so they must be an EditText and a
                // RadioButton.
                val ipText = (currentOwner.binding.ipEdit as EditText).text.toString()
                val isHttps = (currentOwner.binding.httpsRadio as RadioButton).isChecked
                // An empty address stops before any request is made; text with only spaces still
                // passes.
                if (ipText.length == 0) {
                    viewModel.showToastRes(R.string.enter_address)
                } else {
                    val appContext = AppContextHolder.appContext
                    // The holder must be filled before the click, or the click throws instead of
                    // showing a toast.
                    if (appContext == null) throw Exception("appContext  not initialized")
                    val loadingMessage = appContext.getString(R.string.host_testing)
                    viewModel.progressText = loadingMessage
                    // Both callbacks below post false again, so the loading state ends on success
                    // and on error alike.
                    viewModel.loading.postValue(true)
                    ApiConfig.instance
                    val observable = ViewUtils.getApiService()
                        .queryPortByAddress("www.tracking.example", ipText, isHttps)
                    // The server's ports go to the port field; an error is shown as a toast.
                    observable.autoDispose(viewModel).subscribe({ ports: Any ->
                        viewModel.loading.postValue(false)
                        // The reply is cast to a list of strings there: one port fills the field,
                        // and several are offered as choices.
                        PortInputValidator(currentOwner, 0).invoke(ports)
                    }, { error: Throwable ->
                        viewModel.loading.postValue(false)
                        // An error with a null message shows no toast and only ends the loading
                        // state.
                        error.message?.let { viewModel.showToast(it) }
                    })
                }
            }
            else -> {
                // isEdit chooses between saving over an existing entry and adding a new one.
                if (owner.isEdit) {
                    Logger.log("=============popupBinding.rdbHttps.isChecked==========" + (owner.binding.httpsRadio as RadioButton).isChecked)
                    val currentActivity = activity
                    val currentOwner = owner
                    PlatFromActivity.DEFAULT_CODE
                    val viewModel = currentActivity.viewModel
                    val platformName = (currentOwner.binding.platformNameEdit as EditText).text.toString()
                    val ipText = (currentOwner.binding.ipEdit as EditText).text.toString()
                    val portText = (currentOwner.binding.portEdit as EditText).text.toString()
                    // selectedIndex is compared with list positions below, so it must be the
                    // edited entry's position in the users list.
                    val mode = currentActivity.selectedIndex
                    val isHttps = (currentOwner.binding.httpsRadio as RadioButton).isChecked
                    // Only the first empty field is reported, in the order name, address, port.
                    if (platformName.length == 0) {
                        viewModel.showToastRes(R.string.enter_platform_name)
                    } else if (ipText.length == 0) {
                        viewModel.showToastRes(R.string.enter_address)
                    } else if (portText.length == 0) {
                        viewModel.showToastRes(R.string.enter_port)
                    } else {
                        val existing = UserSession.lock.value
                        var index = 0
                        val iterator = com.bumptech.glide.AppSession.userSession().users.iterator()
                        // Another saved platform (not the one being edited) may not use the same name
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            val platform = (item as UserInfo).platform
                            val currentIndex = index + 1
                            // With users ["A","B"], editing entry 1 (mode 1) and entering "A" hits
                            // index 0 and shows platform_exists. Entering "B" skips index 0
                            // because the names differ and index 1 because it is the entry itself,
                            // so the save goes ahead.
                            if (mode == index || platform != platformName) {
                                index = currentIndex
                            } else {
                                viewModel.showToastRes(R.string.platform_exists)
                                return
                            }
                        }
                        // mode is passed on as the position of the entry being saved.
                        viewModel.fetchDictionary(isHttps, ipText, portText, mode, platformName)
                    }
                } else {
                    val currentActivity = activity
                    val currentOwner = owner
                    PlatFromActivity.DEFAULT_CODE
                    val viewModel = currentActivity.viewModel
                    val platformName = (currentOwner.binding.platformNameEdit as EditText).text.toString()
                    val ipText = (currentOwner.binding.ipEdit as EditText).text.toString()
                    val portText = (currentOwner.binding.portEdit as EditText).text.toString()
                    val isHttps = (currentOwner.binding.httpsRadio as RadioButton).isChecked
                    if (platformName.length == 0) {
                        viewModel.showToastRes(R.string.enter_platform_name)
                    } else if (ipText.length == 0) {
                        viewModel.showToastRes(R.string.enter_address)
                    } else if (portText.length == 0) {
                        viewModel.showToastRes(R.string.enter_port)
                    } else {
                        val existing = UserSession.lock.value
                        val iterator = com.bumptech.glide.AppSession.userSession().users.iterator()
                        // A new entry may not share its name with any saved platform, since there
                        // is no own entry to skip.
                        while (true) {
                            if (!iterator.hasNext()) {
                                // -2 is passed where the edit path passes an index, because no
                                // existing entry is being replaced.
                                viewModel.fetchDictionary(isHttps, ipText, portText, -2, platformName)
                                return
                            }
                            if ((iterator.next() as UserInfo).platform == platformName) {
                                break
                            }
                        }
                        // Reached only through the break, that is, when a name matched.
                        viewModel.showToastRes(R.string.platform_exists)
                    }
                }
            }
        }
    }
}
