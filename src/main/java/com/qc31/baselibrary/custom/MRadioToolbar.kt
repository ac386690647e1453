/*
 * A toolbar that puts an icon and three radio-button options inside itself and turns option clicks
 * into positions 0, 1 and 2 for one replaceable callback. It inflates a layout and finds the four
 * child views by id. It then wraps them in a ScreenBinding and fills the option labels and a
 * two-option flag from XML attributes. Every other method reads binding, which only the two
 * attribute-taking constructors set, so they must run first; with the context-only constructor any
 * binding access throws.
 */
package com.qc31.baselibrary.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import app.analytics.ContextClickListener
import app.analytics.RadioToolbarCallback
import app.binding.ScreenBinding
import com.qc31.baselibrary.R
import app.config.StyleableAttrs
import app.di.ViewUtils

class MRadioToolbar : LinearLayout {

    private var callback : RadioToolbarCallback? = null
    private lateinit var binding: ScreenBinding
    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initViews(context, attr)
    }
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context, attr, defStyleAttr) {
        initViews(context, attr)
    }

    private fun initViews(context: Context, attr: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.merge_center_icon, this, false)
        addView(view)
        // id reported when a required child view is missing
        var missingId = R.id.rightIcon
        // Each found view moves missingId on to the next id before that lookup, so the throw below
        // names the first view that is missing. For example, if the icon is found but the first
        // radio is not, the message names merge_center_icon_radio_button.
        val iconView = ViewUtils.findChildViewById(R.id.rightIcon, view) as ImageView?
        if (iconView != null) {
            missingId = R.id.merge_center_icon_radio_button
            val firstRadio = ViewUtils.findChildViewById(R.id.merge_center_icon_radio_button, view) as RadioButton?
            if (firstRadio != null) {
                missingId = R.id.merge_center_icon_radio_button2
                val secondRadio = ViewUtils.findChildViewById(R.id.merge_center_icon_radio_button2, view) as RadioButton?
                if (secondRadio != null) {
                    missingId = R.id.quaternaryView
                    val thirdRadio = ViewUtils.findChildViewById(R.id.quaternaryView, view) as RadioButton?
                    if (thirdRadio != null) {
                        binding = ScreenBinding(view as RelativeLayout, iconView, firstRadio, secondRadio, thirdRadio, 0)
                        // The attributes are read by index: 3 labels the first option, 1 the
                        // centre, 2 the last, and 0 is a flag that defaults to false when the
                        // attribute is absent.
                        val ts = context.obtainStyledAttributes(attr, StyleableAttrs.RADIO_TOOLBAR)
                        val menu1 = ts.getString(3)
                        val menu2 = ts.getString(1)
                        val menu3 = ts.getString(2)
                        val isTwoMenu = ts.getBoolean(0, false)
                        (binding.quaternaryView as RadioButton).text = menu1
                        (binding.secondaryView as RadioButton).text = menu2
                        (binding.tertiaryView as RadioButton).text = menu3
                        // With the flag set, the centre option is removed from layout, leaving two
                        // options whose clicks still report 0 and 2.
                        binding.secondaryView.visibility = if (isTwoMenu) GONE else VISIBLE
                        val backClick = ContextClickListener(context, 0)
                        // These positions match the ids that setCheck accepts, so a reported
                        // position can be passed back to it.
                        val firstClickListener = View.OnClickListener {
                            callback?.onClick(DEFAULT_POSITION)
                        }
                        val secondClickListener = View.OnClickListener { callback?.onClick(1) }
                        val thirdClickListener = View.OnClickListener { callback?.onClick(2) }
                        // The icon gets its own listener and never reaches callback.
                        binding.primaryView.setOnClickListener(backClick)
                        binding.quaternaryView.setOnClickListener(firstClickListener)
                        binding.secondaryView.setOnClickListener(secondClickListener)
                        binding.tertiaryView.setOnClickListener(thirdClickListener)
                        this.setBackgroundResource(R.drawable.border_dark)
                        // Recycled only after every value has been read; the typed array must not
                        // be read afterwards.
                        ts.recycle()
                        return
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun setAllTitles(
        tabOne: Int, tabTwo: Int, tabThree: Int
    ) {
        (binding.quaternaryView as RadioButton).setText(tabOne)
        (binding.secondaryView as RadioButton).setText(tabTwo)
        (binding.tertiaryView as RadioButton).setText(tabThree)
    }

    fun setStartTitle(tabOne: Int) {
        (binding.quaternaryView as RadioButton).setText(tabOne)
    }
    fun setCenterTitle(tabTwo: Int) {
        (binding.secondaryView as RadioButton).setText(tabTwo)
    }
    fun setEndTitle(tabThree: Int) {
        (binding.tertiaryView as RadioButton).setText(tabThree)

    }

    /**
     * Replaces any earlier callback; only one is held at a time.
     */
    fun setCallBack(callBack: RadioToolbarCallback){
        this.callback = callBack
    }

    /** The picked option's position (0, 1 or 2) goes to callBack. */
    fun setCallBack(callBack: (Int) -> Unit) {
        this.callback = object : RadioToolbarCallback {
            override fun onClick(position: Int) = callBack(position)
        }
    }

    /**
     * Ids outside 0 to 2 are ignored; setting isChecked is not a click, so callback is not told.
     */
    fun setCheck(id: Int) {
        when (id) {
            0 -> (binding.quaternaryView as RadioButton).isChecked = true
            1 -> (binding.secondaryView as RadioButton).isChecked = true
            2 -> (binding.tertiaryView as RadioButton).isChecked = true
        }
    }

    /**
     * Builds the two-option form at run time; use setCheckTwo with it.
     */
    fun setTitlesAndHideCenter(tabOne: Int, tabThree: Int) {
        (binding.quaternaryView as RadioButton).setText(tabOne)
        binding.secondaryView.visibility = GONE
        (binding.tertiaryView as RadioButton).setText(tabThree)
    }

    /**
     * Maps the two visible options: 1 selects the end button, because the centre is hidden,
     * although a click on that button reports 2. Other ids are ignored.
     */
    fun setCheckTwo(id: Int) {
        when (id) {
            0 -> (binding.quaternaryView as RadioButton).isChecked = true
            1 -> (binding.tertiaryView as RadioButton).isChecked = true
        }
    }

    companion object {

        /**
         * The position reported when the first option is clicked.
         */
        const val DEFAULT_POSITION = 0
    }
}
