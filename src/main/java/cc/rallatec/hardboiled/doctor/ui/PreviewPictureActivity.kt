/*
 * Previews a list of image paths in a ViewPager with a horizontal thumbnail strip and a
 * current/total title. The paths and start index come from the intent, an "add" entry is dropped,
 * and each path becomes a PreviewPicture whose isSelected marks the shown page's thumbnail.
 * Swiping reaches onPageSelected and tapping a thumbnail sets the pager's page. Both clear the old
 * selection and mark the new one, notifying only the rows that changed.
 */
package cc.rallatec.hardboiled.doctor.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import cc.rallatec.hardboiled.doctor.adapter.PreviewBannerAdapter
import cc.rallatec.hardboiled.doctor.adapter.PreviewPictureAdapter
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.bean.PreviewPicture
import cc.rallatec.hardboiled.doctor.databinding.ActivityPreviewPictureBinding

/**
 * 预览图片
 */
class PreviewPictureActivity : BaseVBActivity<ActivityPreviewPictureBinding>(),
    ViewPager.OnPageChangeListener {
    private val thumbAdapter: PreviewPictureAdapter = PreviewPictureAdapter()
    private var bannerAdapter: PreviewBannerAdapter? = null
    private var index: Int = 0

    override fun onDestroy() {
        super.onDestroy()
        bannerAdapter?.clearCache()
    }

    override fun initView() {
        val pathList: java.util.ArrayList<String> =
            intent.getStringArrayListExtra("path") ?: ArrayList()
        // Only the first "add" entry is removed.
        if (pathList.contains("add")) pathList.remove("add")
        // Defaults to the first picture when the extra is missing.
        index = intent.getIntExtra("index", 0)
        // Only the thumbnail of the start picture starts marked as selected.
        val list = pathList.mapIndexed { i, s ->
            PreviewPicture(s, i == index)
        }

        bannerAdapter = PreviewBannerAdapter(this, pathList)

        binding.run {
            previewViewpager.adapter = bannerAdapter
            bannerAdapter?.notifyDataSetChanged()
            recyclerviewPreview.layoutManager = LinearLayoutManager(
                this@PreviewPictureActivity, LinearLayoutManager.HORIZONTAL, false
            )
            recyclerviewPreview.adapter = thumbAdapter
            // The thumbnails are set before the page, whose selection reads them.
            thumbAdapter.setList(list)
            previewViewpager.addOnPageChangeListener(this@PreviewPictureActivity)
            previewViewpager.currentItem = index
            // A tap sets the page, then moves the selection itself, so the tapped thumbnail is
            // marked even when the page doesn't change.
            thumbAdapter.setOnItemClickListener { _, _, position ->
                previewViewpager.currentItem = position
                thumbAdapter.data.forEachIndexed { index, picture ->
                    if (picture.isSelected) {
                        picture.isSelected = false
                        thumbAdapter.notifyItemChanged(index)
                    }
                }
                thumbAdapter.getItem(position).apply {
                    isSelected = true
                }
                thumbAdapter.notifyItemChanged(position)
            }
            // The title is one-based: start index 2 of 5 pictures shows "3/5".
            tvTitle.text =
                previewViewpager.currentItem.plus(1).toString() + "/" + thumbAdapter.data.size
            tvCancel.setOnClickListener {
                finish()
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Scrolls the strip so the new page's thumbnail comes into view.
        binding.recyclerviewPreview.scrollToPosition(position)
        thumbAdapter.data.forEachIndexed { index, picture ->
            if (picture.isSelected) {
                picture.isSelected = false
                thumbAdapter.notifyItemChanged(index)
            }
        }
        thumbAdapter.getItem(position).apply {
            isSelected = true
        }
        thumbAdapter.notifyItemChanged(position)
        binding.tvTitle.text =
            binding.previewViewpager.currentItem.plus(1).toString() + "/" + thumbAdapter.data.size
    }

    override fun onPageScrollStateChanged(position: Int) {}
}
