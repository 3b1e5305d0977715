/*
 * Loads country area codes and flattens them into one typed row list: each group gives a title row
 * (type 1) followed by one row per country (type 2), and single-letter titles record their row
 * index in areaCodes.
 */
package fm.qingting.islands.mine

import androidx.lifecycle.MutableLiveData
import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.bean.ItemTypeEntity
import fm.qingting.islands.net.UserRepository

class AreaCodeViewModel : BaseViewModel() {

    val items = MutableLiveData<List<ItemTypeEntity<Any?>>>()
    val areaCodes = mutableListOf<Pair<String, Int>>()

    fun loadAreaCode() {
        launchNet(items) {
            val countries = UserRepository.loadAreaCode()
            mutableListOf<ItemTypeEntity<Any?>>().also { itemList ->
                areaCodes.clear()
                countries?.forEach {
                    // 字母分类
                    if (it.title.length == 1) {
                        // The index is read before the title row is added, so it points at that
                        // title; e.g. group A with two countries fills rows 0–2, so B gets 3.
                        areaCodes.add(it.title to itemList.size)
                    }
                    // 1: 标题, 2: 国家
                    itemList.add(ItemTypeEntity(1, it.title))
                    it.countries.forEach { itemList.add(ItemTypeEntity(2, it)) }
                }
            }
        }
    }
}
