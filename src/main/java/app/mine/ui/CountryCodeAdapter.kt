/*
 * Renders one flat list that mixes section titles with country rows for choosing an area code.
 * Each ItemTypeEntity's type chooses the row layout through the multi-type delegate, and convert
 * binds the matching data-binding class to it. Tapping a country row clears the view's trace and
 * hands its CountryBean to onClickCountry. Each country row's divider visibility depends on the
 * row after it.
 */
package app.mine.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.AreaCodeTitleBinding
import app.databinding.ItemAreaCodeCountryBinding
import app.trace.view.TraceViewHelper
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import fm.qingting.islands.R
import fm.qingting.islands.bean.ItemTypeEntity
import fm.qingting.islands.net.bean.CountryBean

/**
 * 区域号列表数据适配器
 */
class CountryCodeAdapter(
    val onClickCountry: (CountryBean) -> Unit
) : BaseDelegateMultiAdapter<ItemTypeEntity<Any?>, BaseViewHolder>() {

    companion object {
        /**
         * These values must appear in ItemTypeEntity.type; a title item's data must be a String
         * and a country item's a CountryBean, or the casts in convert throw.
         */
        const val TYPE_TITLE = 1
        const val TYPE_COUNTRY = 2
    }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<ItemTypeEntity<Any?>>() {
            override fun getItemType(data: List<ItemTypeEntity<Any?>>, position: Int): Int {
                return data[position].type
            }
        })
        // Each layout registered here is cast in convert to the binding class for its type, so a
        // layout and its cast must stay in step.
        getMultiTypeDelegate()?.let {
            it.addItemType(TYPE_TITLE, R.layout.item_area_code_title)
            it.addItemType(TYPE_COUNTRY, R.layout.item_area_code_country)
        }
    }

    public override fun convert(holder: BaseViewHolder, item: ItemTypeEntity<Any?>) {
        // 绑定数据变量
        DataBindingUtil.bind<ViewDataBinding>(holder.itemView)?.let {
            if (item.type == TYPE_TITLE) {
                val binding = it as AreaCodeTitleBinding
                binding.title = item.data as String
            } else if (item.type == TYPE_COUNTRY) {
                val binding = it as ItemAreaCodeCountryBinding
                val country = item.data as CountryBean
                binding.country = country
                // The listener is set again on every bind, so a recycled row always reports the
                // country it currently shows.
                binding.root.setOnClickListener { v ->
                    TraceViewHelper.clearTrace(v)
                    onClickCountry(country)
                }

                // For titles and countries [A, X, Y, B, Z]: X gets only the bottom divider, Y is
                // followed by title B and gets none, and Z is last and gets both.
                val position = holder.adapterPosition
                if (position == data.size - 1) {
                    // 最后一个条目需要显示最后的分割线
                    binding.dividerBottom.visibility = View.VISIBLE
                    binding.dividerLast.visibility = View.VISIBLE
                } else if (getItemViewType(position + 1) == TYPE_TITLE) {
                    // 下方是国家区域标题的条目不显示分割线
                    binding.dividerBottom.visibility = View.GONE
                    binding.dividerLast.visibility = View.GONE
                } else {
                    // 其他条目显示分割线
                    binding.dividerBottom.visibility = View.VISIBLE
                    binding.dividerLast.visibility = View.GONE
                }
            }
        }
    }
}
