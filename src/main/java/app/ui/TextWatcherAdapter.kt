package app.ui

import android.text.Editable
import android.text.TextWatcher

/** A [TextWatcher] that passes the text after each change to [onChanged]. */
class TextWatcherAdapter(private val onChanged: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        onChanged(s.toString())
    }
}
