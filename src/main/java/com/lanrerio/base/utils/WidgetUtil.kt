package com.lanrerio.base.utils

import android.widget.EditText
import android.widget.TextView

object WidgetUtil {

    /**
     * Cuts the text of edit to max characters and shows the count as "n/max" in counter. Call it
     * after each change of the text.
     */
    fun listenerEditLimit(edit: EditText, max: Int, counter: TextView) {
        val text = edit.text
        if (text.length > max) {
            edit.setText(text.subSequence(0, max))
            edit.setSelection(max)
        }
        counter.text = "${edit.text.length}/$max"
    }
}
