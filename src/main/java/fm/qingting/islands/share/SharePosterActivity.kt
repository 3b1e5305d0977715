/*
 * Shows a poster web page whose URL arrives as an intent extra, and lets the user share it to
 * WeChat chats or Moments or save it to the photo album. start packs the URL into the intent, and
 * onCreate copies it into the view model before binding the layout. setupViews then loads the page
 * and wires the buttons. Each action captures the web view as a bitmap at click time. Below
 * Android Q, saving first needs storage permission, so the click either saves at once or requests
 * permission and lets onRequestPermissionsResult finish the save.
 */
package fm.qingting.islands.share

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import app.lifecycle.viewmodel.viewModel
import app.base.BaseActivity
import app.page.PageRegistry.Page
import app.share.ShareHelper
import app.util.ImageUtils
import fm.qingting.islands.R
import app.databinding.ActivitySharePosterBinding
import app.trace.view.TraceViewHelper

class SharePosterActivity : BaseActivity() {
    private lateinit var binding: ActivitySharePosterBinding

    companion object {
        const val EXTRA_POSTER_URL = "poster_url"

        fun start(context: Context,posterUrl:String) {
            val intent = Intent(context, SharePosterActivity::class.java)
            intent.putExtra(EXTRA_POSTER_URL,posterUrl)
            context.startActivity(intent)
        }
    }

    init {
        statusBarPending = true
    }

    override fun getPageConfig(): Page {
        return Page.PICTURE_SHARE
    }

    private val viewModel: SharePosterViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        val poster = intent.getStringExtra(EXTRA_POSTER_URL)
        // If the extra is missing, the method returns before setting the layout, so binding stays
        // uninitialized and setupViews never runs.
        if(poster != null){
            model.posterUrl = poster
        }else{
            Toast.makeText(this,"参数异常",Toast.LENGTH_SHORT).show()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_poster)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.cancelText.setOnClickListener{
            TraceViewHelper.clearTrace(it)
            onBackPressed()
        }
        setupViews()
    }

    /**
     * This request code links the permission request made in setupViews to its result callback.
     */
    private val permissionRequestCode = 100
    private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun setupViews(){
        Log.i("dev", "海报页面加载url:${viewModel.posterUrl} ")
        binding.webView.autoHeight = true
        binding.webView.loadUrl(viewModel.posterUrl)
        binding.wechatImage.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            val bitmap = binding.webView.captureBitmap()
            // The trailing lambda passed to ShareHelper closes the page when it is invoked.
            ShareHelper.shareImage(SHARE_MEDIA.WEIXIN,this,bitmap){
                onBackPressed()
            }
        }
        binding.pyqImage.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            val bitmap = binding.webView.captureBitmap()
            ShareHelper.shareImage(SHARE_MEDIA.WEIXIN_CIRCLE,this,bitmap){
                onBackPressed()
            }
        }
        binding.saveImage.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // From Android Q on, no runtime permission is checked before saving. Earlier versions
            // check only READ_EXTERNAL_STORAGE, though both read and write are requested.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                saveToAlbum()
            }else{
                val permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {//已有权限
                    saveToAlbum()
                }else {
                    ActivityCompat.requestPermissions(
                        this, storagePermissions,
                        permissionRequestCode
                    )
                }
            }
        }

    }
    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>,grantResults: IntArray) {
        if(requestCode == permissionRequestCode){
            // Only the first result, for READ_EXTERNAL_STORAGE, is checked. An empty array, as
            // when the request is interrupted, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许
                saveToAlbum()
            }else {
                Toast.makeText(this,"请先授权读写存储权限",Toast.LENGTH_SHORT).show()
            }
            return
        }
        // Results for other request codes are passed to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun saveToAlbum(){
        // The page is captured here rather than reused from the click, so the saved image matches
        // the page as it is once permission is granted.
        val bitmap = binding.webView.captureBitmap()
        ImageUtils.saveBitmap(this,bitmap){
            Toast.makeText(this,"图片已保存至相册",Toast.LENGTH_SHORT).show()
        }
    }

}
