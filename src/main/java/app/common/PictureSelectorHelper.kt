/*
 * Sets up the PictureSelector library for taking a photo with the camera or picking images from
 * the gallery. Both paths use a shared compressEngine that runs the picked files through Luban
 * before the result is delivered. The gallery path also uses sandboxFileEngine to copy picked
 * content into app storage. The selector passes its LocalMedia list to compressEngine and waits
 * until listener.onCall is called, and then the caller's onResult gets that list with the
 * compression fields filled in. The engines and the style are built once inside the companion
 * object and shared by every call.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.resources.ColorRes
import com.blankj.utilcode.util.ColorUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.luck.picture.lib.utils.SdkVersionUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * 图片选择辅助类
 */
abstract class PictureSelectorHelper {

    companion object {
        /**
         * A selector style with a white title bar and status bar, black title and cancel text, and
         * dark status bar icons.
         */
        private val defaultStyle = PictureSelectorStyle().apply {
            titleBarStyle = TitleBarStyle().apply {
                titleBackgroundColor = ColorUtils.getColor(ColorRes.white)
                titleTextColor = ColorUtils.getColor(ColorRes.font_000000)
                titleCancelTextColor = ColorUtils.getColor(ColorRes.font_000000)
            }

            selectMainStyle = SelectMainStyle().apply {
                statusBarColor = ColorUtils.getColor(ColorRes.white)
                isDarkStatusBarBlack = true
            }

        }

        /**
         * Builds one Uri per LocalMedia in list order, so the index that Luban reports maps
         * straight back to the same position in list.
         */
        val compressEngine: CompressEngine = CompressEngine { context: Context, list: ArrayList<LocalMedia>, listener: OnCallbackListener<ArrayList<LocalMedia>> ->
            val sources = ArrayList<Uri>().apply {
                list.forEach { media ->
                    val availablePath = media.availablePath

                    val resource = if (PictureMimeType.isContent(availablePath)
                        || PictureMimeType.isHasHttp(availablePath)
                    ) {
                        Uri.parse(availablePath)
                    } else {
                        Uri.fromFile(File(availablePath))
                    }

                    add(resource)
                }
            }

            // An empty list is handed back at once, without starting Luban.
            if (sources.size == 0) {
                listener.onCall(list)
                return@CompressEngine
            }

            // Luban leaves files under 100 KB uncompressed, and the filter only lets local image
            // sources through, keeping remote http ones out. Each output file is named with
            // DateUtils' "CMP_" name plus the source's extension.
            Luban.with(context)
                .load(sources)
                .ignoreBy(100)
                .filter { source ->
                    return@filter (PictureMimeType.isUrlHasImage(source)
                            && !PictureMimeType.isHasHttp(source));
                }.setRenameListener { source ->
                    val indexOf = source.lastIndexOf(".").takeIf { it > source.lastIndexOf("/") } ?: -1
                   // The name keeps the file name's extension, e.g. "/data/a.b/c.jpg" keeps ".jpg".
                   // A file name with no dot gets ".jpg".
                   return@setRenameListener DateUtils.getCreateFileName("CMP_") + (if (indexOf != -1) source.substring(indexOf) else ".jpg")
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    // On success the item is marked as compressed; sandboxPath points at the
                    // compressed file only on Android Q and above and is null below that.
                    override fun onSuccess(index: Int, compressFile: File) {
                        list[index].apply {
                            if (compressFile.exists() && !TextUtils.isEmpty(compressFile.absolutePath)) {
                                isCompressed = true
                                compressPath = compressFile.absolutePath
                                sandboxPath = if (SdkVersionUtils.isQ()) compressPath else null
                            }
                        }

                        // The list is delivered only when the last index reports, whether that
                        // report is a success or an error.
                        if (index == list.size - 1) {
                            listener.onCall(list)
                        }
                    }

                    // An error with index -1 changes no item and does not deliver the list.
                    override fun onError(index: Int, e: Throwable?) {
                        // For a failed item, the compression fields are cleared, so the item is
                        // returned as not compressed.
                        if (index != -1) {
                            list[index].apply {
                                isCompressed = false
                                compressPath = null
                                sandboxPath = null
                            }

                            if (index == list.size - 1) {
                                listener.onCall(list)
                            }
                        }
                    }
                }).launch()
        }

        /**
         * Copies each source into the app's sandbox with SandboxTransformUtils and reports the
         * pair (srcPath, copied path) through call; when call is null, nothing is copied.
         */
        val sandboxFileEngine: UriToFileTransformEngine = object : UriToFileTransformEngine {
            override fun onUriToFileAsyncTransform(
                context: Context?,
                srcPath: String?,
                mineType: String?,
                call: OnKeyValueResultCallbackListener?
            ) {
                if (call != null) {
                    val sandboxPath = SandboxTransformUtils.copyPathToSandbox(
                        context,
                        srcPath,
                        mineType
                    )
                    call.onCallback(srcPath, sandboxPath)
                }
            }
        }

        /**
         * 打开相机拍照
         * @param onResult   选择结果回调函数
         * @param onCancel    选择取消回调函数
         */
        fun openCamera(
            context: Context,
            onResult: ((result: ArrayList<LocalMedia>) -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ) {
            // context must be an Activity, or the cast throws. This camera path sets only the
            // compression engine, not the sandbox engine used by the gallery.
            PictureSelector.create(context as Activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(compressEngine)
                .forResult(object : OnResultCallbackListener<LocalMedia> {

                    override fun onCancel() {
                        // A null onCancel or onResult is skipped, so callers can pass either one
                        // alone.
                        onCancel?.invoke()
                    }

                    override fun onResult(result: ArrayList<LocalMedia>) {
                        onResult?.invoke(result)
                    }

                })
        }

        /**
         * 打开相册选择照片
         *
         * @param context
         * @param maxNum   最多可选数量
         * @param onResult 选择结果回调函数
         * @param onCancel 选择取消回调函数
         */
        fun openGallery(
            context: Context,
            maxNum: Int,
            onResult: ((result: ArrayList<LocalMedia>) -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ) {

            // Lets the user pick from 1 to maxNum images in a four-column grid, with preview and
            // zoom animation turned on. The camera tile is hidden, and camera images are saved as
            // .png on all versions.
            PictureSelector.create(context as Activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoilImageEngine())
                .setCompressEngine(compressEngine)
                .setSandboxFileEngine(sandboxFileEngine)
                .setMaxSelectNum(maxNum)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .isPreviewImage(true)
                .isDisplayCamera(false)
                .setCameraImageFormat(".png")
                .setCameraImageFormatForQ(".png")
                .isSelectZoomAnim(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onCancel() {
                        onCancel?.invoke()
                    }

                    override fun onResult(result: ArrayList<LocalMedia>) {
                        onResult?.invoke(result)
                    }
                })
        }

    }

}
