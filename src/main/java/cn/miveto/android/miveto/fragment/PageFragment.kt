/*
 * Shows one person's page: a header with either an avatar image or the name drawn as large text, a
 * list of key/value rows, and buttons for detail, favorite, error report and share. newInstance
 * packs a list of string maps and a JSON form of HomePersonsModel into the arguments. initView
 * reads them back, uses the first map for the header and the second for the name, and gives the
 * rest to PersonAdapter. Every click checks account status and login before it dispatches by view
 * id. Favorite toggles call HomeApi, and share renders the scroll content to a PNG on a worker
 * thread.
 */
package cn.miveto.android.miveto.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.activity.HomeSearchActivity
import cn.miveto.android.miveto.base.BaseBean
import cn.miveto.android.miveto.databinding.FragmentPageBinding
import cn.miveto.android.miveto.model.HomePersonsModel
import cn.miveto.android.miveto.requestparams.HomeSearchParams
import cn.miveto.android.miveto.utils.LogUtil
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.dialog.DialogUtils
import cn.miveto.android.miveto.utils.dialog.ErrorReportDialog
import cn.miveto.android.miveto.utils.dialog.LoginDialog
import cn.miveto.android.miveto.utils.netutils.HomeApi
import cn.miveto.android.miveto.utils.netutils.RetrofitUtil
import com.garvaza.biography.utils.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import cn.miveto.android.miveto.base.BaseFragment

class PageFragment : BaseFragment<FragmentPageBinding?>(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(dataList: List<Map<String, String>>, personModel: String): PageFragment {
            val fragment = PageFragment()
            val args = Bundle()
            // Each map is copied into a HashMap and the list into an ArrayList so the Bundle holds
            // Serializable types; initView reads them back with filterIsInstance of HashMap.
            val newList = dataList.map { HashMap<String, String>(it) }
            // The keys are instance properties read through the new fragment, so they are the same
            // strings initView uses on the instance the system restores.
            args.putSerializable(fragment.FRAGMENT_PARAMS, ArrayList(newList))
            args.putString(fragment.PAGE_MODEL_PARAMS, personModel)
            fragment.arguments = args
            return fragment
        }
    }

    private val FRAGMENT_PARAMS = "fragment_params"
    private val PAGE_MODEL_PARAMS = "page_Model_params"
    private var dataList: List<Map<String, String>> = emptyList()
    private var headerData: Map<String, String> = emptyMap()
    private var nameData: Map<String, String>? = null
    private lateinit var personAdapter: PersonAdapter
    /**
     * This default stays only when there are no arguments; otherwise initView replaces it with the
     * Gson-decoded model.
     */
    private var personsModel = HomePersonsModel()
    private lateinit var loginDialog: LoginDialog

    override fun initView() {
        arguments?.let {
            // The safe cast turns a missing or non-list value into an empty list, and any element
            // that is not a HashMap is silently dropped.
            val list = it.getSerializable(FRAGMENT_PARAMS) as? ArrayList<*>
            dataList = list?.filterIsInstance<HashMap<String, String>>() ?: emptyList()
            personsModel =
                Gson().fromJson(it.getString(PAGE_MODEL_PARAMS), HomePersonsModel::class.java)
        }

        // Index 1 is read, so a non-empty list is expected to hold at least two maps. With maps
        // [A, B, C], headerData is A, nameData is B and dataList becomes [B, C], so the name map
        // is also the first row.
        if (dataList.isNotEmpty()) {
            headerData = dataList[0]
            nameData = dataList[1]
            dataList = dataList.drop(1)
            LogUtil.d("PageFragment", "接收到数据: 条${Gson().toJson(dataList)}")
        }

        viewBinding?.rvPage?.layoutManager = LinearLayoutManager(requireActivity())
        personAdapter = PersonAdapter(dataList)
        viewBinding?.rvPage?.adapter = personAdapter

        // A non-empty value under the "头像" key selects the image header; otherwise the name text
        // is shown instead.
        if (!headerData["头像"].isNullOrEmpty()) {
            viewBinding?.cvContainer?.visibility = View.VISIBLE
            viewBinding?.tvHeader?.visibility = View.GONE
            viewBinding?.ivHeader?.let {
                // onLoadFailed is called on the target that into returns, which puts the app logo
                // in the image view.
                Glide.with(requireActivity()).load(headerData["头像"]).into(it)
                    .onLoadFailed(requireActivity().getDrawable(R.mipmap.app_logo_circel))
            }

        } else {
            viewBinding?.cvContainer?.visibility = View.GONE
            viewBinding?.tvHeader?.visibility = View.VISIBLE
            nameData?.get("姓名")?.let {
                if (it.isNotEmpty()) {
                    val len = it.length
                    viewBinding?.tvHeader?.let { header ->
                        header.text = nameData!!["姓名"].toString()
                        // Shorter names get larger text, in sp: 2 characters give 70, 4 give 55, 7
                        // give 40 and 10 give 20.
                        when {
                            len < 3 -> header.textSize = 70f
                            len < 5 -> header.textSize = 55f
                            len < 8 -> header.textSize = 40f
                            else -> header.textSize = 20f
                        }
                    }
                }
            }
        }
        // The initial selected state mirrors the model flag; the favorite handlers keep the view
        // and the model in step afterwards.
        viewBinding?.ivCollection?.setSelected(personsModel.isFavorited)
        viewBinding?.tvToDetail?.setOnClickListener(this)
        viewBinding?.ivCollection?.setOnClickListener(this)
        viewBinding?.ivError?.setOnClickListener(this)
        viewBinding?.ivShare?.setOnClickListener(this)

        // The dialog is built once per initView and shared by all clicks; its dismiss listener
        // calls destroyDialog.
        loginDialog = LoginDialog(requireActivity())
        loginDialog.setOnDismissListener(DialogInterface.OnDismissListener {
            loginDialog.destroyDialog()
        })
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        // These checks run before the id switch, so all four buttons are blocked while the stored
        // user status equals 3 (a toast is shown) or while not logged in (the login dialog opens).
        if (SharedPreferencesUtils.getUserInfo() != null && SharedPreferencesUtils.getUserInfo().user != null && SharedPreferencesUtils.getUserInfo().user.status == 3) {
            ToastUtil.show("账号正在注销中")
            return
        }
        val isLogin = SharedPreferencesUtils.isLogin()
        if (!isLogin) {
            loginDialog.show()
            return
        }
        when (v?.id) {
            R.id.tv_to_detail -> { // 点击详情
                startActivity(
                    Intent(
                        requireActivity(), HomeSearchActivity::class.java
                    ).putExtra("HomePersonsModel", Gson().toJson(personsModel))
                )
            }

            R.id.iv_collection -> {
                // The current model flag decides whether this click removes or adds the favorite.
                if (personsModel.isFavorited()) { // 取消收藏
                    cancelCollection(personsModel.personId)
                } else { // 收藏
                    collection(personsModel.personId)
                }
            }

            R.id.iv_error -> {
                val name = personsModel.name
                ErrorReportDialog(
                    requireActivity(), personsModel.personId, name
                ).show()
            }

            R.id.iv_share -> {
                shareContentAsImageWithProgress()
            }
        }
    }

    /**
     * As a nested class it holds no reference to the fragment. Each row shows the first key and
     * first value of its map, which for a one-entry map is its only pair.
     */
    class PersonAdapter(items: List<Map<String, String>>) :
        BaseQuickAdapter<Map<String, String>, QuickViewHolder>(items) {
        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_person, parent)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder, position: Int, item: Map<String, String>?
        ) {
            // A null item leaves null as the text of both views.
            holder.setText(R.id.tv_key, item?.keys?.first()).setText(R.id.tv_value, item?.values?.first())
        }
    }

    // 收藏人物
    private var collectionDisposable: Disposable? = null
    /**
     * The loading dialog is dismissed in both the success and the error callback. The Disposable
     * field is shared with cancelCollection, so a newer request replaces the reference, and
     * onDestroyView disposes only the latest one.
     */
    private fun collection(id: String) {
        DialogUtils.showLoadingDialog(requireActivity())
        collectionDisposable =
            HomeApi.favoritesAdd(HomeSearchParams(id)).subscribe(Consumer { bean: BaseBean<Any> ->
                DialogUtils.dismissDialog()
                // On code 200 the icon is set to the inverse of the model flag and that state is
                // copied back into the model, so both flip together; the server message is shown
                // for every code.
                if (bean.code == 200) {
                    viewBinding?.ivCollection?.isSelected =
                        !personsModel.isFavorited()
                    viewBinding?.ivCollection?.let { personsModel.setFavorited(it.isSelected) }
                }
                ToastUtil.show(bean.getMsg())
            }, Consumer { throwable: Throwable? ->
                DialogUtils.dismissDialog()
                RetrofitUtil.checkException(throwable)
            })

    }

    // 取消收藏人物
    private fun cancelCollection(id: String) {
        DialogUtils.showLoadingDialog(requireActivity())
        // Mirrors collection with the remove call; the toggle logic is the same because the flag
        // is only inverted.
        collectionDisposable =
            HomeApi.favoritesRemove(HomeSearchParams(id)).subscribe(Consumer { bean: BaseBean<Any> ->
                DialogUtils.dismissDialog()
                if (bean.code == 200) {
                    viewBinding?.ivCollection?.isSelected =
                        !personsModel.isFavorited()
                    viewBinding?.ivCollection?.let { personsModel.setFavorited(it.isSelected) }
                }
                ToastUtil.show(bean.getMsg())
            }, Consumer { throwable: Throwable? ->
                DialogUtils.dismissDialog()
                RetrofitUtil.checkException(throwable)
            })
    }


    fun textToBitmap(
        text: String, textSize: Float, maxWidth: Int, bgColor: Int = Color.WHITE, // 背景色
        textColor: Int = Color.BLACK, // 文字颜色
    ): Bitmap? {
        // Empty text returns null before any bitmap is allocated.
        if (text.isEmpty()) return null
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            this.color = textColor
        }
        // The text is wrapped and centered within maxWidth, and setIncludePad(false) drops extra
        // font padding so the layout height covers only the lines.
        val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, maxWidth)
            .setAlignment(Layout.Alignment.ALIGN_CENTER).setIncludePad(false).build()
        // The bitmap is exactly maxWidth wide and as tall as the laid-out lines.
        val bitmap = Bitmap.createBitmap(maxWidth, staticLayout.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            // The fill comes first so pixels the text does not cover keep bgColor.
            drawColor(bgColor) // 先绘制背景色
            save()
            staticLayout.draw(this)
            restore()
        }
        return bitmap
    }

    /**
     * 带加载动画的ScrollView截图分享
     */
    private fun shareContentAsImageWithProgress() {
        // This outer try only covers setup up to starting the thread; errors on the worker thread
        // go to the inner catch.
        try {
            // 获取ScrollView
            val nestedScrollView =
                viewBinding?.nestedScrollView ?: return

            // 显示加载提示
            DialogUtils.showLoadingDialog(requireActivity())

            // 在子线程中执行耗时操作
            Thread {
                try {
                    // 关键步骤：获取NestedScrollView内部实际内容的实际高度
                    val contentView = nestedScrollView.getChildAt(0)
                    // The first child's height is the full scrollable content, not the visible
                    // viewport: a 1080 by 1800 viewport over 3200 pixels of content gives a 1080
                    // by 3200 bitmap.
                    val actualContentHeight = contentView.height
                    val actualContentWidth = nestedScrollView.width

                    // 2. 创建一个与完整内容尺寸相同的空白Bitmap
                    val bitmap = Bitmap.createBitmap(
                        actualContentWidth, actualContentHeight, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)

                    // 3. 先绘制背景
                    val background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.mipmap.icon_bg_viewpage
                    )
                    // The background is stretched to the full content size and drawn first, so the
                    // content view paints on top of it.
                    if (background != null) {
                        val bgBitmap = getResizedBitmap(
                            background, actualContentWidth, actualContentHeight
                        )
                        canvas.drawBitmap(bgBitmap, 0f, 0f, null)
                        // The pixels are already copied onto the canvas, so the scaled background
                        // can be freed at once.
                        bgBitmap.recycle()
                    }

                    // 4. 绘制內容视图到Canvas上
                    // 这里使用 draw 方法，因为 contentView 可能是一个复杂的布局。
                    contentView.draw(canvas)

                    // 保存Bitmap到缓存文件
                    val cacheDir = requireActivity().cacheDir
                    // The timestamp gives each share its own file in the cache directory.
                    val shareFile = File(cacheDir, "share_${System.currentTimeMillis()}.png")
                    val fos = FileOutputStream(shareFile)
                    // PNG is lossless, so the quality value of 100 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.close()

                    // 回收Bitmap
                    bitmap.recycle()

                    // 在主线程中隐藏加载提示并分享
                    requireActivity().runOnUiThread {
                        // The dialog is dismissed and the chooser started on the UI thread because
                        // both touch views and the activity.
                        DialogUtils.dismissDialog()

                        // The authority must match a FileProvider declared for the app whose paths
                        // include the cache directory, or getUriForFile throws and the inner catch
                        // shows the failure toast.
                        val shareUri = FileProvider.getUriForFile(
                            requireActivity(),
                            "${requireActivity().packageName}.fileprovider",
                            shareFile
                        )

                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, shareUri)
                            type = "image/png"
                            // The flag lets the receiving app read the content URI without broader
                            // storage access.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }

                        startActivity(Intent.createChooser(shareIntent, "分享人物传记"))
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // The fragment may have left its activity meanwhile; then nothing is shown.
                    activity?.runOnUiThread {
                        DialogUtils.dismissDialog()
                        ToastUtil.show("分享失败，请重试")
                    }
                }
            }.start()

        } catch (e: Exception) {
            e.printStackTrace()
            DialogUtils.dismissDialog()
            ToastUtil.show("分享失败，请重试")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the latest favorite request keeps its callback from touching the binding after
        // the view is gone.
        collectionDisposable?.dispose()
    }

    // 辅助方法：调整Bitmap大小
    private fun getResizedBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The drawable's bounds are saved and put back afterwards, so scaling it here does not
        // change the bounds seen by other users of the same drawable.
        val oldBounds = drawable.copyBounds()
        // Setting the bounds to the target size stretches the drawable across the whole bitmap,
        // whatever its own aspect ratio.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        drawable.bounds = oldBounds
        return bitmap
    }
}
