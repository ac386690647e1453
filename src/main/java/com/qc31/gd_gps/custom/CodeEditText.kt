package com.qc31.gd_gps.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** Text field for a code; each change of the text goes to the listener that was set. */
class CodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface OnVerificationCodeChangedListener {
        fun onVerCodeChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    private var listener: OnVerificationCodeChangedListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                listener?.onVerCodeChanged(s, start, before, count)
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    fun setOnVerificationCodeChangedListener(listener: OnVerificationCodeChangedListener) {
        this.listener = listener
    }
}
