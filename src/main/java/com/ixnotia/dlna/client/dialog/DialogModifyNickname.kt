package com.ixnotia.dlna.client.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.dialog.BaseDialog
import com.lanrerio.dialog.R as DialogR
import com.ixnotia.dlna.client.R
import com.ixnotia.res.R as ResR

/** Edits the nickname: starts with the current one and hands a non-empty new one to onOk. */
class DialogModifyNickname(activity: Activity) : BaseDialog(activity, DialogR.style.CustomDialog) {

    private var current = ""
    private var onOk: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_modify_nickname)
        val input = findViewById<EditText>(R.id.et_mn_input)
        input.setText(current)
        input.setSelection(input.text.length)
        findViewById<TextView>(R.id.fb_mn_sure).setOnClickListener {
            val name = input.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.showShort(ResR.string.please_input_nickname)
                return@setOnClickListener
            }
            dismiss()
            onOk?.invoke(name)
        }
        findViewById<TextView>(R.id.fb_mn_cancel).setOnClickListener { dismiss() }
    }

    fun show(current: String, onOk: (String) -> Unit) {
        this.current = current
        this.onOk = onOk
        showDialog(Gravity.CENTER, DialogR.style.AnimCenter)
    }
}
