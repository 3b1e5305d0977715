/*
 * Runs a four-step screen for importing podcasts. The user picks a picture, the picture is
 * uploaded, and the albums found from it are listed so the user can subscribe to all of them at
 * once. The view model's step value picks which of the four step layouts is visible. The upload
 * and subscribe results move that step forward. The buttons call back into the view model to
 * upload, cancel or subscribe.
 */
package fm.qingting.islands.mine

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.page.PageRegistry
import app.picker.PictureHelper
import app.common.adapter.BaseDataBindingAdapter
import app.databinding.ActivityImportPodcasterBinding
import app.databinding.ItemAlbumImportPodcasterBinding
import app.trace.view.TraceViewHelper
import app.lifecycle.viewmodel.viewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.SubscribeAllOneKeyEvent
import fm.qingting.islands.R
import fm.qingting.islands.net.bean.SearchAlbum

class ImportPodcasterActivity : BaseActivity() {
    override fun getPageConfig(): PageRegistry.Page? = null

    private val viewModel by viewModel<ImportPodcasterViewModel>()
    private val adapter by lazy {
        // Each row only sets the item layout's album variable to its SearchAlbum.
        object : BaseDataBindingAdapter<SearchAlbum, ItemAlbumImportPodcasterBinding>(R.layout.item_album_import_podcaster) {
            override fun convert(
                binding: ItemAlbumImportPodcasterBinding,
                item: SearchAlbum,
                holder: BaseViewHolder
            ) {
                binding.album = item
            }
        }
    }

    private lateinit var binding: ActivityImportPodcasterBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_import_podcaster)
        // This lets LiveData used in the layout's binding expressions update with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        bindViews()
        observeState()
    }

    private fun observeState() {
        // Steps: 1 pick picture, 2 uploading, 3 albums found, 4 nothing found
        viewModel.step.observe(this) {
            // All four layouts are hidden first, so at most one is visible after the when. A step
            // outside 1 to 4 leaves every layout hidden.
            binding.step1Views.root.isGone = true
            binding.step2Views.root.isGone = true
            binding.step3Views.root.isGone = true
            binding.step4Views.root.isGone = true
            when (it) {
                1 -> binding.step1Views.root.isVisible = true
                2 -> binding.step2Views.root.isVisible = true
                3 -> binding.step3Views.root.isVisible = true
                4 -> binding.step4Views.root.isVisible = true
            }
        }
        viewModel.uploadResult.observe(this) {
            // A null result and an empty list both lead to step 4. Only a non-empty list shows
            // step 3. For example, three albums fill the list and set the displayed count to 3.
            if (it == null) {
                viewModel.dealNullData(viewModel.uploadResult)
                viewModel.step.value = 4
            } else if (it.isEmpty()) {
                viewModel.step.value = 4
            } else {
                viewModel.step.value = 3
                // toMutableList gives the adapter a new mutable list rather than the LiveData's
                // list.
                adapter.setNewInstance(it.toMutableList())
                binding.step3Views.count = it.size
            }
        }
        viewModel.subscribeResult.observe(this) {
            // A null result goes to dealNullData and keeps the screen open. Any non-null result
            // closes the screen, posts SubscribeAllOneKeyEvent and shows a toast.
            if (it == null) {
                viewModel.dealNullData(viewModel.subscribeResult)
            } else {
                this.onBackPressed()
                EventBus.post(SubscribeAllOneKeyEvent())
                Toast.makeText(this, "订阅成功", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun bindViews() {
        binding.step1Views.actionText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            choosePicture()
        }

        binding.step2Views.tvAction.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Cancelling the job and forcing step 1 lets the user pick again. uploadJob is null
            // until the first upload starts, hence the safe call.
            viewModel.uploadJob?.cancel()
            viewModel.step.value = 1
        }

        binding.step3Views.also {
            it.actionText.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                // This button sits in step 3, which is shown only once uploadResult holds a
                // non-empty list, as oneKeySubscribe requires.
                viewModel.oneKeySubscribe()
            }
            it.recyclerView.adapter = adapter
        }

        binding.step4Views.also {
            it.emptyView.tvContent.text = "未找到任何播客"
            it.tvActionCancel.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                this.onBackPressed()
            }

            // Re-uploading reopens the same picker as step 1.
            it.tvActionReupload.setOnClickListener {
                TraceViewHelper.clearTrace(it)
                choosePicture()
            }
        }
    }

    private fun choosePicture() {
        PictureHelper.openSelector(this) {
            // Only the first chosen media is uploaded, and an empty selection starts nothing.
            it.firstOrNull()?.let { viewModel.uploadPic(it) }
        }
    }
}
