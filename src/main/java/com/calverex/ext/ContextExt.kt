/*
 * Extension helpers on Context for copying plain text to the system clipboard and for showing long
 * or short toasts. The top-level showLongToast overloads forward to the Context extensions. They
 * share the JVM name showLongToastIn and are told apart by parameter type.
 */
package com.calverex.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import util.ResourceHelper

/**
 * 复制文本到粘贴板
 */
fun Context.copyTextIntoClipboard(text: CharSequence?, label: String? = "") {
    // Null or empty text returns early, so an existing clip is never replaced by nothing.
    if (text.isNullOrEmpty())
        return

    (applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        ?.setPrimaryClip(ClipData.newPlainText(label, text))
}

fun Context.showLongToast(@StringRes id: Int) {
    Toast.makeText(this, ResourceHelper.getString(id), Toast.LENGTH_LONG).show()
}

fun Context.showLongToast(msg: String) {
    Toast.makeText(this,msg,Toast.LENGTH_LONG).show()
}

@JvmName("showLongToastIn")
fun showLongToast(context: Context, @StringRes id: Int) = context.showLongToast(id)

@JvmName("showLongToastIn")
fun showLongToast(context: Context, msg: String) = context.showLongToast(msg)

fun Context.showShortToast(msg: String) {
    Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
}
