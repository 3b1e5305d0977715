/*
 * Shows the login form as a full-height bottom sheet where the user picks an area code, enters a
 * phone number and verification code, and must tick the agreement checkbox before logging in.
 * Clicks call into LoginViewModel, and observers on its LiveData start the 60-second countdown,
 * store the returned user and report each outcome to analytics. Back navigation, the back icon and
 * a successful login all hide the sheet, and the sheet's STATE_HIDDEN callback then finishes the
 * activity. In onCreate, sourceType is set before super.onCreate, and initViews runs before
 * observeViewModel.
 */
package fm.qingting.islands.mine

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import app.analytics.UmAnalytics
import app.analytics.UmEventBean
import app.base.BaseActivity
import app.core.initExposureStateHelper
import app.databinding.ActivityLoginBinding
import app.exposure.view.ActionType
import app.lifecycle.viewmodel.LazyViewModel
import app.lifecycle.viewmodel.ViewModelFactoryProvider
import app.page.PageRegistry
import app.trace.view.TraceViewHelper
import app.update.CountdownManager
import app.util.ScreenUtils
import app.util.SharedPrefs

import com.google.android.material.bottomsheet.BottomSheetBehavior

import fm.qingting.base.database.UserInfo
import fm.qingting.islands.R
import fm.qingting.islands.net.UserRepository
import fm.qingting.islands.web.WebActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.AppUrls

class LoginActivity : BaseActivity() {

    /**
     * Set during construction, so the flag is in place before BaseActivity's onCreate runs.
     */
    init {
        statusBarPending = true
    }

    private lateinit var binding: ActivityLoginBinding
    /**
     * Assigned in initViews. onBackPressed reads it, so it must be set before any back navigation
     * can reach that method.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Computed on first use, in initViews, where it becomes the sheet's peek height so the
     * collapsed sheet covers the whole screen.
     */
    private val screenHeight by lazy { ScreenUtils.getScreenHeight(this) }
    /**
     * Scoped to this activity's viewModelStore and built through the shared factory on first
     * access, which happens in onCreate before super.onCreate.
     */
    private val viewModel: LoginViewModel by ViewModelFactoryProvider.sharedFactory.let { factory ->
        LazyViewModel(LoginViewModel::class, { viewModelStore }, { this }, { factory })
    }
    /**
     * Registered in onCreate and launched by the area-code row to get a code back from
     * AreaCodeActivity.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun observeViewModel() {
        viewModel.areaCode.observe(this) { binding.phoneNumber = it }
        // A null value means the code request failed and is passed to dealNullData. Any other
        // value starts a 60-second countdown that drives the tvGetCode label.
        viewModel.loadingState.observe(this) {
            when (it) {
                null -> {
                    viewModel.dealNullData(viewModel.loadingState)

                    UmAnalytics.uploadEvent(UmEventBean("getcode_failed_incident", "Login"))
                    viewModel.codeFailedEvent.traceItem?.track(ActionType.INCIDENT)
                }
                else -> {
                    CountdownManager.startCountDown(60)

                    UmAnalytics.uploadEvent(UmEventBean("getcode_success_incident", "Login"))
                    viewModel.codeSuccessEvent.traceItem?.track(ActionType.INCIDENT)
                }
            }
        }
        // A null user is a failed login, and dealNullData gets a toast callback. Otherwise the
        // user is stored off the main thread and the sheet is closed.
        viewModel.userLiveData.observe(this) {
            when (it) {
                null -> {
                    UmAnalytics.uploadEvent(UmEventBean("login_failed_incident", "Login"))
                    viewModel.loginFailedEvent.traceItem?.track(ActionType.INCIDENT)
                    viewModel.dealNullData(viewModel.userLiveData) {
                        Toast.makeText(this@LoginActivity, "服务器异常", Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                    UmAnalytics.uploadEvent(UmEventBean("login_success_incident", "Login"))
                    viewModel.loginSuccessEvent.traceItem?.track(ActionType.INCIDENT)
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Existing rows are deleted before the new user is inserted, and both
                        // steps finish before the switch back to Main closes the screen.
                        UserRepository.userDataDao.deleteAllUserData()
                        UserRepository.userDataDao.insertUserData(it)
                        withContext(Dispatchers.Main) {
                            onBackPressed()
                        }
                    }
                }
            }
        }
        // A null count means no countdown is running, so the button is reset and enabled.
        // Otherwise the remaining value is formatted into the label and the button stays disabled,
        // which blocks repeat code requests.
        CountdownManager.getCountState().observe(this) {
            binding.tvGetCode.apply {
                when (it) {
                    null -> {
                        text = resources.getString(R.string.text_get_code)
                        isEnabled = true
                    }
                    else -> {
                        text = resources.getString(R.string.text_get_code_pd, it)
                        isEnabled = false
                    }
                }
            }
        }
    }

    private fun initViews() {
        // Stopped before the count state is observed, so a countdown still running from an earlier
        // visit does not carry into this screen.
        CountdownManager.stopCountDown()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.playRoot)
        bottomSheetBehavior.peekHeight = screenHeight // 设置最小展开高度(底部弹出的view高度)
        bottomSheetBehavior.isHideable = true // 设置true可以让BottomSheet拖拽出界面可见区域
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // slideOffset runs from -1 (hidden) through 0 (collapsed) upward, so adding 1 maps
            // hidden to 0. playRoot reaches full opacity at 0.3. For example, an offset of -0.85
            // gives 0.15, which sets bgRoot alpha to 0.15 and playRoot alpha to 0.5.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                (slideOffset + 1).apply {
                    binding.bgRoot.alpha = this
                    binding.playRoot.alpha = (this / 0.3f).coerceAtMost(1f)
                }

            }

            // This is the only place the activity finishes. Dragging the sheet away and every
            // onBackPressed call both arrive here.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    finish()
                }
            }
        })

        binding.ivBack.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            onBackPressed()
        }

        binding.ivCheckBox.apply {
            // Restores the agreement checkbox from the same preference key the checkbox click
            // handler writes, defaulting to unticked.
            this.isSelected = SharedPrefs.get(context, "SP_CHECKED_LOGIN_CHECKBOX", false)
        }

        binding.includeAreaCode.containerAreaCode.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Any exception from the launch is printed and the click is ignored.
            try {
                val intent = Intent(this, AreaCodeActivity::class.java)
                resultLauncher.launch(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Each watcher gets its own validator, but every validator checks both fields, so editing
        // either one recomputes whether login is enabled.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            val inputValidator = createInputValidator()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                inputValidator(s)
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            val inputValidator = createInputValidator()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                inputValidator(s)
            }
        })

        binding.tvGetCode.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UmAnalytics.uploadEvent(UmEventBean("getcode_click", "Login"))
            val phoneNumber = binding.etPhone.text.toString()
            // Blank input sends nothing. Otherwise the trimmed number is sent.
            if (phoneNumber.trim().isEmpty()) return@setOnClickListener
            viewModel.getVerificationCode(phoneNumber.trim())
        }

        binding.tvVertify.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            UmAnalytics.uploadEvent(UmEventBean("login_click", "Login"))

            // An unticked agreement stops the login with a toast and hides the keyboard. Field
            // contents are not checked here, only through tvVertify's enabled state.
            if (!binding.ivCheckBox.isSelected) {
                Toast.makeText(this, "请先阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show()
                hideKeyboard(binding.etCode)
                return@setOnClickListener
            }

            val phone = binding.etPhone.text.toString().trim()
            val code = binding.etCode.text.toString().trim()
            viewModel.login(phone, code)
        }

        binding.ivCheckBox.setOnClickListener {
            TraceViewHelper.clearTrace(it)
            it.isSelected = !it.isSelected
            SharedPrefs.put(this@LoginActivity, "SP_CHECKED_LOGIN_CHECKBOX", it.isSelected)
        }

        // Builds tip1, then a bold clickable tip2 that opens the agreement page, then tip3, then a
        // bold clickable tip4 that opens the policy page, with spaces between them.
        // LinkMovementMethod makes the ClickableSpans respond to taps, and the transparent
        // highlight removes the pressed background.
        binding.tvBottomTip.apply {
            this.highlightColor = Color.TRANSPARENT
            this.movementMethod = LinkMovementMethod.getInstance()
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(getString(R.string.text_login_bottom_tip1))
            spannableBuilder.append(" ")

            val span1 = SpannableString(getString(R.string.text_login_bottom_tip2))
            span1.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                span1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val clickableSpan1 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(this@LoginActivity, AppUrls.publicUrl("https://public.service.example/user-common/agreement.html"))
                }

                // Replaces the default link look with the mainYellow color and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@LoginActivity, R.color.mainYellow)
                    ds.isUnderlineText = false
                }
            }
            span1.setSpan(clickableSpan1, 0, span1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.append(span1)

            spannableBuilder.append(" ")
            spannableBuilder.append(getString(R.string.text_login_bottom_tip3))
            spannableBuilder.append(" ")

            val span2 = SpannableString(getString(R.string.text_login_bottom_tip4))
            span2.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                span2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val clickableSpan2 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(this@LoginActivity, AppUrls.publicUrl("https://public.service.example/user-common/policy.html"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@LoginActivity, R.color.mainYellow)
                    ds.isUnderlineText = false
                }
            }
            span2.setSpan(clickableSpan2, 0, span2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.append(span2)


            this.text = spannableBuilder
        }
    }

    /**
     * The returned lambda ignores its argument and reads both fields directly, so one factory
     * serves both watchers.
     */
    private fun createInputValidator(): (Editable?) -> Unit {
        return {
            // Enabled only when both trimmed fields are non-blank. For example, a phone of "138"
            // with a code of "  " leaves login disabled.
            binding.tvVertify.isEnabled = !(binding.etCode.text.trim().isBlank() || binding.etPhone.text.trim().isBlank())
        }
    }

    override fun getPageConfig() = PageRegistry.Page.LOGIN

    /**
     * Does not call super. It hides the sheet, and the STATE_HIDDEN callback finishes the
     * activity, so the exit is animated.
     */
    override fun onBackPressed() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read from the launching intent. A value is present only when start was given a non-null
        // source.
        viewModel.sourceType = intent.getStringExtra(EXTRA_SOURCE_KEY)
        super.onCreate(savedInstanceState)
        // The result updates areaCode only when the result is RESULT_OK and carries an "area_code"
        // extra. The areaCode observer then pushes the value into the binding.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.apply {
                    getStringExtra("area_code")?.apply {
                        viewModel.areaCode.value = this
                    }
                }
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        initExposureStateHelper(this, viewModel)
        initViews()
        observeViewModel()

        // Sends login_view with the source only when sourceType is present and not blank.
        lifecycleScope.launchWhenCreated {
            //打开登陆页
            viewModel.sourceType?.apply {
                if (isNotBlank())
                    UmAnalytics.uploadEvent(UmEventBean("login_view", "Login", "source_type", viewModel.sourceType))
            }
        }
    }

    companion object launcher {
        const val EXTRA_SOURCE_KEY = "EXTRA_SOURCE"

        /**
         * @return 如果没有登录，开始登录并返回True
         */
        fun startIfNotLoggedIn(context: Context, source: String? = null): Boolean {
            // Returns false without starting anything when a user is already logged in.
            if (UserInfo.isLogined()) return false
            start(context, source)
            return true
        }

        fun start(context: Context, source: String? = null) {
            val intent = Intent(context, LoginActivity::class.java)
            // An Application context has no task of its own, so NEW_TASK is required to start an
            // activity from it. Assigning flags replaces any flags set earlier.
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // A null source leaves the extra absent, so sourceType stays null and no login_view
            // event is sent.
            if (source != null) {
                intent.putExtra(EXTRA_SOURCE_KEY, source)
            }
            context.startActivity(intent)
        }
    }
}
