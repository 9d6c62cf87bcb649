/*
 * Turns presses on a remote-control layout into key codes sent to the connected device through
 * AumiCast.deviceControl. Fixed buttons send the text of their own view tag. The direction pad is
 * a single touch area, and the press position decides whether it sends left, right, up or down or
 * clicks the OK button. Every send goes through sendKeyCode, which shares the sending flag with
 * its result callback so that only one command is pending at a time. A pressed arrow shows its on
 * image briefly and is then reset.
 */
package com.ixnotia.dlna.client.fragment

import android.content.Context
import android.os.Vibrator
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.lanrerio.base.BaseApp
import com.lanrerio.base.fragment.BaseBindingFragment
import com.lanrerio.base.utils.LogUtil
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.FragmentRemoteControlBinding
import com.ixnotia.dlna.dmc.control.ServiceActionCallback

class RemoteControlFragment : BaseBindingFragment<FragmentRemoteControlBinding>(
    FragmentRemoteControlBinding::inflate
), View.OnTouchListener {
    private val TAG = "RemoteControlFragment"
    private var vibrator: Vibrator? = null
    /**
     * True while a command is waiting for its callback; cleared on success or failure.
     */
    private var sending = false
    /**
     * The arrow image lit by the latest direction-pad press, kept so the delayed reset can clear
     * it.
     */
    private var ivDirect: ImageView? = null


    override fun initView() {
        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Each button's layout tag holds the key code it sends, so to change what a button does,
        // change its tag.
        binding.ibtnBack.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }
        binding.ibtnPower.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }
        binding.ibtnSetting.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }
        binding.ibtnMenu.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }
        binding.ibtnMouse.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }

        binding.ibtnHome.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }
        binding.ibtnVolIncr.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }
        binding.ibtnVolPlus.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }
        binding.ibtnPageUp.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }
        binding.ibtnPageDown.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }

        binding.ivLeft.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }
        binding.ivRight.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }
        binding.ivUp.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }
        binding.ivDown.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }

        binding.btnOkay.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }


        binding.ibtnMute.setOnClickListener { v -> sendKeyCode(v.tag.toString()) }

        binding.ivDirects.setOnTouchListener(this)

    }

    /**
     * Presses made while a command is pending are dropped, with no vibration. The flag is set only
     * when a device control exists. With no device, the phone still vibrates but nothing is sent,
     * and later presses are not blocked.
     */
    private fun sendKeyCode(keyCode: String) {
        if (sending) return
        sending = AumiCast.deviceControl != null
        vibrator?.vibrate(100);
        AumiCast.deviceControl?.setNextAVTransportURI(
            AumiCast.CONTROL,
            keyCode,
            object : ServiceActionCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    sending = false
                }

                override fun onFailure(msg: String) {
                    sending = false
                }
            })
    }


    /**
     * Only ACTION_DOWN is consumed, so each press is mapped once; moves and releases return false.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return if (null != event && event.action == MotionEvent.ACTION_DOWN) {
            determineClickArea(event.x.toInt(), event.y.toInt())
            true
        } else false
    }

    /**
     * Left and right use the outer thirds of flControl's width, and up and down the outer 30% of
     * its height, each limited to the 30% to 70% band on the other axis. On a 300 by 300 pad, a
     * press at (50, 150) sends TR_KEY_LEFT, (150, 40) sends TR_KEY_UP and (150, 150) clicks
     * btnOkay. Where bands overlap, branch order decides: x = 95 fits both left (below 100) and
     * centre (from 90), and left wins. Corners match no branch, so nothing is sent.
     */
    private fun determineClickArea(x: Int, y: Int) {
        val viewWidth = binding.flControl.width
        val viewHeight = binding.flControl.height
        val firstArea = viewWidth / 3
        var code = ""
        ivDirect = null
        when {
            // 第一区域：x < firstArea 或 第三区域：x >= viewWidth - firstArea && y 在中心 30%-70% 区域
            (x < firstArea) && (y.toDouble() >= viewHeight * 0.3 && y < viewHeight * 0.7) -> {
                code = "TR_KEY_LEFT"
                ivDirect = binding.ivLeft
                binding.ivLeft.setImageResource(R.drawable.ic_keycode_left_on)
            }
            (x >= (viewWidth - firstArea) && (y.toDouble() >= viewHeight * 0.3 && y < viewHeight * 0.7)) -> {
                code = "TR_KEY_RIGHT"
                ivDirect = binding.ivRight
                binding.ivRight.setImageResource(R.drawable.ic_keycode_right_on)
            }

            (y < viewHeight * 0.3) && (x.toDouble() >= viewWidth * 0.3 && x < viewWidth * 0.7) -> {
                code = "TR_KEY_UP"
                ivDirect = binding.ivUp
                binding.ivUp.setImageResource(R.drawable.ic_keycode_top_on)
            }
            (y >= (viewHeight * 0.7)) && (x.toDouble() >= viewWidth * 0.3 && x < viewWidth * 0.7) -> {
                code = "TR_KEY_DOWN"
                ivDirect = binding.ivDown
                binding.ivDown.setImageResource(R.drawable.ic_keycode_bottom_on)
            }
            (x >= (viewWidth * 0.3)) && (x <= (viewWidth * 0.7)) && y.toDouble() >= viewHeight * 0.3 && (y <= viewHeight * 0.7) -> {
                // A centre press reuses btnOkay's click listener, so that button's tag supplies
                // the code and code stays empty here.
                binding.btnOkay.callOnClick()
            }
        }
        LogUtil.d(TAG, "determineClickArea---$code")

        if (!TextUtils.isEmpty(code)) {
            sendKeyCode(code)
        }
        // The highlighted arrow is cleared after 250 ms; ivDirect is read when this is posted, so a
        // later touch does not keep this arrow lit.
        val direct = ivDirect
        BaseApp.getInstance().uiHandler.postDelayed({
            direct?.setImageResource(R.drawable.d_transparent_shape);
        },250)

    }



}
