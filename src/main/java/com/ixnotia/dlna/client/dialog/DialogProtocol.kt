package com.ixnotia.dlna.client.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.lanrerio.dialog.BaseDialog
import com.lanrerio.dialog.R as DialogR
import com.ixnotia.res.R

/**
 * First-use agreement: the user agrees (onYes) or declines (onNo). Back and outside taps do not
 * close it, so one of the two is always answered.
 */
class DialogProtocol(private val activity: Activity) : BaseDialog(activity, DialogR.style.CustomDialog) {

    private var listener: OnAnswerListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DialogR.layout.dialog_protocol)
        setCancelable(false)
        findViewById<TextView>(DialogR.id.tv_title)?.setText(R.string.user_privacy)
        findViewById<TextView>(DialogR.id.tv_content).setText(R.string.protocol_tips)
        findViewById<TextView>(DialogR.id.btn_okay).setOnClickListener {
            dismiss()
            listener?.onYes()
        }
        findViewById<TextView>(DialogR.id.btn_cancel).setOnClickListener {
            dismiss()
            listener?.onNo()
        }
    }

    fun show(listener: OnAnswerListener) {
        this.listener = listener
        showDialog(Gravity.CENTER, DialogR.style.AnimCenter)
    }

    interface OnAnswerListener {
        fun onYes()
        fun onNo()
    }
}
