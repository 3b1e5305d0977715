/*
 * Shows an album's detail page as a web view above a grid of its podcasters, using the
 * AlbumDetailViewModel it shares with the host activity. onCreateView inflates the binding and
 * runs initViews, which wires the web view callbacks and loads the album URL. observeData is
 * registered afterwards in onActivityCreated and fills the grid from detailData. The page's load
 * result and the reload button both write shareCount, so other observers of the shared model can
 * follow the page state.
 */
package app.album

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.core.AppUrls
import app.databinding.FragmentAlbumWebDetailBinding
import app.player.settings.PlayerCallback
import app.trace.view.TraceViewHelper
import fm.qingting.islands.R
import fm.qingting.islands.detail.AlbumDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumWebDetailFragment : BaseFragment() {
    companion object {
        fun newInstance() = AlbumWebDetailFragment()
    }

    /**
     * Scoped to the activity, so detailData, albumId and shareCount are the same instances that
     * the host activity and its other fragments see.
     */
    private val viewModel by activityViewModels<AlbumDetailViewModel>()

    private lateinit var binding: FragmentAlbumWebDetailBinding
    private val podcasterAdapter by lazy {
        PodcasterAdapter(R.layout.item_podcaster_in_album_detail)
    }

    private fun observeData() {
        viewModel.detailData.observe(viewLifecycleOwner) {
            // A null detail, or a null or empty podcaster list, leaves the grid as it was.
            it?.podcaster?.apply {
                this.takeIf { it.isNotEmpty() }?.apply {
                    // With 2 podcasters the span becomes 2; with 5 it keeps whatever span the
                    // layout set.
                    val count = this.size
                    // Fewer than 3 podcasters: shrink the grid to their count
                    this.takeIf { count < 3 }?.apply {
                        (binding.rcvPodcaster.layoutManager as GridLayoutManager).setSpanCount(count)
                    }
                    podcasterAdapter.setNewInstance(this.toMutableList())
                }
            }
        }

        viewModel.subscribeStatus.observe(viewLifecycleOwner) {
            // Any emission of subscribeStatus returns the page to the top.
            binding.scrollView.scrollTo(0, 0)
        }
    }

    private fun initViews() {
        binding.rcvPodcaster.adapter = podcasterAdapter
        binding.emptyViewServiceErr.tvContent.text = "加载失败，请重试"
        binding.emptyViewServiceErr.reloadText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            loadAlbumUrl()
            viewModel.shareCount.setValue(0)
        }

        // A finished load sets shareCount to 1 and a failed one sets it to 3; the reload button
        // resets it to 0 before the new load reports.
        binding.webView.setOnLoadFinishCallBack { finished ->
            viewModel.shareCount.setValue( if (finished) 1 else 3)
        }
        binding.webView.setAutoErrHideHeight(true)
        binding.webView.setJsCallBack(object : PlayerCallback {
            override fun onPageHeightCallBack(height: Int) {
                // The JS callbacks are moved onto the main thread before they touch the web view.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.webView.setWebViewHeight(height)
                }
            }

            override fun onTimeChanged(time: Int) {

            }

            override fun onPagecontentReady() {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.webView.onPageContentReady()
                }
            }
        })
        loadAlbumUrl()
    }

    private fun loadAlbumUrl() {
        // For example, in day mode the URL ends with the album id followed by "&type=1", and in
        // night mode by "&type=2". getHostActivity() must not be null when this runs.
        val url = AppUrls.albumAxisUrl + viewModel.albumId + "&type=" + if (getHostActivity()!!.isDayMode()) {
            "1"
        } else {
            "2"
        }
        Log.i("dev", "专辑详情url: $url")
        binding.webView.loadUrl(url)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAlbumWebDetailBinding.inflate(inflater, container, false).apply {
            binding = this
            lifecycleOwner = viewLifecycleOwner
            // The qualifier is needed because inside apply a bare viewModel refers to the
            // binding's own variable.
            viewModel = this@AlbumWebDetailFragment.viewModel
            initViews()
        }.root
    }
}
