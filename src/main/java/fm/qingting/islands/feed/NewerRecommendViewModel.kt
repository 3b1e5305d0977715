/*
 * Loads newer recommendations for the chosen recommend type into LiveData as one flat list of
 * subject headers and their entries, and can pass those entries on to the player. actType must be
 * set before loadDatas runs. loadDatas fills recommendPrograms through launchNet.
 * collectPlayerPrograms reads that list's current value, so it does nothing until a load has
 * produced a non-empty list. The Int returned by PlayerManager.addPendingPrograms is then
 * published through playerPrograms.
 */
package fm.qingting.islands.feed

import androidx.lifecycle.MutableLiveData
import app.core.UserFollowAction
import app.player.PlayerManager

import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.bean.ItemTypeEntity
import fm.qingting.islands.net.TabRepository
import fm.qingting.islands.net.bean.SearchProgram
import fm.qingting.islands.player.PlayerProgramData

class NewerRecommendViewModel : BaseViewModel() {

    private val recommendPrograms = MutableLiveData<List<ItemTypeEntity<Any>>>()
    private val playerPrograms = MutableLiveData<Int>()
    private val binding = UserFollowAction(this)
    /**
     * Being lateinit, reading this in loadDatas before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actType: NewerRecommendActivtiy.RecommendType

    fun loadDatas() {
        launchNet(recommendPrograms) {
            // Each subject becomes a type 1 header, followed by its recommendations as type 2 entries
            val result = arrayListOf<ItemTypeEntity<Any>>()
            when (actType) {
                NewerRecommendActivtiy.RecommendType.TYPE_PROGRAM -> {
                    // The !! throws when the repository returns null, and launchNet receives
                    // that failure.
                    TabRepository.loadNewerPrograms()!!.forEach {
                        result.add(ItemTypeEntity(1, it.subject))
                        it.rec_list.forEach {
                            result.add(ItemTypeEntity(2, it))
                        }
                    }
                }
                NewerRecommendActivtiy.RecommendType.TYPE_USER -> {

                    // Builds the same header-then-entries layout as the program branch, with the
                    // same failure on a null result.
                    TabRepository.loadNewerUser()!!.forEach {
                        result.add(ItemTypeEntity(1, it.subject))
                        it.rec_list.forEach { r ->
                            result.add(ItemTypeEntity(2, r))
                        }
                    }
                }
            }
            result
        }
    }

    fun getRecommendPrograms() = recommendPrograms
    fun getPlayerPrograms() = playerPrograms

    fun getBinding() = binding

    fun collectPlayerPrograms() {
        // A null list (not loaded yet) or an empty one skips all the work.
        recommendPrograms.value?.takeIf { it.isNotEmpty() }?.let {
            val tmp = arrayListOf<PlayerProgramData>()
            it.forEach { itemData ->
                if (itemData.type == 2) {
                    tmp.add((itemData.data as SearchProgram).playerData)
                }
            }

            // playerPrograms keeps its old value when no entries were found, so observers get no
            // update.
            if (tmp.isNotEmpty()) {
                playerPrograms.setValue(PlayerManager.addPendingPrograms(tmp))
            }
        }
    }
}
