/*
 * Edits a profile's alias, signature, gender and avatar. onCreate binds the layout to
 * UserInfoEditViewModel, wires listeners and observers, then asks for the current user info and an
 * OSS token. Gender lives in the view model's LiveData; it is filled from the loaded userDetail
 * and changed by the two gender texts. A picked avatar is held as avatarMedia until save. Saving
 * checks the trimmed alias, uploads the avatar first when one was picked, then calls saveUserInfo,
 * and the screen finishes when saveState emits.
 */
package fm.qingting.islands.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import g.a.e.oss.OssUploader
import app.databinding.UserInfoEditBinding
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import app.page.PageRegistry
import app.picker.PictureHelper
import app.picker.resolveFinalPath
import app.trace.view.TraceViewHelper
import app.util.setUrlImage
import com.luck.picture.lib.config.PictureMimeType
import fm.qingting.islands.R
import fm.qingting.islands.bean.Gender
import java.io.File

class UserInfoEditActivity : BaseActivity() {
    private val viewModel: UserInfoEditViewModel by run {
        val factory = ViewModelFactoryProvider.defaultFactory()
        LazyViewModel(UserInfoEditViewModel::class, { viewModelStore }, { this }, { factory })
    }
    private lateinit var binding: UserInfoEditBinding

    /**
     * Every text edit and gender tap ends up here. Only the alias is checked, so a blank alias
     * leaves the button as it was.
     */
    private fun refreshSaveState() = binding.updateSaveButton()

    // Enables saving once the alias is not blank; never disables it again
    private fun UserInfoEditBinding.updateSaveButton() {
        if (etAlias.text.toString().trim().isNotBlank()) {
            tvSave.isEnabled = true
        }
    }

    private fun observeViewModel() {
        // A null save result goes to dealNullData with finish as its callback; any non-null result
        // closes the screen directly.
        viewModel.saveState.observe(this) {
            if (it == null) {
                viewModel.dealNullData(viewModel.saveState) { finish() }
                return@observe
            }
            finish()
        }
        viewModel.userDetail.observe(this) {
            if (it == null) {
                viewModel.dealNullData(viewModel.userDetail)
                return@observe
            }
            // Only codes 2 and 3 map to a gender; any other code leaves the current gender value
            // untouched.
            val gender = when (it.gender) {
                2 -> Gender.MALE
                3 -> Gender.FEMALE
                else -> null
            }
            gender?.let { viewModel.gender.value = it }
        }
    }

    private fun bindListeners() {
        binding.maleText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // This runs before the gender is set, but only the alias decides the result, so with a
            // blank alias a gender tap does not enable saving.
            refreshSaveState()
            viewModel.gender.value = Gender.MALE
        }
        binding.femaleText.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            refreshSaveState()
            viewModel.gender.value = Gender.FEMALE
        }
        binding.ivAvatar.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Only the first picked item is used; an empty result changes nothing.
            PictureHelper.openFromActivity(this) { result ->
                result.firstOrNull()?.let { media ->
                    viewModel.avatarMedia = media
                    // Content-scheme paths are passed as strings, and any other path is wrapped in
                    // a File for the image loader.
                    binding.ivAvatar.setUrlImage(
                        imgUri = media.resolveFinalPath()
                            .let { if (PictureMimeType.isContent(it)) it else File(it) },
                        imgIsCircleCrop = true
                    )
                }
            }
        }

        binding.etAlias.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshSaveState()
            }
        })

        // Signature edits also refresh the button, though the result still depends on the alias
        // alone.
        binding.etSignature.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshSaveState()
            }
        })

        binding.tvSave.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Both fields are trimmed, so surrounding spaces never count toward the limit; for
            // example "  abc  " is saved as "abc".
            val alias = binding.etAlias.text.toString().trim()
            val signature = binding.etSignature.text.toString().trim()
            if (alias.isBlank()) {
                Toast.makeText(this, "用户名不能为空哦~", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Length counts UTF-16 chars after trimming: a 12-char alias passes and a 13-char
            // alias is rejected.
            if (alias.length > 12) {
                Toast.makeText(this, "昵称最多12个字", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val selectedMedia = viewModel.avatarMedia
            // With a new avatar the profile is saved only after upload succeeds, using the
            // returned URL; on failure nothing is saved and a fresh OSS token is fetched for a retry.
            if (selectedMedia != null) {
                OssUploader.upload(
                    imgPath = selectedMedia.resolveFinalPath(),
                    onSuccess = { url -> viewModel.saveUserInfo(alias, signature, url) },
                    onFail = {
                        Toast.makeText(this, "头像上传失败,请重试", Toast.LENGTH_SHORT).show()
                        viewModel.getOssToken()
                    }
                )
            } else {
                viewModel.saveUserInfo(alias, signature)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before bindListeners and refreshSaveState touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info_edit)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        bindListeners()
        // The observers are in place before loadUserInfo runs, so the loaded detail can set the
        // gender.
        observeViewModel()
        // The OSS token is fetched up front, so a picked avatar can be uploaded on save.
        viewModel.loadUserInfo()
        viewModel.getOssToken()
    }

    override fun getPageConfig(): PageRegistry.Page? = null

    companion object {
        /**
         * Opens the editor with no extras; its data comes from loadUserInfo.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, UserInfoEditActivity::class.java))
        }
    }
}
