/*
 * Drives a two-step phone rebinding screen: step 0 verifies the current number with a code, and
 * step 1 sends a code to a new number and rebinds it. onCreate registers the area-code picker,
 * binds the layout, wires the views, attaches the LiveData observers and only then starts loading,
 * so every observer is in place before data arrives. ViewModel results flow back through those
 * observers, which advance stepIndex, fill or clear the fields, or close the screen. A shared
 * CountdownManager state drives the get-code button's label and enabled state for the 60-second
 * resend wait.
 */
package fm.qingting.islands.mine

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil

import fm.qingting.islands.R

import app.base.BaseActivity
import app.page.PageRegistry
import app.databinding.ChangeBindingPhoneBinding
import app.update.CountdownManager
import app.trace.view.TraceViewHelper
import app.lifecycle.viewmodel.viewModel

class ChangeBindingPhoneActivity : BaseActivity() {

    private val viewModel by viewModel<ChangeBindingPhoneViewModel>()
    /**
     * Assigned in onCreate before the activity starts, as the Activity Result API requires for
     * launchers.
     */
    private lateinit var registerForActivityResult: ActivityResultLauncher<Intent>

    private lateinit var binding: ChangeBindingPhoneBinding

    private fun loadInitialData() {
        viewModel.getOldPhoneNum()
        viewModel.loadAreaCode()
    }

    private fun observeViewModel() {
        viewModel.areaCode.observe(this) { binding.phone = it }
        viewModel.oldPhoneNum.observe(this) { oldPhoneNum ->
            if (oldPhoneNum == null) {
                viewModel.dealNullData(viewModel.oldPhoneNum)
            } else {
                viewModel.areaCode.value = oldPhoneNum.area_code
                // Masks characters 3 to 6, e.g. "13812345678" becomes "138****5678"; replaceRange
                // throws if the number is shorter than 7 characters.
                binding.etPhone.setText(oldPhoneNum.phone_num.replaceRange(3, 7, "****"))
                binding.tvGetCode.isEnabled = true
            }
        }
        viewModel.verificationSent.observe(this) { sendResult ->
            if (sendResult == null) {
                viewModel.dealNullData(viewModel.verificationSent)
            } else {
                // While the countdown runs, the count-state observer below keeps the get-code
                // button disabled.
                CountdownManager.startCountDown(60)
            }
        }
        viewModel.verifyResult.observe(this) { verifyResult ->
            if (verifyResult == null) {
                viewModel.dealNullData(viewModel.verifyResult)
            } else {
                Toast.makeText(this, "验证成功", Toast.LENGTH_SHORT).show()
                CountdownManager.stopCountDown()
                // Both fields are cleared and the phone field made editable so the user can enter
                // the new number.
                binding.etCode.setText("")
                binding.etPhone.run {
                    setText("")
                    isEnabled = true
                }
                // Step 1 moves both buttons from checking the old phone to binding the new one.
                viewModel.stepIndex.value = 1
            }
        }
        viewModel.changeResult.observe(this) { changeResult ->
            if (changeResult == null) {
                viewModel.dealNullData(viewModel.changeResult)
            } else {
                Toast.makeText(this, "换绑成功", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        // A null count means no countdown is running, so the button is re-enabled; any other value
        // is formatted into the waiting label.
        CountdownManager.getCountState().observe(this) {
            binding.tvGetCode.run {
                if (it == null) {
                    text = resources.getString(R.string.text_get_code)
                    isEnabled = true
                } else {
                    text = resources.getString(R.string.text_get_code_pd, it)
                    isEnabled = false
                }
            }
        }
    }

    private fun setupViews() {
        // Clears any countdown still running from an earlier use, since CountdownManager is a
        // shared object.
        CountdownManager.stopCountDown()
        binding.includeAreaCode.containerAreaCode.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            try {
                registerForActivityResult.launch(
                    Intent(
                        this@ChangeBindingPhoneActivity,
                        AreaCodeActivity::class.java
                    )
                )
            } catch (e: Exception) {
                // A failed launch is only printed; the area code stays unchanged.
                e.printStackTrace()
            }
        }
        // Kept off until the old number is loaded and shown.
        binding.tvGetCode.isEnabled = false
        // Each field gets its own enabler, but both check both fields, so editing either one
        // updates the verify button.
        val f = createVerifyEnabler()
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                f(s)
            }

        })
        val f2 = createVerifyEnabler()
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                f2(s)
            }

        })
        // 0: 验证旧手机号, 1: 绑定新手机号
        binding.tvGetCode.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            val value = viewModel.stepIndex.value
            val phoneNumber = when (value) {
                // Step 0 needs oldPhoneNum to have loaded, or the `!!` throws.
                0 -> viewModel.oldPhoneNum.value!!.phone_num
                1 -> binding.etPhone.text.toString().trim().let {
                    // In step 1, any input that is not exactly 11 characters after trimming makes
                    // the click do nothing.
                    if (it.length == 11) it else return@setOnClickListener
                }
                else -> return@setOnClickListener
            }
            viewModel.getVerificationCode(phoneNumber)
        }
        binding.tvVertify.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Throws if stepIndex has no value; any value other than 0 or 1 does nothing.
            when (viewModel.stepIndex.value!!) {
                0 -> {
                    viewModel.verifyOldPhone(binding.etCode.text.trim().toString())
                }
                1 -> {
                    // No length check here, unlike the get-code button.
                    val phone = binding.etPhone.text.trim().toString()
                    viewModel.changeBindingPhone(phone, binding.etCode.text.trim().toString())
                }
            }
        }
    }

    private fun createVerifyEnabler(): (Editable?) -> Unit {
        // The lambda ignores the Editable it receives and reads both fields straight from the
        // binding.
        return {
            binding.tvVertify.isEnabled = binding.etCode.text.trim().isNotBlank() &&
                    binding.etPhone.text.trim().isNotBlank()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    result.data?.getStringExtra("area_code")?.let {
                        viewModel.areaCode.value = it
                    }
                }
            }
        // The binding must exist before setupViews and the observers use it; lifecycleOwner lets
        // LiveData bound in the layout update the views.
        binding = DataBindingUtil.setContentView<ChangeBindingPhoneBinding>(
            this,
            R.layout.activity_change_binding_phone
        ).also {
            it.lifecycleOwner = this
            it.viewModel = viewModel
        }
        setupViews()
        observeViewModel()
        loadInitialData()
    }

    /**
     * This screen registers no page configuration.
     */
    override fun getPageConfig(): PageRegistry.Page? = null

}
