/*
 * Fills the profile screen from the shared AumiCast.loginBean and links its rows to other screens.
 * The user block is drawn only when a login is present, both on setup and again on each resume.
 * The auto-connect switch starts from AumiCast.auto_connect and passes every toggle to
 * AumiCast.setAutoConnect, so the setting is kept in AumiCast, not in this fragment.
 */
package com.ixnotia.dlna.client.fragment

import android.text.TextUtils
import com.lanrerio.base.fragment.BaseBindingFragment
import com.lanrerio.base.utils.DensityUtil
import com.lanrerio.base.utils.GlideUtil
import com.ixnotia.dlna.client.activity.AboutusActivity
import com.ixnotia.dlna.client.activity.FeedBackActivity
import com.ixnotia.dlna.client.activity.HelpCenterActivity
import com.ixnotia.dlna.client.activity.PersonalInfoActivity
import com.ixnotia.dlna.client.activity.UseTutorialActivity
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.FragmentMineBinding

class MineFragment : BaseBindingFragment<FragmentMineBinding>(FragmentMineBinding::inflate) {

    override fun initView() {
        if (null != AumiCast.loginBean) setUserInfo()
        binding.sbtnConnect.setChecked(AumiCast.auto_connect, true, false)
        // Only the new checked state is used; the switch argument is ignored.
        binding.sbtnConnect.setOnCheckedChangeCallback { isChecked, switchButton ->
            AumiCast.setAutoConnect(isChecked)
        }
        binding.rlHelper.setOnClickListener { openActivity(HelpCenterActivity::class.java) }
        binding.rlFeedback.setOnClickListener { openActivity(FeedBackActivity::class.java) }
        binding.rlHead.setOnClickListener { openActivity(PersonalInfoActivity::class.java) }
        binding.rlAboutus.setOnClickListener { openActivity(AboutusActivity::class.java) }
        binding.rlTutorial.setOnClickListener { openActivity(UseTutorialActivity::class.java) }
    }

    override fun onResume() {
        super.onResume()
        // Shows the changes made on the personal screen when the user comes back.
        if (null != AumiCast.loginBean) setUserInfo()
    }

    /**
     * The display name falls back from nickName to mobile to userId as text. For example, an empty
     * nickName with a mobile number set shows that number, and a null userId shows the text null.
     */
    private fun setUserInfo() {
        val loginBean = AumiCast.loginBean
        var nickName: String = loginBean?.userId.toString()

        if (!TextUtils.isEmpty(loginBean?.nickName)) {
            nickName = loginBean?.nickName!!
        } else {
            if (!TextUtils.isEmpty(loginBean?.mobile)) {
                nickName = loginBean?.mobile!!
            }
        }
        binding.tvNickname.setText(nickName)
        binding.tvEmail.setText(loginBean?.email)
        // The avatar loads only when a URL is present, as a circle 80 dp across converted to
        // pixels for both width and height; otherwise ivHead keeps its current image.
        if (!TextUtils.isEmpty(loginBean?.headPicUrl)) {
            val size = DensityUtil.dp2px(80F).toInt()
            GlideUtil.loadCircleImg(
                requireActivity(),
                loginBean?.headPicUrl,
                binding.ivHead,
                size,
                size
            );
        }

    }


}
