package fm.qingting.islands.player

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.player.PlayerManager

/**
 * 耳机拔出、蓝牙耳机断开或蓝牙关闭时暂停播放
 */
class HeadsetPlugReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val unplugged = when (intent.action) {
            // state 0 为拔出，1 为插入
            Intent.ACTION_HEADSET_PLUG -> intent.getIntExtra("state", -1) == 0
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED ->
                intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1) == BluetoothAdapter.STATE_DISCONNECTED
            BluetoothAdapter.ACTION_STATE_CHANGED ->
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF
            else -> false
        }
        if (unplugged && PlayerManager.isPlaying()) {
            PlayerManager.pause()
        }
    }
}
