/*
 * Collects a feedback text, a contact email, up to nine pictures and a choice among six radio
 * buttons spread over three groups. On submit, the text and email are checked and isRequesting
 * blocks a second send. Any pictures are then uploaded through UploadUtil, and doFeedback posts
 * the form together with a signature source built from the same values. uploadPaths follows the
 * picture layout: it is replaced on each pick result, delete and reorder, so uploads use what is
 * shown, in the shown order. A successful response closes the screen.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.View
import android.widget.RadioButton
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.efercro.aumilabel.bean.Feedback
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.lanrerio.base.activity.BaseActivity
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.awss3.AwsS3Client
import com.lanrerio.base.awss3.IUploadListener
import com.lanrerio.base.utils.DeviceUtil
import com.lanrerio.base.utils.FileUtil
import com.lanrerio.base.utils.StringUtil
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.base.utils.WidgetUtil
import com.lanrerio.http.api.ApiConst
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.http.okhttp.ResultCallback
import com.lanrerio.http.response.StringResp
import com.ixnotia.dlna.client.databinding.ActivityFeedbackBinding
import com.ixnotia.dlna.client.utils.HttpUtil
import com.ixnotia.dlna.client.utils.UploadUtil
import com.ixnotia.permission.PermissionUtil
import com.ixnotia.res.R
import okhttp3.Request
import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * 意见反馈
 */
class FeedBackActivity : BaseBindingActivity<ActivityFeedbackBinding>({ ActivityFeedbackBinding.inflate(it) }),
    BGASortableNinePhotoLayout.Delegate {
    // While doEachOther changes the buttons, the listeners of all three groups fire again; this
    // flag makes them return at once instead of re-entering doEachOther.
    private var isModify //批量修改选中状态时不响应选中事件
            = false
    // 按钮id
    private val radioBtnIds = arrayOf(
        com.ixnotia.dlna.client.R.id.rb_ground1, com.ixnotia.dlna.client.R.id.rb_ground2, com.ixnotia.dlna.client.R.id.rb_ground3,
        com.ixnotia.dlna.client.R.id.rb_ground4, com.ixnotia.dlna.client.R.id.rb_ground5, com.ixnotia.dlna.client.R.id.rb_ground6
    )

    // Holds local picture paths in display order; it is empty when no picture has been chosen.
    private var uploadPaths: MutableList<String> = ArrayList()
    private var uploadUtil: UploadUtil? = null

    private var feedback:Feedback?=null

    // This is set by the submit click and cleared by the upload and request callbacks, so it is
    // shared between them.
    @Volatile
    private var isRequesting = false

    override fun init() {
        initTitleBar(getString(R.string.feedback))
        // The S3 client is set up only once; a later visit reuses it.
        if(!AwsS3Client.getInstance().inited()){
            HttpUtil.initAwsS3()
        }
        uploadUtil = UploadUtil()
        binding.nplImages.setDelegate(this)
        // All three groups share one handler, so a choice in any group clears the other groups.
        binding.rgGround1.setOnCheckedChangeListener { group, checkedId ->
            if (isModify) return@setOnCheckedChangeListener
            doEachOther(checkedId)
        }
        binding.rgGround2.setOnCheckedChangeListener { group, checkedId ->
            if (isModify) return@setOnCheckedChangeListener
            doEachOther(checkedId)
        }
        binding.rgGround3.setOnCheckedChangeListener { group, checkedId ->
            if (isModify) return@setOnCheckedChangeListener
            doEachOther(checkedId)
        }
        binding.etContent.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                // Caps the text at 500 characters and updates the counter in tvLimit.
                WidgetUtil.listenerEditLimit(binding.etContent, 500, binding.tvLimit)
            }
        })

        binding.tvSubmit.setOnClickListener {
            val content = binding.etContent.text.toString()
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showLong(R.string.feedback_problem_tip)
                binding.etContent.requestFocus()
                return@setOnClickListener
            }
            val email = binding.etContact.text.toString().trim()
            if (TextUtils.isEmpty(email)) {
                ToastUtil.showLong(R.string.please_input_email)
                return@setOnClickListener
            }
            if(!StringUtil.isValidEmail(email)){
                ToastUtil.showLong(R.string.invalid_email)
                return@setOnClickListener
            }

            // The guard comes after validation, so input that fails validation never leaves the
            // screen locked.
            if(isRequesting) return@setOnClickListener
            isRequesting = true
            // With no pictures the upload is skipped and the attachment stays empty.
            if(uploadPaths.isEmpty()){
                doFeedback(content, email, null)
            }else{
                startUpload(content, email)
            }
        }
    }

    // For example, checking rb_ground4 sets it to true and the other five to false. Their groups'
    // listeners see isModify and return, so no loop starts.
    private fun doEachOther(checkedId: Int) {
        // 初始化互斥的 RadioButton
        isModify = true // 开始批量修改
        for (id in radioBtnIds) {
            if (id == checkedId) {
                findViewById<RadioButton>(checkedId).setChecked(true)
            } else {
                findViewById<RadioButton>(id).setChecked(false)
            }
        }
        isModify = false
    }

    // On success, isRequesting stays set until the request in doFeedback ends; on failure it is
    // cleared here so the user can submit again.
    private fun startUpload(content:String, email:String){
        uploadUtil!!.start(uploadPaths, object : IUploadListener{
            override fun onCompleted(status: Boolean) {
                if(status){
                    doFeedback(content, email, uploadUtil!!.getUploadUrls())
                }else{
                    isRequesting = false
                    ToastUtil.showLong(R.string.upload_failed)
                }
            }

            override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {

            }
        })
    }

    private fun doFeedback(content:String, email:String, uploadUrls: MutableList<String>?){
        val osVersion = Build.VERSION.SDK_INT
        // With two URLs this gives {"pictures":["u1","u2"]}, which is sent as a string field, not
        // as a nested object.
        val attachment = if(!uploadUrls.isNullOrEmpty()){
            "{\"pictures\":${Gson().toJson(uploadUrls)}}"
        }else{
            ""
        }
        val data:ArrayMap<String,Any> = ArrayMap()
        val mac = DeviceUtil.getWifiMacAddress(this)
        data["deviceUid"] = ""
        data["appId"] = "YOUR_APP_ID"
        data["cpu"] = ""
        data["mac"] = mac
        // The brand, lowercased, is sent as phoneModel.
        data["phoneModel"] = Build.BRAND.lowercase(Locale.ROOT)
        data["modelSn"] = ""
        data["os"] = "android"
        data["osVersion"] = osVersion
        data["desc"] = content
        data["email"] = email
        data["mobile"] = ""
        data["attachment"] = attachment
        data["clientVersion"] = DeviceUtil.getVersionName()

        // The sign source is the fields joined by "&" in a fixed order. With no attachment it
        // reads appId&content&mac&android&33&email&&timestamp. Reordering fields changes the
        // signature.
        var sourceSign = "YOUR_APP_ID" + "&" +
                content + "&" +
                mac+ "&" +
                "android" + "&" +
                osVersion + "&" +
                email + "&" +
                "" + "&" +
                StringUtil.getTimestamp()

        // When there is an attachment, its JSON goes right after the content, for example
        // appId&content&{"pictures":[...]}&mac&android&33&email&&timestamp.
        if(!TextUtils.isEmpty(attachment)){
            sourceSign = "YOUR_APP_ID" + "&" +
                    content + "&" +
                    attachment + "&" +
                    mac+ "&" +
                    "android" + "&" +
                    osVersion + "&" +
                    email + "&" +
                    "" + "&" +
                    StringUtil.getTimestamp()
        }

        // The map is posted as JSON and sourceSign is handed over with it, so the two have to
        // carry matching values.
        HttpManager.getInstance().postByJson(ApiConst.FEEDBACK(), data, sourceSign, object : ResultCallback<StringResp>(FeedBackActivity::class.java){
            override fun onBefore(request: Request) {
                super.onBefore(request)
            }

            override fun onError(e: Exception) {
                ToastUtil.showLong(R.string.feedback_failed)
            }

            // isRequesting is cleared here rather than in onResponse or onError, so both outcomes
            // unlock the submit button.
            override fun onAfter() {
                super.onAfter()
                isRequesting = false
            }

            override fun onResponse(response: StringResp) {
                // Only a successful response closes the screen; any other result keeps the input
                // so the user can retry.
                if(response.isSuccess()){
                    finish()
                }else{
                    ToastUtil.showLong(R.string.feedback_failed)
                }
            }
        })
    }

    override fun onClickAddNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                                         view: View?, position: Int, models: ArrayList<String>?) {
        // The picker opens only when every requested permission is granted, and it starts with the
        // pictures already shown.
        PermissionUtil.reqReadWritePermissions(this,object: OnPermissionCallback{
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if(allGranted){
                    val takePhotoDir: File = FileUtil.getTempDirectory()
                    val photoPickerIntent = BGAPhotoPickerActivity.IntentBuilder(this@FeedBackActivity)
                        .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                        .maxChooseCount(9) // 图片选择张数的最大值
                        .selectedPhotos(models) // 当前已选中的图片路径集合
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build()
                    // Request code REQ_IMAGE is handled in onActivityResult. The preview's REQ_IMAGE_PRE result
                    // is not.
                    startActivityForResult(photoPickerIntent, BaseActivity.REQ_IMAGE)
                }
            }
        })
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?,
        position: Int, model: String?, models: ArrayList<String>?
    ) {
        // The layout only reports the tap: the picture is taken off it here. models is the layout's
        // own list, so it then holds what is shown, and uploadPaths is replaced with it so uploads
        // follow what is shown. A null models throws.
        binding.nplImages.removeItem(position)
        // The !! means a null list from the layout throws here.
        uploadPaths.clear()
        uploadPaths.addAll(models!!)
    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?,
        position: Int, model: String?, models: ArrayList<String>?
    ) {
        startActivityForResult(
            BGAPhotoPreviewActivity.IntentBuilder(this)
                .previewPhotos(models).currentPosition(position) // 当前预览图片的索引
                .build(), BaseActivity.REQ_IMAGE_PRE
        )
    }

    // The layout has already moved the picture, so copying its list keeps the upload order the
    // same as the shown order.
    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromPosition: Int, toPosition: Int, models: ArrayList<String>?
    ) {
        uploadPaths.clear()
        uploadPaths.addAll(models!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                BaseActivity.REQ_IMAGE -> {
                    val selectedPhotos:ArrayList<String>? = BGAPhotoPickerActivity.getSelectedPhotos(data)
                    // The picker returns the whole selection, so it replaces both uploadPaths and
                    // the layout; an empty or null selection leaves both unchanged.
                    if(selectedPhotos != null && !selectedPhotos.isEmpty()){
                        uploadPaths.clear()
                        uploadPaths.addAll(selectedPhotos)
                        binding.nplImages.setData(selectedPhotos)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any upload still running is cancelled when the screen goes away.
        AwsS3Client.getInstance().cancelUpload()
    }
}
