/*
 * Shows the signed-in user's profile and lets the user change nickname, sex and avatar. init
 * installs the click handlers and, when AumiCast.loginBean is set, fills the views through
 * setUserInfo. Each edit is posted to the server with a signature string built from the token, the
 * new value and a timestamp. The matching field of AumiCast.loginBean changes only after a
 * successful response, and setUserInfo then saves the bean to MMKV and redraws the views. An
 * avatar goes from the picker to onActivityResult, is compressed on an IO coroutine, and is passed
 * to uploadImage on the UI thread.
 */
package com.ixnotia.dlna.client.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import com.hjq.permissions.OnPermissionCallback
import com.lanrerio.base.activity.BaseActivity
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.utils.DensityUtil
import com.lanrerio.base.utils.FileUtil
import com.lanrerio.base.utils.GlideUtil
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.base.utils.StringUtil
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.http.api.ApiConst
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.http.okhttp.ResultCallback
import com.lanrerio.http.response.MapResp
import com.lanrerio.http.response.StringResp
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityPersonalInfoBinding
import com.ixnotia.dlna.client.dialog.DialogModifyNickname
import com.ixnotia.dlna.client.dialog.DialogModifySex
import com.ixnotia.permission.PermissionUtil
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import java.io.File

class PersonalInfoActivity :
    BaseBindingActivity<ActivityPersonalInfoBinding>(ActivityPersonalInfoBinding::inflate) {

    override fun init() {
        initTitleBar(getString(com.ixnotia.res.R.string.personal_info))

        initEvent()
        // Without a logged-in user the views keep their layout defaults, but the click handlers
        // are still installed, so edits can be attempted with an empty token.
        if (AumiCast.loginBean != null) {
            setUserInfo()
        }
    }

    /**
     * Saves the bean to MMKV before the destroyed check, so a network callback that arrives after
     * the screen has closed still stores the change before the view update is skipped.
     */
    private fun setUserInfo() {
        // Each change is kept for the next start too, which reads the user from MMKV "user_info".
        MMKVUtil.encodeParcelable(AumiCast.SP_USER_INFO, AumiCast.loginBean)
        if (isDestroyed || binding.tvPiNickname == null) {
            return
        }
        val userInfo = AumiCast.loginBean
        // The display name falls back from nickName to mobile to email. For example, an empty
        // nickName with a mobile set shows the mobile. If all three are empty, the label keeps its
        // previous text.
        if (!TextUtils.isEmpty(userInfo?.nickName)) {
            binding.tvPiNickname.text = userInfo?.nickName
        } else if (!TextUtils.isEmpty(userInfo?.mobile)) {
            binding.tvPiNickname.text = userInfo?.mobile
        } else if (!TextUtils.isEmpty(userInfo?.email)) {
            binding.tvPiNickname.text = userInfo?.email ?: ""
        }
        // No user, or a userId of 0, is treated as having no account number, so the label keeps
        // its previous text.
        if (userInfo != null && userInfo.userId != 0L) {
            binding.tvPiAccount.text = userInfo?.userId.toString()
        }
        // Only sex 1 shows the boy label. A value of 2 or 0, or a missing user, shows the girl
        // label.
        if (userInfo != null && userInfo.sex == 1) {
            binding.tvPiSex.text = resources.getString(com.ixnotia.res.R.string.gender_boy)
        } else {
            binding.tvPiSex.text = resources.getString(com.ixnotia.res.R.string.gender_girl)
        }
        // The avatar is drawn as a circle, with 80dp converted to pixels for both width and
        // height. An empty URL leaves the current image in place.
        if (!TextUtils.isEmpty(userInfo?.headPicUrl)) {
            val imageSize = DensityUtil.dp2px(80f).toInt()
            GlideUtil.loadCircleImg(this, userInfo?.headPicUrl, binding.civPiHead, imageSize, imageSize)
        }
    }

    fun initEvent() {
        binding.civPiHead.setOnClickListener {
            openGallery()
        }

        binding.llPiNickname.setOnClickListener {
            val dialog = DialogModifyNickname(this)
            // The dialog starts with the label's current text, which may be the mobile or email
            // shown by the fallback rather than a real nickname.
            dialog.show(binding.tvPiNickname.text.toString()) { next ->
                updateName(next)
            }
        }

        binding.llPiSex.setOnClickListener {
            val dialog = DialogModifySex(this)
            // The picked text is compared with the boy string. Any other choice sends "2", which
            // matches the check in setUserInfo, where only 1 shows as boy.
            dialog.show { next ->
                updateSex(
                    if (next == getString(com.ixnotia.res.R.string.gender_boy))
                        "1"
                    else
                        "2"
                )
            }
        }

        binding.tvLogout.setOnClickListener {
            // The loader is shown and hidden around a single call, so it is visible only while
            // AumiCast.logout runs on this thread.
            showLoading()
            AumiCast.logout()
            hideLoading()
        }

        binding.unregister.setOnClickListener {
            openActivity(LogoutActivity::class.java)
        }
    }

    /**
     * Sends only the nickname field. Because the local bean changes only after the server reports
     * success, a failed request leaves the screen and the stored user unchanged.
     */
    private fun updateName(nickname: String) {
        val paramsMap = ArrayMap<String, Any>()
        paramsMap["nickname"] = nickname

        val userInfo = AumiCast.loginBean
        // Request signature source: token, changed value, timestamp and API salt
        val sign = "token=" + (userInfo?.token ?: "") +
                "&" +
                nickname +
                "&" +
                StringUtil.getTimestamp() +
                "&YOUR_API_SALT"
        HttpManager.getInstance().postByJson(ApiConst.UPDATE_USER_INFO(), paramsMap, sign,
            object : ResultCallback<StringResp>(PersonalInfoActivity::class.java) {
                override fun onBefore(request: Request) {
                    super.onBefore(request)
                }

                override fun onError(e: Exception) {
                    ToastUtil.showLong(com.ixnotia.res.R.string.update_failed)
                }

                // A non-success response and onError show the same failure toast. Only the success
                // path reaches setUserInfo.
                override fun onResponse(response: StringResp) {
                    if (!response.isSuccess) {
                        ToastUtil.showLong(com.ixnotia.res.R.string.update_failed)
                        return
                    }
                    val userInfo = AumiCast.loginBean
                    if (userInfo != null) {
                        userInfo.nickName = nickname
                    }
                    setUserInfo()
                }
            })
    }

    /**
     * Follows the same flow as updateName, using the field "sex". When stored, the code is parsed
     * back with toInt, so "1" becomes 1 and shows the boy label.
     */
    private fun updateSex(sex: String) {
        val paramsMap = ArrayMap<String, Any>()
        paramsMap["sex"] = sex

        val userInfo = AumiCast.loginBean
        // Here the changed value in the signature is the sex code, for example "token=abc&2&"
        // followed by the timestamp and the salt.
        val sign = "token=" + (userInfo?.token
            ?: "") + "&" + sex + "&" + StringUtil.getTimestamp() + "&YOUR_API_SALT"
        HttpManager.getInstance().postByJson(ApiConst.UPDATE_USER_INFO(), paramsMap, sign,
            object : ResultCallback<StringResp>(PersonalInfoActivity::class.java) {
                override fun onBefore(request: Request) {
                    super.onBefore(request)
                }

                override fun onError(e: Exception) {
                    ToastUtil.showLong(com.ixnotia.res.R.string.update_failed)
                }

                override fun onResponse(response: StringResp) {
                    if (!response.isSuccess) {
                        ToastUtil.showLong(com.ixnotia.res.R.string.update_failed)
                        return
                    }
                    val userInfo = AumiCast.loginBean
                    if (userInfo != null) {
                        userInfo.sex = sex.toInt()
                    }
                    setUserInfo()
                }
            })
    }

    /**
     * Sends the image as the multipart field "picture" with no other params. Its signature holds
     * only the token and the timestamp, with no changed value.
     */
    private fun uploadImage(imagePath: String) {
        val userInfo = AumiCast.loginBean
        val sign = ("token=" + (userInfo?.token
            ?: "") + "&" + StringUtil.getTimestamp() + "&YOUR_API_SALT")

        val imageFile = File(imagePath)
        val files: MutableMap<String, File> = ArrayMap()
        files["picture"] = imageFile

        HttpManager.getInstance().upload(ApiConst.UPDATE_USER_HEAD(), null, files,
            sign,
            object : ResultCallback<MapResp>(PersonalInfoActivity::class.java) {
                override fun onBefore(request: Request) {
                    super.onBefore(request)
                }

                override fun onError(e: Exception) {
                    ToastUtil.showLong(com.ixnotia.res.R.string.update_failed)
                }

                override fun onResponse(response: MapResp) {
                    // Both the success flag and a non-null data map are required, because the new
                    // avatar URL is read from data["headPicUrl"].
                    if (response.isSuccess && response.data != null) {
                        ToastUtil.showLong(com.ixnotia.res.R.string.update_success)
                        val userInfo = AumiCast.loginBean
                        if (userInfo != null) {
                            userInfo.headPicUrl = response.data["headPicUrl"].toString()
                        }
                        setUserInfo()
                    } else {
                        ToastUtil.showLong(com.ixnotia.res.R.string.update_failed)
                    }
                }
            })
    }

    /**
     * The picker opens only when every requested permission is granted. A partial grant does
     * nothing.
     */
    private fun openGallery() {
        PermissionUtil.reqReadWritePermissions(this, object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    val file = FileUtil.getTempDirectory()
                    // Camera shots are written to the temp directory. With maxChooseCount set to
                    // 1, the result list holds at most one path.
                    val intent = BGAPhotoPickerActivity.IntentBuilder(this@PersonalInfoActivity)
                        .cameraFileDir(file)
                        .maxChooseCount(1)
                        .pauseOnScroll(false)
                        .build()

                    startActivityForResult(intent, BaseActivity.REQ_IMAGE)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled pick returns another result code, and REQ_IMAGE must
        // match the code passed to startActivityForResult.
        if (resultCode == Activity.RESULT_OK && requestCode == BaseActivity.REQ_IMAGE) {
            val models = BGAPhotoPickerActivity.getSelectedPhotos(data)
            Log.d("lanrerio", "onActivityResult  " + models)
            // An empty selection ends here, before the loader is shown.
            if (models.size > 0) {
                val imgPath = models[0]
                showLoading()

                // Compression runs off the main thread. The loader shown just above is hidden on
                // both the success path and the exception path.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val compressedImageFile =
                            Compressor.compress(
                                this@PersonalInfoActivity,
                                File(imgPath),
                                Dispatchers.IO
                            ) {
                                // Recompresses the picked image at quality 60 on a 0–100 scale
                                // before it is uploaded.
                                quality(60)
                            }
                        // Hiding the loader, showing toasts and starting the upload are posted
                        // back to the main thread, because views must be touched there.
                        runOnUiThread {
                            hideLoading()
                            // A missing or null output file shows the failure toast instead of
                            // uploading.
                            if (compressedImageFile != null && compressedImageFile.exists()) {
                                uploadImage(compressedImageFile.absolutePath)
                            } else {
                                ToastUtil.showShort(com.ixnotia.res.R.string.update_failed)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runOnUiThread {
                            hideLoading()
                            ToastUtil.showShort(com.ixnotia.res.R.string.update_failed)
                        }
                    }
                }
            }
        }
    }
}
