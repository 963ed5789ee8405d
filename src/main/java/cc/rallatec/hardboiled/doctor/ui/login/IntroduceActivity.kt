/*
 * Shows a three-page swipeable introduction whose radio-button indicators widen to mark the
 * current page, and on first launch asks the user to accept a protocol dialog. initView builds the
 * page views before creating the adapter, so the adapter receives all three pages at once. The
 * third page's button records that the introduction was seen. It then opens either the main screen
 * or the code-request screen, depending on the stored login flag, and closes this screen. Refusing
 * the protocol also closes this screen.
 */
package cc.rallatec.hardboiled.doctor.ui.login

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.viewpager.widget.ViewPager
import app.common.AppPrefs
import app.resources.LayoutIds
import app.resources.ViewIds
import cc.rallatec.hardboiled.doctor.adapter.IntroductionViewAdapter
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.base.MyApplication
import cc.rallatec.hardboiled.doctor.databinding.ActivityIntroduceBinding
import cc.rallatec.hardboiled.doctor.dialog.ProtocolDialog
import cc.rallatec.hardboiled.doctor.ui.login.verify.GetVerifyCodeActivity
import cc.rallatec.hardboiled.doctor.ui.main.MainActivity

class IntroduceActivity : BaseVBActivity<ActivityIntroduceBinding>() {

    private var adapter: IntroductionViewAdapter? = null
    /**
     * Page views in display order, filled by initPages before the adapter is created from this
     * list.
     */
    private val pages = ArrayList<View>()

    override fun initView() {
        initPages()
        // The pager starts at position 0, so the first indicator is checked up front; later
        // changes arrive through onPageSelected.
        binding.rbFirstPage.isChecked = true

        adapter = IntroductionViewAdapter(pages)
        binding.vpIntroduction.adapter = adapter

        // Update indicator states when a page is selected.
        binding.vpIntroduction.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // No-op, kept to match ViewPager listener contract.
            }

            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // No-op, kept to match ViewPager listener contract.
            }
        })

        // A stored version of 0 means the protocol has not been accepted yet, so the dialog
        // appears on every launch until the user agrees.
        if (AppPrefs.protocolVersion == 0) {
            val dialog = ProtocolDialog().apply {
                setListener(object : ProtocolDialog.ProtocolListener {
                    override fun onAgree() {
                        // Storing 1 stops the check above from showing the dialog again; crash
                        // reporting is enabled only after agreement.
                        AppPrefs.protocolVersion = 1
                        MyApplication.getInstance().initCrashReport(true)
                    }

                    override fun onRefuse() {
                        // Without agreement the introduction closes and no further screen is
                        // opened.
                        finish()
                    }
                })
            }
            dialog.show(supportFragmentManager, ProtocolDialog::class.java.name)
        }
    }

    private fun initPages() {
        val firstPage =
            LayoutInflater.from(this).inflate(LayoutIds.layout_introduction_first, null)
        val secondPage =
            LayoutInflater.from(this).inflate(LayoutIds.layout_introduction_second, null)
        val thirdPage =
            LayoutInflater.from(this).inflate(LayoutIds.layout_introduction_third, null)
        // The !! throws at page creation if the third layout has no such button.
        thirdPage.findViewById<View>(ViewIds.bt_experience)!!.setOnClickListener {
            onExperienceClick(it)
        }
        pages.add(firstPage)
        pages.add(secondPage)
        pages.add(thirdPage)
    }

    private fun onExperienceClick(v: View) {
        // The flag is set before navigating, so the introduction counts as seen whichever screen
        // follows; finish removes this screen from the back stack.
        AppPrefs.introShown = true
        if (AppPrefs.loggedIn) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, GetVerifyCodeActivity::class.java))
        }
        finish()
    }

    private fun updateIndicators(position: Int) {
        // The selected page's indicator gets width 60 and the others 30, for example position 1
        // gives 30, 60, 30; positions outside 0..2 change nothing.
        when (position) {
            0 -> {
                binding.rbFirstPage.isChecked = true
                setIndicatorWidth(binding.rbFirstPage,60)
                setIndicatorWidth(binding.rbSecondPage,30)
                setIndicatorWidth(binding.rbThirdPage,30)
            }
            1 -> {
                binding.rbSecondPage.isChecked = true
                setIndicatorWidth(binding.rbFirstPage,30)
                setIndicatorWidth(binding.rbSecondPage,60)
                setIndicatorWidth(binding.rbThirdPage,30)
            }
            2 -> {
                binding.rbThirdPage.isChecked = true
                setIndicatorWidth(binding.rbFirstPage,30)
                setIndicatorWidth(binding.rbSecondPage,30)
                setIndicatorWidth(binding.rbThirdPage,60)
            }
        }
    }

    /**
     * The width is a raw pixel value; assigning the params back to the button makes it lay itself
     * out again with the new width.
     */
    private fun setIndicatorWidth(radioButton: RadioButton, width: Int) {
        val params = radioButton.layoutParams
        params.width = width
        radioButton.layoutParams = params
    }
}
