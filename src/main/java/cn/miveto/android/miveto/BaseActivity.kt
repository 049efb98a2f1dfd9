/*
 * Base class for screens built on a generated view binding, fixing font scale at 1.0 and shifting
 * a view with id main clear of the navigation bar. onCreate reads the binding type from the
 * subclass's generic superclass, calls its static inflate(LayoutInflater) and sets the root as
 * content. It then wires the optional back and right-text views by id and calls initView, then
 * initData. A companion list tracks live instances so finishActivity can close every instance of a
 * class. checkRuntimePermission keeps one listener, which onRequestPermissionsResult answers.
 */
package cn.miveto.android.miveto

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import cn.miveto.android.miveto.utils.PermissionUtil
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    companion object {
        /**
         * Shared by all subclasses. Entries are added in onCreate and removed in onDestroy or by
         * finishActivity, and are held strongly until then.
         */
        private val activityList = mutableListOf<BaseActivity<*>>()

        @JvmStatic
        fun finishActivity(activityClass: Class<out BaseActivity<*>>) {
            activityList.apply {
                val iterator = iterator()
                while (iterator.hasNext()) {
                    val activity = iterator.next()
                    if (activityClass.isInstance(activity)) {
                        activity.finish()
                        iterator.remove()
                    }
                }
            }
        }

        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            // Looks the platform dimension up by name. getIdentifier returns 0 when none exists,
            // which makes the result 0.
            val resourceId: Int = context.getResources()
                .getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) context.getResources()
                .getDimensionPixelSize(resourceId) else 0
        }
    }

    /**
     * Stays null when reflection fails, and then every later call that goes through viewBinding?.
     * is skipped.
     */
    var viewBinding: T? = null
        protected set

    /**
     * Copies the configuration with fontScale 1.0, so text ignores the system font size setting.
     */
    override fun attachBaseContext(newBase: Context) {
        val config = newBase.resources.configuration
        val newConfig = Configuration(config)
        newConfig.fontScale = 1.0F
        super.attachBaseContext(newBase.createConfigurationContext(newConfig))
    }

    /**
     * Any resources still reporting another scale are replaced by those of a new context whose
     * scale is 1.0.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.configuration.fontScale != 1.0f) {
            val config: Configuration = Configuration(res.configuration)
            config.fontScale = 1.0f
            return createConfigurationContext(config).resources
        }
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置toolbar及自动适配底部导航栏
        activityList.add(this)
        // This is parameterized only for a class that directly extends BaseActivity with a type
        // argument, such as BaseActivity<ActivityAboutUsBinding>. A subclass of such a class gets
        // a plain Class here and no binding.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            try {
                // Generated binding classes expose a static inflate(LayoutInflater), so invoke
                // takes a null receiver.
                val inflateMethod = (type.actualTypeArguments[0] as Class<*>).getMethod(
                    "inflate", LayoutInflater::class.java
                )
                viewBinding = inflateMethod.invoke(null, layoutInflater) as T
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        setContentView(viewBinding?.root)
        autoAdaptBottomNavigation()
        // A layout without iv_back or tv_right yields null here, and no listener is set.
        viewBinding?.root?.findViewById<View>(R.id.iv_back)?.setOnClickListener {
            finish()
        }
        viewBinding?.root?.findViewById<TextView>(R.id.tv_right)?.setOnClickListener {
            onRightClick()
        }
        // Runs after the binding and content view exist, so both hooks can use viewBinding.
        initView()
        initData()
    }

    private fun autoAdaptBottomNavigation() {
        // post defers the lookup until after onCreate returns, which includes any code a subclass
        // runs after super.onCreate.
        viewBinding?.root?.post(Runnable {
            val mainView: View? = viewBinding?.root?.findViewById<View?>(R.id.main)
            if (mainView != null) {
                adaptViewToNavigationBar(mainView)
            }
        })
    }

    private fun adaptViewToNavigationBar(targetView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A view holds one such listener, so this replaces one set earlier, such as the
            // padding listener AboutUsActivity sets on main. The margin equals the bottom
            // navigation-bar inset, for example 48px inset gives bottomMargin 48. The insets are
            // returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(
                targetView
            ) { v: View?, insets: WindowInsetsCompat? ->
                val navBarInsets: Insets = insets!!.getInsets(WindowInsetsCompat.Type.navigationBars())
                val layoutParams = v!!.getLayoutParams() as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.bottomMargin = navBarInsets.bottom
                    v.setLayoutParams(layoutParams)
                }
                insets
            }
            // Asks for a fresh inset dispatch so the listener runs without waiting for a later
            // change.
            ViewCompat.requestApplyInsets(targetView)
        } else {
            val navBarHeight: Int = getNavigationBarHeight(this)
            if (navBarHeight > 0) {
                val layoutParams = targetView.getLayoutParams() as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.bottomMargin = navBarHeight
                    targetView.setLayoutParams(layoutParams)
                }
            }
        }
    }

    private fun addBottomPaddingForRoot(navBarHeight: Int) {
        val rootView: View? = viewBinding?.root
        if (rootView != null) {
            var paddingLeft: Int = rootView.getPaddingLeft()
            var paddingTop: Int = rootView.getPaddingTop()
            var paddingRight: Int = rootView.getPaddingRight()
            var paddingBottom: Int = rootView.getPaddingBottom()
            rootView.setPadding(paddingLeft, paddingTop, paddingRight, navBarHeight)
        }
    }

    fun setBaseTitle(title: String) {
        // Does nothing when the layout has no tv_title.
        val textView: TextView? = viewBinding?.root?.findViewById<TextView?>(R.id.tv_title)
        textView?.text = title
    }

    fun setRightText(rightStr: String) {
        val textView: TextView? = viewBinding?.root?.findViewById<TextView?>(R.id.tv_right)
        textView?.text = rightStr
    }

    /**
     * Called when tv_right is tapped. The default does nothing.
     */
    open fun onRightClick() {

    }

    abstract fun initView()

    abstract fun initData()

    override fun onDestroy() {
        super.onDestroy()
        activityList.remove(this)
    }

    /**
     * Only the latest listener is kept, so a second request made before a result arrives takes
     * over the callback.
     */
    private var mRuntimePermissionListener: RuntimePermissionListener? = null

    interface RuntimePermissionListener {
        fun onRuntimePermissionGranted()

        fun onRuntimePermissionDenied()
    }

    /**
     * Requests only the permissions not yet granted. When none are missing, including for an empty
     * array, the granted callback runs at once with no request.
     */
    fun checkRuntimePermission(
        permissions: Array<String>, runtimePermissionListener: RuntimePermissionListener
    ) {
        mRuntimePermissionListener = runtimePermissionListener
        val permissionList: MutableList<String> = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionList.add(permission)
            }
        }
        if (permissionList.isEmpty()) {
            mRuntimePermissionListener!!.onRuntimePermissionGranted()
        } else {
            ActivityCompat.requestPermissions(
                this, permissionList.toTypedArray(), RUNTIME_PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results with other request codes go only to super.
        if (requestCode == RUNTIME_PERMISSION_REQUEST_CODE) {
            // An empty result means the request was cancelled, which counts as denied.
            if (grantResults.isNotEmpty() && PermissionUtil.checkGrant(grantResults)) {
                mRuntimePermissionListener?.onRuntimePermissionGranted()
            } else {
                mRuntimePermissionListener?.onRuntimePermissionDenied()
            }
        }
    }

    /**
     * Matches results to requests made by checkRuntimePermission.
     */
    private val RUNTIME_PERMISSION_REQUEST_CODE = 1
}
