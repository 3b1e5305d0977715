/*
 * Shows a three-page welcome pager, then opens MainActivity. onCreate sets up the data-binding
 * layout and calls initView, which attaches an adapter serving the fragments in tabs and adds a
 * page listener. Selecting a page slides the indicator and fades the skip text and indicators out
 * on the last page, and back in on the others. Tapping the skip text clears its trace and calls
 * openMainActivity.
 */
package fm.qingting.islands

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.page.PageRegistry
import app.util.ScreenUtils
import app.util.SharedPrefs
import app.util.simpleAlphaAnim
import app.core.WelcomePageFragment
import app.databinding.WelcomeActivityBinding
import app.trace.view.TraceViewHelper
import androidx.fragment.app.FragmentStatePagerAdapter

class WelcomeActivity : BaseActivity() {
    lateinit var binding: WelcomeActivityBinding

    /**
     * Built once on first access by the adapter, so each position always returns the same fragment
     * instance.
     */
    val tabs by lazy {
        listOf(
                WelcomePageFragment.newInstance(0),
                WelcomePageFragment.newInstance(1),
                WelcomePageFragment.newInstance(2))
    }

    init {
        statusBarPending = true
    }

    private fun initView() {
        binding.vp.apply {
            // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only
            // the visible page reaches the resumed state.
            adapter = PagerAdapter(supportFragmentManager, 1, this@WelcomeActivity)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                override fun onPageSelected(position: Int) {
                    // The indicator moves 22dp per page, so page 2 puts it 44dp right, converted
                    // to pixels.
                    binding.viewIndicator.translationX = ScreenUtils.dpToPxInt(position * 22).toFloat()
                    // Hide the skip button and indicator on the last page
                    listOf(binding.jumpText, binding.indicatorLayout, binding.viewIndicator).forEach {
                        // Index 2 is the last of the three tabs.
                        if (position == 2) {
                            it.simpleAlphaAnim(0f)
                        } else {
                            it.simpleAlphaAnim(1f)
                        }
                    }
                }
            })
        }
        binding.jumpText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            openMainActivity()
        }
    }

    fun openMainActivity() {
        // Saves the shown flag before leaving; finish then removes this screen from the back
        // stack.
        SharedPrefs.put(this@WelcomeActivity, "SP_SHOWED_WELCOME_ACTIVITY", true)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned here before initView, because the lateinit property throws if
        // it is read first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)

        initView()
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }

    class PagerAdapter(manager: FragmentManager, behavior: Int, private val activity: WelcomeActivity) : FragmentStatePagerAdapter(manager, behavior) {
        override fun getCount(): Int {
            // Always 3, since tabs holds three fragments.
            return activity.tabs.size
        }

        override fun getItem(position: Int): Fragment {
            return activity.tabs[position]
        }

    }
}
