package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import java.util.regex.Pattern

/** Opens a clicked http/https/ftp link in the browser; other text is ignored. */
object UrlOpener {
    fun open(url: String, view: View) {
        if (url.isNotEmpty()) {
            val regex = Pattern.compile("^([hH][tT]{2}[pP]:/*|[hH][tT]{2}[pP][sS]:/*|[fF][tT][pP]:/*)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+(\\?{0,1}(([A-Za-z0-9-~]+\\={0,1})([A-Za-z0-9-~]*)\\&{0,1})*)\$")
            val matcher = regex.matcher(url)
            if (matcher.matches()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.getContext().startActivity(intent)
            }
        }
    }
}
