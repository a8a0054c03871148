/*
 * Lets the user edit a device's email alert setting: account, password, SMTP server, port and
 * encryption. The device's stored setting is cloned and held in the shared view model as an edit
 * object, and text watchers write each field back into it as the user types. Typing an address
 * looks for a catalog server whose address contains the mail domain. A match fixes the port and
 * encryption through the switch; without one, the user picks encryption from a menu and enters the
 * port. Saving checks the edit object and commits it, and a successful result pops this screen.
 */
package com.xc.sv360.devicesetting.smarthub

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.EmailEncryptConfig
import com.hs.smart.bean.EmailServerSetting
import com.hs.smart.bean.device.HsEmailSetting
import com.hs.smart.log.LogUtils
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.SimpleTextWatcher
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceEmailSettingBinding
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel

import kotlinx.coroutines.launch

class HsDeviceEmailSettingFragment :
        BaseMVVMFragment<DeviceSettingModel, FragmentHsDeviceEmailSettingBinding>() {
    /**
     * The catalog entry matched to the current address or saved server. It is reset to null at the
     * start of each lookup in autoFillEmailServer; while it is null, onServerChange clears the
     * port and onEncryptTypeChange does nothing.
     */
    private var mCurrentSelectEmailServerSetting: EmailServerSetting? = null

    /**
     * Position in the four-item encryption menu, which equals the encryptionType code it writes.
     * It is reset to 1 (the "SSL" row) whenever no server is matched.
     */
    private var defaultPos = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_email_setting
    }

    /**
     * Ignores owner and scopes the model to the activity, so this fragment shares one
     * DeviceSettingModel, with its deviceConfig and edit setting, with other fragments of that
     * activity.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): DeviceSettingModel {
        return super.createViewModel(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_device_alarm_edit, menu)
        val item = menu.findItem(R.id.save)
        // The span covers the whole title, from 0 to its length, so the entire save label turns
        // blue.
        SpannableString(item.title).also {
            it.setSpan(
                    ForegroundColorSpan(
                            requireActivity().getColor(R.color.hs_common_bg_color_blue)
                    ), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.also {
            item.title = it
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            saveEmailSetting()
        }
        // Saving does not consume the event; the superclass result is returned as is.
        return super.onOptionsItemSelected(item)
    }

    private fun saveEmailSetting() {
        // Nothing happens when there is no edit object. The checks run in order: blank username,
        // then Android's EMAIL_ADDRESS pattern, then port, and each failure shows one toast. For
        // example, a@b has no dot after the @, so the pattern rejects it.
        mViewModel.getEditEmailSetting()?.let {
            if (it.username.isNullOrBlank()) {
                ToastUtils.showToast(requireActivity(),
                        getString(R.string.hs_login_input_mail), 0
                )
                return@let
            }
            val pattern = Patterns.EMAIL_ADDRESS
            if (!pattern.matcher(it.username.orEmpty()).matches()) {
                ToastUtils.showToast(requireActivity(),
                        getString(R.string.hs_account_email_invalid), 0
                )
            } else {
                // An empty port field is stored as 0 by its watcher, so an empty, null or zero
                // port is refused alike.
                if ((it.port ?: 0) == 0) {
                    ToastUtils.showToast(requireActivity(),
                            getString(R.string.hs_device_mail_input_port), 0
                    )
                } else {
                    mViewModel.commitEmail(it)
                }
            }
        }
    }

    override fun initView() {
        initViewModel()

        mViewBinding?.let { binding ->
            val setting = mViewModel.deviceConfig?.emailSetting?.clone()
            LogUtils.d("邮箱设置 = ${GsonUtil.objToJson(setting)}")
            // && binds tighter than ||. The empty state shows when there is no setting, or when
            // enable is not 1 and no server is set. So enable 0 with a server still opens the
            // form.
            if (setting == null || setting.enable != 1 && setting.server.isNullOrEmpty()) {
                binding.emptyContainer.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
                binding.btnConfigNow.setOnClickListener {
                    binding.emptyContainer.visibility = View.GONE
                    binding.contentContainer.visibility = View.VISIBLE
                    // The form starts from a blank HsEmailSetting, and that becomes the edit
                    // object.
                    initViewByEmailSetting(HsEmailSetting())
                }
            } else {
                initViewByEmailSetting(setting)
            }

            // Both help icons open the same destination; only the TITLE and CONTENT strings
            // differ.
            binding.ivPasswordTips.setOnClickListener {
                findNavController().navigate(
                        R.id.action_hsDeviceEmailSettingFragment_to_hsDeviceEmailSettingHelpFragment,
                        bundleOf("TITLE" to getString(R.string.hs_email_password_require_title),
                                "CONTENT" to getString(R.string.hs_email_password_require_content))
                )
            }
            binding.sendServerConfig.setOnClickListener {
                findNavController().navigate(
                        R.id.action_hsDeviceEmailSettingFragment_to_hsDeviceEmailSettingHelpFragment,
                        bundleOf("TITLE" to getString(R.string.hs_email_server_explain_title),
                                "CONTENT" to getString(R.string.hs_email_server_explain_content))
                )
            }
            binding.encryptTypeSelect.setOnClickListener {
                showSelectServerDialog()
            }
        }
    }

    /**
     * Shows the form, makes emailSetting the view model's edit object and fills the fields.
     * Because setText runs before the watchers are added, the first fill does not start a server
     * lookup.
     */
    private fun initViewByEmailSetting(emailSetting: HsEmailSetting) {
        mViewBinding?.let { binding ->
            binding.emptyContainer.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE
            mViewModel.setEditEmailSetting(emailSetting)
            binding.editEmail.setText(emailSetting.username)
            binding.editPassword.setText(emailSetting.password)
            binding.editPort.setText(emailSetting.port?.toString().orEmpty())
            // With no saved server, the manual encryption menu is shown with SSL preselected.
            // Otherwise the switch is shown, and the catalog is searched in a coroutine for an
            // entry whose server equals the saved one exactly.
            if (emailSetting.server.isNullOrEmpty()) {
                mViewBinding?.encryptTypeSelect?.visibility = View.VISIBLE
                mViewBinding?.switchEncrypt?.visibility = View.GONE
                mViewBinding?.encryptType?.text = "SSL"
                defaultPos = 1
            } else {
                mViewBinding?.encryptTypeSelect?.visibility = View.GONE
                mViewBinding?.switchEncrypt?.visibility = View.VISIBLE
                launch {
                    mViewModel.requestDeviceEmailConfig()?.firstOrNull {
                        it.server == emailSetting.server
                    }?.let {
                        mCurrentSelectEmailServerSetting = it
                    }
                }
            }
            binding.tvSMTServer.setText(emailSetting.server)
            // A null encryptionType also counts as on, because null != 0 is true.
            binding.switchEncrypt.isChecked = emailSetting.encryptionType != 0
            binding.switchEncrypt.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (compoundButton.isPressed) {
                    onEncryptTypeChange()
                }
            }
            binding.editEmail.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Each watcher writes straight into the edit object, which saveEmailSetting
                    // reads later. Every change to the email starts a new server lookup.
                    mViewModel.getEditEmailSetting()?.username = s?.toString()
                    autoFillEmailServer(s?.toString().orEmpty())
                }
            })
            binding.editPassword.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    mViewModel.getEditEmailSetting()?.password = s?.toString()
                }
            })
            binding.tvSMTServer.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    mViewModel.getEditEmailSetting()?.server = s?.toString().orEmpty()
                }
            })
            binding.editPort.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    var port = 0
                    // A blank field stores 0, which saveEmailSetting then refuses.
                    if (!s.isNullOrBlank()) {
                        port = s.toString().toInt()
                    }
                    mViewModel.getEditEmailSetting()?.port = port
                }
            })
            binding.ivClear.setOnClickListener {
                // Clearing the email fires its watcher, which resets the server match and its
                // encryption fields.
                binding.editEmail.setText("")
            }
            binding.ivShowPassword.setOnClickListener {
                // Switches between masked and plain password text, and keeps the icon's selected
                // state in step.
                if (binding.editPassword.transformationMethod is PasswordTransformationMethod) {
                    binding.editPassword.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    binding.ivShowPassword.isSelected = true
                } else {
                    binding.editPassword.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    binding.ivShowPassword.isSelected = false
                }
                // Moves the cursor after the last character.
                binding.editPassword.setSelection(binding.editPassword.text?.length ?: 0)
            }
        }
    }

    // Looks up the SMTP server whose address contains the mail domain and fills it in
    private fun autoFillEmailServer(emailAddress: String) {
        // Runs once per email change. Matching is by substring, and forEach keeps going after a
        // hit, so when several servers contain the domain, the last one in the list wins.
        launch {
            mCurrentSelectEmailServerSetting = null
            getDomain(emailAddress)?.let { domain ->
                mViewModel.requestDeviceEmailConfig()?.forEach {
                    if (it.server.contains(domain)) {
                        mCurrentSelectEmailServerSetting = it
                    }
                }
            }
            // The server is always overwritten, with an empty string if there is no match, so a
            // server typed by hand is replaced whenever the email changes.
            mViewModel.getEditEmailSetting()?.server = mCurrentSelectEmailServerSetting?.server.orEmpty()
            mViewBinding?.tvSMTServer?.setText(mCurrentSelectEmailServerSetting?.server.orEmpty())
            // With no match, the server field stays editable and the menu resets to SSL. With a
            // match, the server is locked and the switch shown, and onServerChange then derives
            // the port and encryption.
            if (mViewModel.getEditEmailSetting()?.server.isNullOrEmpty()) {
                mViewBinding?.tvSMTServer?.isEnabled = true
                mViewBinding?.encryptTypeSelect?.visibility = View.VISIBLE
                mViewBinding?.switchEncrypt?.visibility = View.GONE
                mViewBinding?.encryptType?.text = "SSL"
                defaultPos = 1
            } else {
                mViewBinding?.tvSMTServer?.isEnabled = false
                mViewBinding?.encryptTypeSelect?.visibility = View.GONE
                mViewBinding?.switchEncrypt?.visibility = View.VISIBLE
            }
            onServerChange()
        }
    }

    /**
     * Returns everything after the first @, so a@b@c gives b@c. A null address, or one without @,
     * gives null, and then nothing matches.
     */
    private fun getDomain(address: String?): String? {
        return if (address != null) {
            val indexOf = address.indexOf("@")
            if (indexOf == -1) {
                null
            } else {
                address.substring(indexOf + 1)
            }
        } else {
            null
        }
    }

    /**
     * Each row's first argument is the encryptionType code the selection writes; defaultPos
     * preselects the current row.
     */
    private fun showSelectServerDialog() {
        val items = mutableListOf<EmailServerSetting>().apply {
            add(EmailServerSetting(0, getString(R.string.hs_common_none), null))
            add(EmailServerSetting(1, "SSL", null))
            add(EmailServerSetting(2, "TLS", null))
            add(EmailServerSetting(3, "STARTTLS", null))
        }
        showBottomMenuDialog(items.toList(), defaultPos) { i, it ->
            defaultPos = i!!
            mViewBinding?.encryptType?.text = it
            mViewModel.getEditEmailSetting()?.encryptionType = defaultPos
        }
    }

    private fun initViewModel() {
        // The value is observed on the fragment's lifecycle. Posting null after reading it means
        // one result is handled only once, and the null it posts is skipped. Only success leaves
        // the screen.
        mViewModel.setConfigMd.observe(this) {
            if (it == null) {
                return@observe
            }
            mViewModel.setConfigMd.postValue(null)
            if (it.success) {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Called only on a user tap. A server must be matched and have a mail_type; otherwise return
     * leaves the whole method with nothing changed. When switched on, it prefers
     * getEncryptConfig() and falls back to getPortByEncryptConfig(0); when off, it uses
     * getPortByEncryptConfig(0).
     */
    private fun onEncryptTypeChange() {
        mViewBinding?.let { binding ->
            mViewModel.getEditEmailSetting()?.let { setting ->
                val switchEncrypt = binding.switchEncrypt.isChecked
                var encryptData: EmailEncryptConfig? = null

                mCurrentSelectEmailServerSetting?.let { serverSetting ->
                    if (serverSetting.mail_type == null) {
                        return
                    }
                    encryptData = if (switchEncrypt) {
                        serverSetting.getEncryptConfig() ?: serverSetting.getPortByEncryptConfig(0)
                    } else {
                        serverSetting.getPortByEncryptConfig(0)
                    }
                    setting.encryptionType = encryptData?.encryption_type
                    setting.port = encryptData?.port
                    // A config found locks the port field in the hint color. Without one, the
                    // switch is turned off and the port is cleared and unlocked.
                    encryptData?.let { encryptData ->
                        binding.switchEncrypt.isChecked =
                                encryptData.encryption_type != 0
                        binding.editPort.setText(encryptData.port.toString())
                        binding.editPort.isEnabled = false
                        binding.editPort.setTextColor(
                                requireActivity().getColor(R.color.hs_common_text_hint)
                        )
                    } ?: run {
                        binding.switchEncrypt.isChecked = false
                        binding.editPort.setText(null)
                        binding.editPort.isEnabled = true
                        binding.editPort.setTextColor(
                                requireActivity().getColor(R.color.hs_common_content_text)
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the same derivation as onEncryptTypeChange, but without the mail_type check, and it
     * still writes when no server is matched. In that case encryptionType and port become null.
     */
    private fun onServerChange() {
        mViewBinding?.let { binding ->
            mViewModel.getEditEmailSetting()?.let { setting ->
                val switchEncrypt = binding.switchEncrypt.isChecked
                var encryptData: EmailEncryptConfig? = null

                mCurrentSelectEmailServerSetting?.let { serverSetting ->
                    encryptData = if (switchEncrypt) {
                        serverSetting.getEncryptConfig() ?: serverSetting.getPortByEncryptConfig(0)
                    } else {
                        serverSetting.getPortByEncryptConfig(0)
                    }
                }
                setting.encryptionType = encryptData?.encryption_type
                setting.port = encryptData?.port
                encryptData?.let { encryptData ->
                    binding.switchEncrypt.isChecked =
                            encryptData.encryption_type != 0
                    binding.editPort.setText(encryptData.port.toString())
                    binding.editPort.isEnabled = false
                    binding.editPort.setTextColor(
                            requireActivity().getColor(R.color.hs_common_text_hint)
                    )
                } ?: run {
                    binding.switchEncrypt.isChecked = false
                    // setText(null) fires the port watcher with empty text, so the port set to
                    // null just above ends up stored as 0.
                    binding.editPort.setText(null)
                    binding.editPort.isEnabled = true
                    binding.editPort.setTextColor(
                            requireActivity().getColor(R.color.hs_common_content_text)
                    )
                }
            }
        }
    }
}
