/*
 * Holds the play-list editing state: whether edit mode is on and which programs are selected.
 * selectedCount mirrors the set's size for observers. toggleSelection and clearSelection keep the
 * two in step, but changing selectedPrograms directly does not update the count.
 */
package fm.qingting.islands.mini

import androidx.lifecycle.MutableLiveData

import fm.qingting.islands.BaseViewModel
import fm.qingting.islands.player.PlayerProgramData

class PlayListViewModel : BaseViewModel() {

    val isEditMode = MutableLiveData(false)

    val selectedCount = MutableLiveData(0)

    val selectedPrograms: MutableSet<PlayerProgramData> = mutableSetOf()

    /**
     * Removes the program if it is present and adds it otherwise, matched by equals, so toggling
     * one program twice restores the original count. setValue must run on the main thread.
     */
    fun toggleSelection(playerProgramData: PlayerProgramData) {

        if (selectedPrograms.contains(playerProgramData)) {
            selectedPrograms.remove(playerProgramData)
        } else {
            selectedPrograms.add(playerProgramData)
        }
        selectedCount.setValue(selectedPrograms.size)
    }

    fun clearSelection() {
        selectedPrograms.clear()
        selectedCount.setValue(0)
    }
}
