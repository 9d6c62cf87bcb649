/*
 * Base activity that locks portrait orientation, attaches a language-wrapped context, fills a
 * shared title bar from fixed view ids, throttles activity launches and adapts screen density
 * through AutoSize. Density adaptation runs on resume, restart, configuration change and every
 * getResources call, and each of these first copies the current screen pixel size into the
 * AutoSize config, which getSizeInDp reads to choose the design width or height. The loading
 * dialog is created in onResume, hidden in onPause and dropped in onDestroy, so showLoading before
 * the first onResume shows nothing. All throttled openActivity overloads share one startTime.
 */
package com.lanrerio.base.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.lanrerio.base.BaseApp
import com.lanrerio.base.receiver.NetStateListener
import com.lanrerio.base.receiver.NetStateReceiver
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.dialog.LoadingDialog
import com.ixnotia.res.R

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.utils.ScreenUtils

abstract class BaseActivity : AppCompatActivity(), NetStateListener, CustomAdapt {
    var rightIconView1: ImageView? = null
    var rightIconView2: ImageView? = null
    var rightTextView1: TextView? = null
    var ivGoback: ImageView? = null
    private var loadingDialog: LoadingDialog? = null
    private var netWorkReceiver: NetStateReceiver? = null
    private var startTime = 0L // 上次启动Activity的时间，用于防止重复点击
    private val threshold = 300L // 连续点击的间隔300MS内，不执行点击事件方法

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Passing true keeps the decor view applying system-window insets, so content is laid out
        // below the system bars rather than behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        // 取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // 设置状态栏颜色
        window.statusBarColor = getColor(R.color.main_font_black)
    }
    override fun attachBaseContext(newBase: Context?) {
        // Wrapping here, before any resource lookup, makes this activity's resources resolve
        // against the locale chosen through MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    /** 初始化标题栏（不显示副标题，不显示右侧图标） */
    open fun initTitleBar(title: String) {
        // -1 is the sentinel for no right icon and an empty string for no subtitle or right text.
        initTitleBar(title, "", -1, -1, "")
    }

    /** 初始化标题栏 */
    open fun initTitleBar(title: String, subtitle: String, rightText1: String) {
        initTitleBar(title, subtitle, -1, -1, rightText1)
    }

    /** 初始化标题栏（带副标题） */
    open fun initTitleBar(title: String, subtitle: String) {
        initTitleBar(title, subtitle, -1, -1, "")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /** 初始化标题栏（带右侧图标） */
    open fun initTitleBar(title: String, rightIcon1: Int, rightIcon2: Int) {
        initTitleBar(title, "", rightIcon1, rightIcon2, "")
    }

    /** 初始化标题栏 */
    open fun initTitleBar(
        title: String,
        subtitle: String,
        rightIcon1: Int,
        rightIcon2: Int,
        rightText1: String
    ) {
        // 获取id
        val tvTitle: TextView = findViewById(com.ixnotia.base.R.id.tv_title)
        // tv_title and tv_subtitle must exist in the content view, because assigning a missing
        // view to these non-null types throws; the right-side views only need to exist when their
        // argument is given, because of the !! below.
        val tvSubtitle: TextView = findViewById(com.ixnotia.base.R.id.tv_subtitle)
        rightIconView1 = findViewById(com.ixnotia.base.R.id.iv_right1)
        rightIconView2 = findViewById(com.ixnotia.base.R.id.iv_right2)
        rightTextView1 = findViewById(com.ixnotia.base.R.id.tv_right1)
        // 标题
        if (!TextUtils.isEmpty(title)) {
            // An empty title leaves whatever text the layout already holds.
            tvTitle.text = title
        }
        // 副标题
        tvSubtitle.visibility = if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(subtitle)) {
            tvSubtitle.text = subtitle
        }
        // 右边图标1
        if (rightIcon1 != -1) {
            // Nothing here sets an icon back to GONE, so a later call with -1 leaves an icon from
            // an earlier call visible.
            rightIconView1!!.visibility = View.VISIBLE
            rightIconView1!!.setImageResource(rightIcon1)
        }
        // 右边图标2
        if (rightIcon2 != -1) {
            rightIconView2!!.visibility = View.VISIBLE
            rightIconView2!!.setImageResource(rightIcon2)
        }
        // 右边文字按钮1
        if (!TextUtils.isEmpty(rightText1)) {
            rightTextView1!!.visibility = View.VISIBLE
            rightTextView1!!.text = rightText1
        }

        ivGoback = findViewById(com.ixnotia.base.R.id.iv_goback)
        // The default back action is finish(); setLeftListener called before initTitleBar has no
        // effect because ivGoback is still null then.
        setLeftListener { finish() }
    }

    /** 设置标题栏左侧点击事件 */
    fun setLeftListener(clickListener: View.OnClickListener) {
        ivGoback?.setOnClickListener(clickListener)
    }

    /** 设置右边的按钮1 */
    fun setRightClick1(clickListener: View.OnClickListener) {
        rightIconView1?.setOnClickListener(clickListener)
    }

    /** 设置右边的按钮2 */
    fun setRightClick2(clickListener: View.OnClickListener) {
        rightIconView2?.setOnClickListener(clickListener)
    }

    /** 设置右边的文字按钮 */
    fun setRightTextClick1(clickListener: View.OnClickListener) {
        rightTextView1?.setOnClickListener(clickListener)
    }

    /** 启动新的Activity */
    fun openActivity(cls: Class<*>?) {
        openActivity(Intent(this, cls))
    }

    /** 启动新的Activity,防止重复点击 */
    fun openActivity(intent: Intent?) {
        // startTime starts at 0, so the first launch always passes; with a launch at t=1000, a
        // call at t=1200 is rejected (200 < 300) without moving startTime, and a call at t=1310 is
        // allowed.
        if (System.currentTimeMillis() - startTime < threshold) {
            ToastUtil.showLong(R.string.click_too_much)
            return
        }
        startTime = System.currentTimeMillis()
        startActivity(intent)
    }

    /** 启动新的Activity,防止重复点击 */
    fun openActivity(intent: Intent?, bundle: Bundle) {
        if (System.currentTimeMillis() - startTime < threshold) {
            ToastUtil.showLong(R.string.click_too_much)
            return
        }
        startTime = System.currentTimeMillis()
        startActivity(intent, bundle)
    }

    /** 启动新的Activity */
    fun openActivity(cls: Class<*>?, requestCode: Int) {
        openActivity(Intent(this, cls), requestCode)
    }

    /** 启动新的Activity */
    fun openActivity(intent: Intent?, requestCode: Int) {
        if (System.currentTimeMillis() - startTime < threshold) {
            ToastUtil.showLong(R.string.click_too_much)
            return
        }
        startTime = System.currentTimeMillis()
        // Unlike the other overloads, a null intent throws here.
        startActivityForResult(intent!!, requestCode)
    }

    /** 设置系统状态栏颜色 */
    protected fun setSystemBarColor(colorId: Int) {
        ImmersionBar.with(this).statusBarColor(colorId)
    }

    /** 隐藏状态栏，全屏显示 */
    protected fun hideStatusBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
    }

    /** 保持屏幕常亮 */
    protected fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** 设置退出动画 */
    protected fun setExitAnimation(animId: Int) {
        // Enter animation 0 means the incoming screen gets no animation; only the outgoing one
        // uses animId.
        overridePendingTransition(0, animId) //activity切换的动画
    }


    override fun getSizeInDp(): Float {
        // In landscape the design width is returned, otherwise the design height; with
        // isBaseOnWidth false, a 1080x2340 portrait screen is scaled against designHeightInDp.
        if(AutoSizeConfig.getInstance().screenWidth > AutoSizeConfig.getInstance().screenHeight) {
            return AutoSizeConfig.getInstance().designWidthInDp.toFloat()
        }
        return AutoSizeConfig.getInstance().designHeightInDp.toFloat()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The screen size must be refreshed before conversion because getSizeInDp compares the
        // stored width and height.
        setScreenWidthHeight()
        AutoSize.autoConvertDensityOfCustomAdapt(this, this)
    }

    protected override fun onResume() {
        super.onResume()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // A new dialog replaces the previous one on every resume.
        loadingDialog = LoadingDialog(this)
        // Paired with unregister in onDestroy.
        BaseApp.getInstance().register(this)
        setScreenWidthHeight()
        AutoSize.autoConvertDensityOfCustomAdapt(this, this)
    }

    protected override fun onRestart() {
        super.onRestart()
        setScreenWidthHeight()
        AutoSize.autoConvertDensityOfCustomAdapt(this, this)
    }

    override fun getResources(): Resources {
        // The framework calls getResources often, so screen size and density are recomputed on
        // each call; a failed conversion is only printed and the unadapted resources are returned.
        setScreenWidthHeight()
        try {
            AutoSizeCompat.autoConvertDensityOfCustomAdapt(
                super.getResources(), this
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.getResources()
    }

    /**
     * 将当前屏幕宽高（px）同步到 AutoSize 配置
     */
    fun setScreenWidthHeight() {
        // Element 0 is the width and element 1 the height, in pixels.
        val screenSize =
            ScreenUtils.getScreenSize(applicationContext)
        val width = screenSize[0]
        val height = screenSize[1]
        AutoSizeConfig.getInstance().screenWidth = width
        AutoSizeConfig.getInstance().screenHeight = height
    }

    override fun isBaseOnWidth(): Boolean {
        // False makes AutoSize scale by height, the value getSizeInDp returns in portrait.
        return false
    }

    protected override fun onPause() {
        super.onPause()
        // Keeps the dialog from staying on screen while the activity is not in the foreground.
        hideLoading()
    }

    protected override fun onDestroy() {
        // Cleared before super so later showLoading or hideLoading calls become no-ops.
        loadingDialog = null
        super.onDestroy()
        if (netWorkReceiver != null) {
            unregisterReceiver(netWorkReceiver)
        }
        BaseApp.getInstance().unregister(this)
    }

    override fun onNetChanged(type: Int, signal: Int) {
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected fun setFullScreen() {
        ImmersionBar.with(this).init()
    }

    fun showLoading() {
        showLoading(true)
    }

    fun showLoading(cancelable: Boolean) {
        // Has no effect while no dialog exists.
        loadingDialog?.setCancelable(cancelable)
        showLoading(-1)
    }

    fun showLoading(strId: Int) {
        // -1 selects the default loading_data text; any other value must be a string resource id.
        val text = if (strId != -1) getString(strId) else getString(R.string.loading_data)
        try {
            // A showing dialog is dismissed first so a repeated call shows the new text; any
            // exception from showing is swallowed, leaving no dialog and no error.
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            loadingDialog?.show(text)
        } catch (e: Exception) {

        }
    }

    fun hideLoading() {
        try {
            // hide is used rather than dismiss, and failures are ignored.
            loadingDialog?.hide()
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Request codes for results from the openActivity overloads that take a requestCode.
         */
        const val REQ_CAMERA = 1000
        const val REQ_IMAGE = 1001
        const val REQ_IMAGE_PRE = 1002
        const val REQ_IMAGE_EDIT = 1003
        const val REQ_OPEN_BLUTOOTH = 1004
        const val REQ_LOGIN_AUTH = 1005
        const val REQ_SETUP_NET = 1006
        const val REQ_CONN_DEVICE = 1007
    }
}
