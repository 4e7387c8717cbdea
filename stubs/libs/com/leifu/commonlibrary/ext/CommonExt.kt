/*
 * Stand-in for com.leifu.commonlibrary's ext package (Kotlin extensions): the members the app
 * calls, for views, edit texts and number texts.
 */
package com.leifu.commonlibrary.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Calls block with the new text after every change. */
fun EditText.afterTextChange(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            block(s?.toString() ?: "")
        }
    })
}

/** True when the text, trimmed, is empty. */
fun EditText.isEmpty(): Boolean = text.toString().trim().isEmpty()

/** A decimal text without its trailing zeros: "12.50" → "12.5", "3.0" → "3". */
fun String.deleteZero(): String =
    if (contains('.')) trimEnd('0').trimEnd('.') else this
