package com.qc31.gd_gps.ui.main.monitor.carinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

/**
 * Shows a car's photos full screen, one per page, opening on the tapped one. A tap on a photo
 * closes the screen.
 */
class PhotoViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photos = intent.getStringArrayListExtra(EXTRA_PHOTOS) ?: ArrayList()
        val pager = ViewPager(this)
        pager.id = View.generateViewId()
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = photos.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val photoView = PhotoView(container.context)
                Glide.with(this@PhotoViewActivity).load(photos[position]).into(photoView)
                photoView.setOnClickListener { finish() }
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return photoView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        setContentView(pager)
        pager.currentItem = intent.getIntExtra(EXTRA_POSITION, 0)
    }

    companion object {
        const val EXTRA_PHOTOS = "photos"
        const val EXTRA_POSITION = "position"

        fun start(context: Context, photos: ArrayList<String>, position: Int) {
            context.startActivity(
                Intent(context, PhotoViewActivity::class.java)
                    .putStringArrayListExtra(EXTRA_PHOTOS, photos)
                    .putExtra(EXTRA_POSITION, position)
            )
        }
    }
}
