/*
 * Lists preview pictures with BaseQuickAdapter, inflating item_preview_picture for each row.
 * convert loads the item's imagePath into iv_preview through ImageLoader with the application
 * instance, then marks selection through the background of rl_preview.
 */
package cc.rallatec.hardboiled.doctor.adapter

import android.widget.ImageView
import cc.rallatec.hardboiled.doctor.base.MyApplication
import cc.rallatec.hardboiled.doctor.bean.PreviewPicture
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.common.ImageLoader
import app.resources.ColorRes
import app.resources.LayoutIds
import app.resources.ViewIds

class PreviewPictureAdapter : BaseQuickAdapter<PreviewPicture, BaseViewHolder>(
    LayoutIds.item_preview_picture
) {

    override fun convert(holder: BaseViewHolder, item: PreviewPicture) {
        val imageView = holder.getView<ImageView>(ViewIds.iv_preview)
        ImageLoader.loadImage(MyApplication.getInstance(), item.imagePath, imageView, 0)
        // The selected picture gets a white frame and every other picture a black one.
        if (item.isSelected) {
            // Both branches set the background because holders are reused, and a recycled row
            // would otherwise keep the previous item's frame.
            holder.setBackgroundResource(
                ViewIds.rl_preview, ColorRes.white
            )
        } else {
            holder.setBackgroundResource(
                ViewIds.rl_preview, ColorRes.black
            )
        }
    }
}
