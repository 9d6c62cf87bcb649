/*
 * Builds AlertDialog builders from plain strings, HTML, a custom view or string resource ids, and
 * shows simple tip dialogs. Each builder sets a title or message only when one is given, so
 * callers can leave either out. The resource-id overloads read the strings and pass them on to the
 * string versions. showTips builds through dialogBuilder, shows the dialog, and only then sets
 * outside-touch cancelling and the dismiss listener on the dialog that show() returns.
 */
package com.lanrerio.base.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.text.Spanned
import android.view.View

object DialogUtil {
    fun dialogBuilder(context: Context?, title: String?, msg: String?): AlertDialog.Builder {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        if (msg != null) {
            builder.setMessage(msg)
        }
        if (title != null) {
            builder.setTitle(title)
        }
        return builder
    }

    // The message is rendered as HTML
    fun dialogBuilder(context: Context?, title: String?, msg: String?, flags: Int): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context)
        if (msg != null) {
            val msgSpan: Spanned = Html.fromHtml(msg)
            builder.setMessage(msgSpan)
        }
        if (title != null) {
            builder.setTitle(title)
        }
        return builder
    }

    fun dialogBuilder(context: Context?, title: Int, view: View?): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context)
        if (view != null) {
            builder.setView(view)
        }
        // A title id of 0 or below means no title; a positive value is passed to setTitle as a
        // string resource id.
        if (title > 0) {
            builder.setTitle(title)
        }
        return builder
    }

    /**
     * An id of 0 or below becomes null, so the string overload skips that part; for example,
     * titleResId 0 with a valid msgResId gives a dialog with only a message.
     */
    fun dialogBuilder(context: Context, titleResId: Int, msgResId: Int): AlertDialog.Builder {
        return dialogBuilder(context,
                if (titleResId > 0) context.resources.getString(titleResId) else null,
                if (msgResId > 0) context.resources.getString(msgResId) else null)
    }

    /**
     * Unlike the dialogBuilder id overload, these ids are not checked for 0 before getString.
     */
    fun showTips(context: Context, title: Int, des: Int): Dialog? {
        return showTips(context, context.getString(title), context.getString(des))
    }

    fun showTips(context: Context, title: Int, des: Int, btn: Int, dismissListener: DialogInterface.OnDismissListener?): Dialog? {
        return showTips(context, context.getString(title), context.getString(des), context.getString(btn), dismissListener)
    }

    @JvmOverloads
    fun showTips(context: Context?, title: String?, des: String?, btn: String? = null, dismissListener: DialogInterface.OnDismissListener? = null): Dialog {
        val builder = dialogBuilder(context, title, des)
        builder.setCancelable(true)
        // With a null listener, tapping the button only closes the dialog.
        builder.setPositiveButton(btn, null)
        val dialog = builder.show()
        dialog.setCanceledOnTouchOutside(true)
        // The listener runs however the dialog closes: by the button, by back, or by a touch
        // outside.
        dialog.setOnDismissListener(dismissListener)
        return dialog
    }
}
