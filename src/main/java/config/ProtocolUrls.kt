package config

import app.AppContext
import com.bumptech.glide.AppSession

/**
 * User agreement and privacy policy pages: the fixed pages AmapApp sets for its own hosts, else the
 * same pages on the server in use.
 */
object ProtocolUrls {
    val userAgreementUrl: String get() = AppContext.agreementUrl.ifEmpty { serverPage("agreement.html") }

    val privacyUrl: String get() = AppContext.privacyUrl.ifEmpty { serverPage("privacyPolicy.html") }

    private fun serverPage(name: String): String =
        (if (AppSession.https) "https://" else "http://") + AppSession.host + ":" + AppSession.port + "/policy/" + name
}
