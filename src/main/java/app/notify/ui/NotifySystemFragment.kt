/*
 * Lists system notifications from the systemNotify page list of the activity-scoped
 * MineNotifyViewModel. onCreateView inflates the common list layout and binds the list as its
 * presenter. onActivityCreated connects the list to the adapter and swipe-refresh layout, and
 * onResume refreshes only while the list is still in reset state. Tapping a row passes the item's
 * msg_type and msg_obj to PushRouter.route.
 */
package app.notify.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.base.observePageList
import app.databinding.LayoutCommonListSrlBinding
import app.push.PushRouter
import fm.qingting.islands.R
import fm.qingting.islands.mfr.UMBodyExtraBean
import fm.qingting.islands.msg.MineNotifyViewModel

class NotifySystemFragment : BaseFragment() {

    private val viewModel: MineNotifyViewModel by activityViewModels()

    private val adapter by lazy {
        NotifySystemAdapter(R.layout.item_notify_system)
    }
    lateinit var binding: LayoutCommonListSrlBinding

    private fun initView() {
        with(binding.rcv) {
            adapter = this@NotifySystemFragment.adapter.apply {
                setOnItemClickListener { _, _, position ->
                    // 点击跳转
                    val item = data[position]
                    // Wraps the row's msg_type and msg_obj in a UMBodyExtraBean, the type
                    // PushRouter.route takes, so a row opens whatever those two values select
                    // there.
                    PushRouter.route(requireContext(), UMBodyExtraBean(item.msg_type, item.msg_obj))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutCommonListSrlBinding.inflate(layoutInflater, container, false).apply {
            srl.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fillColor_2_F7F7F7))
            lifecycleOwner = viewLifecycleOwner
            presenter = viewModel.systemNotify
        }
        initView()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val pageListModel = viewModel.systemNotify
        // Observation is tied to viewLifecycleOwner and uses binding.srl, so this must run after
        // onCreateView.
        pageListModel.observePageList(adapter, viewLifecycleOwner, binding.srl, viewModel)
    }

    override fun onResume() {
        super.onResume()
        val pageListModel = viewModel.systemNotify
        // Refresh on resume while the list has not loaded yet (reset state).
        if (pageListModel.isResetState()) {
            binding.srl.autoRefresh()
        }
    }

    companion object {
        fun newInstance(): NotifySystemFragment {
            // Takes no arguments, because unlike the reply tabs there is no mode to pass.
            return NotifySystemFragment()
        }
    }

}
