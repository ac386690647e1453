/*
 * Builds server URLs from session settings and caches code-to-label tables read from string
 * arrays. Every URL is recomputed on each access from AppSession's https flag, host and port, so
 * session changes show up in later calls. The three label maps are filled on first use and then
 * reused. Nothing here clears them, so labels keep the resources that were current at the first
 * fill.
 */
package app.core

import app.dispatch.StringUtils
import app.util3.concatFive
import app.util3.concatTwo

import com.bumptech.glide.AppSession
import com.bumptech.glide.AppHelpers
import com.qc31.gd_gps.R

abstract class ServerUrls {
    companion object {
        /**
         * Only the scheme prefix, chosen by the session's https flag; baseServerUrl adds the host
         * and port.
         */
        val baseUrl: String get() = if (AppSession.https) "https://" else "http://"
        var isDebug: Boolean = false

        @JvmField
        val signalLevelNames = HashMap<String, String?>()
        @JvmField
        val errorCodeNames = HashMap<String, String?>()
        @JvmField
        val codeDescriptions = HashMap<String, String?>()

        /**
         * Fills the map only when it is empty. The status-code keys take labels from value_txt at
         * fixed, non-sequential positions, so reordering that array changes the text shown for
         * each code. The array needs at least 34 entries or the fill throws.
         */
        fun getErrorCodeNames(): HashMap<String, String?> {
            if (errorCodeNames.isEmpty()) {
                val names = AppHelpers.appContext().resources.getStringArray(R.array.value_txt)

                errorCodeNames.put("-9", names[30])
                errorCodeNames.put("-8", names[31])
                errorCodeNames.put("-7", names[32])
                errorCodeNames.put("-6", names[0])
                errorCodeNames.put("-5", names[33])
                errorCodeNames.put("-4", names[1])
                errorCodeNames.put("-3", names[2])
                errorCodeNames.put("-2", names[3])
                errorCodeNames.put("-1", names[4])
                errorCodeNames.put("1", names[5])
                errorCodeNames.put("2", names[6])
                errorCodeNames.put("3", names[7])
                errorCodeNames.put("10", names[8])
                errorCodeNames.put("11", names[9])
                errorCodeNames.put("12", names[10])
                errorCodeNames.put("13", names[11])
                errorCodeNames.put("14", names[12])
                errorCodeNames.put("15", names[13])
                errorCodeNames.put("16", names[14])
                errorCodeNames.put("17", names[15])
                errorCodeNames.put("20", names[16])
                errorCodeNames.put("66", names[17])
                errorCodeNames.put("77", names[18])
                errorCodeNames.put("21", names[19])
                errorCodeNames.put("30", names[20])
                errorCodeNames.put("31", names[21])
                errorCodeNames.put("32", names[22])
                errorCodeNames.put("33", names[23])
                errorCodeNames.put("34", names[24])
                errorCodeNames.put("35", names[25])
                errorCodeNames.put("44", names[26])
                errorCodeNames.put("43", names[27])
                errorCodeNames.put("88", names[28])
                errorCodeNames.put("42", names[29])
            }
            return errorCodeNames
        }

        /**
         * Filled once from up_bz, which needs at least 8 entries; an unknown or null code returns
         * an empty string rather than null.
         */
        fun getCodeDescription(code: String?): String {
            if (codeDescriptions.isEmpty()) {
                val names = AppHelpers.appContext().resources.getStringArray(R.array.up_bz)

                codeDescriptions.put("-6", names[0])
                codeDescriptions.put("-4", names[1])
                codeDescriptions.put("-3", names[2])
                codeDescriptions.put("-2", names[3])
                codeDescriptions.put("-1", names[4])
                codeDescriptions.put("97", names[5])
                codeDescriptions.put("98", names[6])
                codeDescriptions.put("99", names[7])
            }
            val v = codeDescriptions[code]
            return if (v == null) "" else v
        }

        /**
         * A null img reaches the query as the text null, because toString on a null String? yields
         * that.
         */
        fun getLoginUrl(img: String?): String =
            concatFive(baseServerUrl, "/login?img=", img.toString(), "&cmpId=", AppSession.companyId)

        /**
         * Labels for signal codes -6 through 3, taken from xhdj_value_txt in array order, so the
         * array needs at least 10 entries.
         */
        fun getSignalLevelNames(): HashMap<String, String?> {
            if (signalLevelNames.isEmpty()) {
                val names = AppHelpers.appContext().resources.getStringArray(R.array.xhdj_value_txt)

                signalLevelNames.put("-6", names[0])
                signalLevelNames.put("-5", names[1])
                signalLevelNames.put("-4", names[2])
                signalLevelNames.put("-3", names[3])
                signalLevelNames.put("-2", names[4])
                signalLevelNames.put("-1", names[5])
                signalLevelNames.put("0", names[6])
                signalLevelNames.put("1", names[7])
                signalLevelNames.put("2", names[8])
                signalLevelNames.put("3", names[9])
            }
            return signalLevelNames
        }

        val appUrl: String get() = concatTwo(baseServerUrl, "/app/")
        /**
         * Rebuilt on each read from the current scheme, host and port, with /gps-web appended.
         */
        val baseServerUrl: String get() = concatTwo(StringUtils.concatFour(baseUrl, AppSession.host, ":", AppSession.port), "/gps-web")
    }
}
