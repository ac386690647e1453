/*
 * Inflates the text-send layout and builds ActivityTextSendBinding from the root and ten child
 * views, in the shape of generated view-binding code. Each child is searched for by id under the
 * root and typed as the widget the binding expects. The root is cast to LinearLayout, so the
 * layout's top element must be one. INFLATER exposes a shared instance for callers that need the
 * inflate step as a function value.
 */
package com.qc31.gd_gps.ui.main.other.text

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.qc31.gd_gps.R
import databinding.ActivityTextSendBinding

class TextSendBindingInflater : (LayoutInflater) -> ActivityTextSendBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityTextSendBinding {
        // A null parent with attach false means the root gets no parent layout params here; the
        // caller attaches it later.
        val v = layoutInflater.inflate(R.layout.activity_text_send, null, false)
// 按顺序查找必需视图；第一个缺失的视图用 resources.getResourceName 抛 NPE
        val i1 = R.id.spinner
        val spinner = ViewBindings.findChildViewById<Spinner>(v, i1) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(i1)}")
        val i2 = R.id.id_text_send_binding_inflater
        val checkBox1 = ViewBindings.findChildViewById<CheckBox>(v, i2) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(i2)}")
        val i3 = R.id.id_text_send_binding_inflater2
        val checkBox2 = ViewBindings.findChildViewById<CheckBox>(v, i3) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(i3)}")
        val i4 = R.id.id_text_send_binding_inflater3
        val checkBox3 = ViewBindings.findChildViewById<CheckBox>(v, i4) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(i4)}")
        val i5 = R.id.id_text_send_binding_inflater4
        val checkBox4 = ViewBindings.findChildViewById<CheckBox>(v, i5) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(i5)}")
        val i6 = R.id.id_text_send_binding_inflater5
        val etText = ViewBindings.findChildViewById<EditText>(v, i6) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(i6)}")
        val i7 = R.id.nameView
        val textView1 = ViewBindings.findChildViewById<TextView>(v, i7) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(i7)}")
        val i8 = R.id.id_text_send_binding_inflater6
        val textView2 = ViewBindings.findChildViewById<TextView>(v, i8) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(i8)}")
        val i9 = R.id.id_text_send_binding_inflater7
        val textView3 = ViewBindings.findChildViewById<TextView>(v, i9) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(i9)}")
        val i10 = R.id.id_text_send_binding_inflater8
        val textView4 = ViewBindings.findChildViewById<TextView>(v, i10) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(i10)}")
        // The argument order must match ActivityTextSendBinding's constructor: root, spinner, four
        // check boxes, the edit text, then four text views.
        return ActivityTextSendBinding(v as LinearLayout, spinner, checkBox1, checkBox2, checkBox3, checkBox4, etText, textView1, textView2, textView3, textView4)
    }

companion object {
    /**
     * One instance is enough, since invoke keeps no state between calls.
     */
    val INFLATER: TextSendBindingInflater = TextSendBindingInflater()
}}
