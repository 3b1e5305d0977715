package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentWelcomeBinding
import app.databinding.WelcomePage1Binding
import app.databinding.WelcomePage2Binding
import app.databinding.WelcomePageBinding
import fm.qingting.islands.R
import fm.qingting.islands.WelcomeActivity

/**
 * 欢迎页的一页: 第0、1页只有标题, 最后一页(2)点图片按钮进入首页
 */
class WelcomePageFragment : Fragment() {

    private val index by lazy { arguments?.getInt(ARG_INDEX) ?: 0 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        val root = binding.rootContainer
        when (index) {
            0 -> WelcomePageBinding.inflate(inflater, root, true).apply {
                tvTitle1.setText(R.string.welcome_page0_title1)
                tvTitle2.setText(R.string.welcome_page0_title2)
            }
            1 -> WelcomePage1Binding.inflate(inflater, root, true).apply {
                title1.setText(R.string.welcome_page1_title1)
                title2.setText(R.string.welcome_page1_title2)
            }
            else -> WelcomePage2Binding.inflate(inflater, root, true).apply {
                titleOneText.setText(R.string.welcome_page2_title1)
                titleTwoText.setText(R.string.welcome_page2_title2)
                // 最后一页: 点按钮进入首页
                toMainView.setOnClickListener {
                    (activity as? WelcomeActivity)?.openMainActivity()
                }
            }
        }
        return binding.root
    }

    companion object {
        private const val ARG_INDEX = "arg_index"

        fun newInstance(index: Int): WelcomePageFragment {
            return WelcomePageFragment().apply {
                arguments = Bundle().apply { putInt(ARG_INDEX, index) }
            }
        }
    }
}
