package com.ixnotia.dlna.client.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.lanrerio.dialog.BaseDialog
import com.lanrerio.dialog.R as DialogR
import com.ixnotia.dlna.client.R
import com.ixnotia.res.R as ResR

/** Picks the gender; onOk gets the chosen label, the gender_boy or gender_girl text. */
class DialogModifySex(private val activity: Activity) : BaseDialog(activity, DialogR.style.CustomDialog) {

    private var onOk: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_modify_sex)
        findViewById<TextView>(R.id.tv_male).setOnClickListener { choose(ResR.string.gender_boy) }
        findViewById<TextView>(R.id.tv_female).setOnClickListener { choose(ResR.string.gender_girl) }
        findViewById<TextView>(R.id.fb_mn_cancel).setOnClickListener { dismiss() }
    }

    private fun choose(labelRes: Int) {
        dismiss()
        onOk?.invoke(activity.getString(labelRes))
    }

    fun show(onOk: (String) -> Unit) {
        this.onOk = onOk
        showDialog(Gravity.BOTTOM, DialogR.style.AnimBottom)
    }
}
