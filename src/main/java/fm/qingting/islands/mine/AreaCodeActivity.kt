/*
 * Area code picker. It shows a list of countries alongside an index strip. Tapping an index entry
 * scrolls the country list to that entry's position. Tapping a country returns its code to the
 * caller as the "area_code" extra with RESULT_OK and finishes. Going back returns RESULT_CANCELED.
 * onCreate binds the view model, attaches both adapters and observes items before it asks for the
 * data, so the first result is delivered to the adapters.
 */
package fm.qingting.islands.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.page.PageRegistry
import app.common.adapter.BaseDataBindingAdapter
import app.mine.ui.CountryCodeAdapter
import app.databinding.ActivityAreaCodeBinding
import app.databinding.ItemAreaCodeIndexBinding
import app.trace.view.TraceViewHelper
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.R

class AreaCodeActivity : BaseActivity() {
    // The factory is read once when the activity is constructed
    private val viewModel: AreaCodeViewModel
            by ViewModelFactoryProvider.sharedFactory.let { factory ->
                LazyViewModel(
                    AreaCodeViewModel::class,
                    storeProducer = { viewModelStore },
                    lifecycleOwnerProducer = { this },
                    factoryProducer = { factory },
                )
            }

    private lateinit var binding: ActivityAreaCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_area_code)
        binding.lifecycleOwner = this
        binding.areaCodeViewModel = viewModel
        setupRecyclers()
        observeCountries()
        loadCountries()
    }

    /**
     * The canceled result is set explicitly before the default back handling finishes the
     * activity, so the caller gets no area code.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun loadCountries() {
        viewModel.loadAreaCode()
    }

    private fun observeCountries() {
        viewModel.items.observe(this) {
            // A null value is not shown; it is passed back to the view model's dealNullData along
            // with the items LiveData.
            if (it == null) {
                viewModel.dealNullData(viewModel.items)
            } else {
                // The adapter gets a mutable copy of the list, so changes inside the adapter do
                // not reach the list held in the LiveData.
                countryAdapter.setNewData(it.toMutableList())
                countryAdapter.addFooterView(
                    layoutInflater.inflate(
                        R.layout.layout_footer_common,
                        binding.rcvAreaCode,
                        false
                    )
                )
                // The index strip is filled from viewModel.areaCodes only after a non-null country
                // list has arrived. Each pair holds the label to show and a row position in the
                // country list.
                indexAdapter.setNewData(viewModel.areaCodes)
            }
        }
    }

    private fun setupRecyclers() {
        binding.rcvAreaCode.adapter = countryAdapter
        binding.rcvIndex.adapter = indexAdapter
    }

    private val countryAdapter by lazy {
        CountryCodeAdapter {
            val intent = Intent()
            // The caller reads the picked code from the "area_code" extra.
            intent.putExtra("area_code", it.code)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private val indexAdapter by lazy {
        object :
            BaseDataBindingAdapter<Pair<String, Int>, ItemAreaCodeIndexBinding>(R.layout.item_area_code_index) {
            override fun convert(
                binding: ItemAreaCodeIndexBinding,
                item: Pair<String, Int>,
                holder: BaseViewHolder
            ) {
                binding.index = item.first
                // The cast expects the country RecyclerView to use a LinearLayoutManager and
                // throws otherwise. An offset of 0 puts the row at the pair's second value at the
                // top, so for ("B", 12) row 12 becomes the first visible row.
                binding.root.setOnClickListener { view ->
                    TraceViewHelper.clearTrace(view)
                    (this@AreaCodeActivity.binding.rcvAreaCode.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        item.second, 0
                    )
                }
            }
        }
    }

    override fun getPageConfig(): PageRegistry.Page? {
        return null
    }
}
