/*
 * Pages through system messages, inflating one notice view per position with the message's title
 * and text. When a message has a file URL, the page also shows an attachment row. The caller fills
 * messages, and getCount follows its size. instantiateItem adds each page to the container and
 * destroyItem removes it, with the page view itself serving as the key object. Returning
 * POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
 */
package app.massage

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.locale.JsonUtils
import app.ui.listeners.ClickHandler
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.NoticeFiles
import com.qc31.gd_gps.entity.SystemMessage

class NoticePagerAdapter(val context: Context) : PagerAdapter() {

    val messages: ArrayList<SystemMessage> = arrayListOf()

    override fun getCount(): Int = messages.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_notice_view_pager_item, container, false)

        val titleTv: TextView = view.findViewById(R.id.big_title_tv)
        val messageTv: TextView = view.findViewById(R.id.message_content_tv)
        val fileNameTv: TextView = view.findViewById(R.id.file_name_tv)
        val fileIconIv: ImageView = view.findViewById(R.id.file_icon_iv)

        val fileUrl: String = messages[position].fileUrl
        titleTv.text = messages[position].title
        // Turns literal <br/> tags into newlines and &nbsp; entities into spaces before display;
        // the movement method below lets long text scroll.
        messageTv.text = messages[position].msg
            .replace("<br/>", "\n")
            .replace("&nbsp;", " ")
        messageTv.movementMethod = ScrollingMovementMethod.getInstance()
        if (fileUrl.isNotEmpty()) {
            val fileNameTemp: String = messages[position].files
            val json = fileNameTemp
            fileNameTv.visibility = View.VISIBLE
            // The files field is parsed as a JSON array of NoticeFiles, and only its first entry
            // is shown.
            val noticeFiles = JsonUtils.gson.fromJson(json, Array<NoticeFiles>::class.java)[0]
            fileNameTv.text = noticeFiles.name
            val suffix = noticeFiles.suffix
            // The file suffix selects the icon, and any suffix not listed falls back to the zip
            // icon.
            when (suffix) {
                "xlsx", "xls" -> {
                    fileIconIv.setImageResource(R.drawable.ic_excel)
                }
                "ppt" -> {
                    fileIconIv.setImageResource(R.drawable.ic_ppt)
                }
                "pdf" -> {
                    fileIconIv.setImageResource(R.drawable.ic_excel)
                }
                else -> {
                    fileIconIv.setImageResource(R.drawable.ic_zip)
                }
            }
            // Tapping the file name passes the file URL and the page view to ClickHandler.
            fileNameTv.setOnClickListener(ClickHandler(fileUrl, view, 18))
        } else {
            fileNameTv.visibility = View.GONE
        }

        container.addView(view)
        return view
    }

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
