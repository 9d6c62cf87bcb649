/*
 * Shows toasts from a string, a string resource or a custom-styled view. The three simple variants
 * post their work to BaseApp's uiHandler, so they can be called from any thread and use the
 * application context; the try only covers the post, so a bad resId fails later inside the posted
 * block. showCustom instead builds and shows its toast on the calling thread, which therefore
 * needs a Looper.
 */
package com.lanrerio.base.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.lanrerio.base.BaseApp
import com.ixnotia.base.R

/**
 * 吐司工具
 */
object ToastUtil {
    @JvmStatic
    fun showText(text: String) {
        try {
            BaseApp.getInstance().uiHandler.post { Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT).show() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showShort(resId: Int) {
        try {
            BaseApp.getInstance().uiHandler.post { Toast.makeText(BaseApp.getInstance(), BaseApp.getInstance().getString(resId), Toast.LENGTH_SHORT).show() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showLong(resId: Int) {
        try {
            BaseApp.getInstance().uiHandler.post { Toast.makeText(BaseApp.getInstance(), BaseApp.getInstance().getString(resId), Toast.LENGTH_LONG).show() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showCustom(context: Context, content: String?, duration: Int) {
        val toast = Toast(context)
        toast.duration = duration
        // Anchored at the bottom, shifted 20 pixels horizontally and 500 pixels up.
        toast.setGravity(Gravity.BOTTOM, 20, 500)

        // LinearLayout
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.background = context.getDrawable(R.drawable.shape_toast)
        layout.layout(100, 100, 50, 20)

        // TextView
        val view = TextView(context)
        // A null content shows an empty toast text.
        view.text = content
        view.textSize = 16f
        view.gravity = Gravity.CENTER_VERTICAL
        view.setTextColor(Color.WHITE)
        val params = ViewGroup.MarginLayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins are raw pixels, not density-scaled.
        params.setMargins(50, 25, 50, 25) // left, top, right, bottom margins
        view.layoutParams = params

        // Build Custom Toast
        layout.addView(view)
        toast.view = layout
        toast.show()
    }
}
