/*
 * Adapts Android's TextWatcher to a single Kotlin function: after every edit the whole current
 * text is passed to listener as a String. The before-change and on-change hooks do nothing.
 */
package app.bus;

import android.text.Editable;
import android.text.TextWatcher;


import kotlin.jvm.functions.Function1;
public final class TextChangeWatcher implements TextWatcher {
	public final Function1 listener;

	public TextChangeWatcher(Function1 handler) {
		this.listener = handler;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String obj;
		Function1 handler = this.listener;
		// s.toString() is checked as well, so the handler is never given null and gets an empty
		// string instead.
		if (s == null || (obj = s.toString()) == null) {
			obj = "";
		}
		handler.invoke(obj);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
