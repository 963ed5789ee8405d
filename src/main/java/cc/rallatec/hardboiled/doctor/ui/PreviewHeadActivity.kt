/*
 * Shows the picture from the "headurl" extra, passing the default patient head drawable to
 * ImageLoader, and closes on a tap of the picture or its container.
 */
package cc.rallatec.hardboiled.doctor.ui

import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityPreivewHeadBinding
import app.common.ImageLoader
import app.resources.DrawableRes

class PreviewHeadActivity : BaseVBActivity<ActivityPreivewHeadBinding>() {
    override fun initView() {
        binding.container.setOnClickListener { finish() }
        binding.ivPreviewHead.setOnClickListener { finish() }
        val headurl = intent.getStringExtra("headurl")
        ImageLoader.load(this, headurl, binding.ivPreviewHead, DrawableRes.head_patient_default)
    }

}
