/*
 * Shows the signed-in user's profile and lets them change the avatar, nickname, phone, email and
 * password, view the account QR code, manage linked third-party logins, log out or delete the
 * account. initView registers the view-model observers and then the click listeners, and each
 * onResume asks the view model for fresh user info whose reply fills the views through those
 * observers. An avatar change runs camera or album, then startCrop, which sends uCrop into a fixed
 * headset.jpg file; onActivityResult hands that file to saveHeadset. Phone and email taps write
 * mModifyBindType, mAccount, mModifyType and mVerifyCode on the view model before navigating, so
 * the next screen finds them there.
 */
package com.hs.main.setting

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.hs.main.R
import com.hs.main.databinding.FragmentHsUserInfoBinding
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsMenuItem
import com.hs.smart.bean.enums.HsThirdAccountType
import com.hs.smart.bean.response.ThirdAccount
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.FileUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.PermissionUtil
import com.hs.smart.util.SPUtils
import com.hs.smart.util.ToastUtils
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * @Description: 用户信息-修改
 **/
class HsUserInfoFragment :
    BaseMVVMFragment<HsUserInfoViewModel, FragmentHsUserInfoBinding>() {

    /**
     * Content Uri of the camera's output file. getImgUri sets it before each camera launch, and
     * the TakePicture callback reads it back to start cropping.
     */
    var mFileUri: Uri? = null

    /**
     * FileProvider Uri of the headset.jpg crop target. It is rebuilt each time startCrop or the
     * crop contract's createIntent runs.
     */
    private var mCropFileUri: Uri? = null

    /**
     * The file uCrop writes its result to. onActivityResult uploads this file, so startCrop must
     * have set it before the crop result arrives.
     */
    var mCropFile: File? = null

    /**
     * Cache file built from the user id and the current millis, so every capture gets a new name:
     * user id 42 at millis 1000 gives "42.1000.jpg".
     */
    var mHeadsetTempFile: File? = null

    //拍照
    private val mTakePictureContract = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        // TakePicture reports only a boolean; the image itself sits in the Uri passed at launch,
        // so the crop input is taken from mFileUri.
        if (it) {
            LogUtils.d("拍照成功")
            // If mFileUri is null, the photo is dropped without cropping.
            mFileUri?.also { uri ->
                startCrop(uri)
            }
        } else {
            LogUtils.d("拍照失败")
        }
    }

    //从相册选取
    private val mSelectPictureFromAlbumContract =
        registerForActivityResult(object : SelectPictureFromAlbumContract() {}) {
            // A null result, such as a cancelled pick, ends the flow; only a returned Uri goes on
            // to cropping.
            it?.also { uri ->
                startCrop(uri)
            }
        }

    //裁剪
    private val mCropPictureContract =
        registerForActivityResult(object : ActivityResultContract<Uri, Uri?>() {
            // Builds an intent for the system crop action: square aspect, a 256 by 256 output, and
            // EXTRA_OUTPUT pointing at headset.jpg, with read and write Uri grants so the crop
            // activity can open both Uris.
            override fun createIntent(context: Context, input: Uri): Intent {
                LogUtils.d("开始裁剪")
                val intent = Intent("com.android.camera.action.CROP")
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                intent.setDataAndType(input, "image/*")
                intent.putExtra("crop", "true")
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 1)
                intent.putExtra("outputX", 256)
                intent.putExtra("outputY", 256)

                // Uses the same headset.jpg path as startCrop, so both crop routes overwrite one
                // file. If getExternalFilesDir returns null, the path string begins with "null".
                val path = "${requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath}/headset.jpg"
                val file = File(path)
                // FileProvider.getUriForFile throws IllegalArgumentException unless the authority
                // "<packageName>.fileProvider" matches a declared provider and the file lies under
                // one of its configured paths.
                mCropFileUri = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireActivity().packageName}.fileProvider",
                    file
                )
                LogUtils.d("裁剪临时照片：${file.absolutePath} -> ${mCropFileUri}")
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropFileUri)
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("return- ", false)
                return intent
            }

            // With RESULT_OK it returns the "data" Uri extra, or null when there is none. Every
            // other result code gives null.
            override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
                return if (resultCode == Activity.RESULT_OK) {
                    LogUtils.d("裁剪成功")
                    intent?.extras?.getParcelable<Uri>("data")
                } else {
                    LogUtils.d("裁剪失败")
                    null
                }
            }
        }) {
        }

    /**
     * Gives the base factory the hosting activity, not this fragment, as the ViewModelStoreOwner.
     * The bind and modify fields set here can then be read on the screens this fragment navigates
     * to within the same activity.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsUserInfoViewModel {
        return super.createViewModel(requireActivity())
    }

    /**
     * 去裁剪
     */
    private fun startCrop(imagUri: Uri) {
        // Every crop overwrites the same headset.jpg in the app's external pictures directory, so
        // only the latest crop is kept.
        mCropFile =
            File("${requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath}/headset.jpg")

        mCropFileUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireActivity().packageName}.fileProvider",
            mCropFile!!
        )
        // mCropFileUri is logged here, but uCrop is given a file Uri instead, as noted below.
        LogUtils.d("裁剪临时照片：${mCropFile!!.absolutePath} -> ${mCropFileUri}")

        // The 1:1 ratio with a 256x256 cap means a 1024x768 source comes back at most 256x256.
        // uCrop writes its result to the destination's path, so it gets the file's own Uri.
        UCrop.of(imagUri, Uri.fromFile(mCropFile))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(256, 256)
            .getIntent(requireContext()).apply {
                removeExtra("windowFullscreen")
                // Launched through the fragment's startActivityForResult with UCrop.REQUEST_CROP,
                // so the result comes back in onActivityResult below and not through an
                // ActivityResultContract.
                startActivityForResult(this, UCrop.REQUEST_CROP)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data intent stops here, so neither the success branch nor the error
        // branch runs.
        if (data == null) return
        // Success needs both RESULT_OK and the uCrop request code. The upload sends mCropFile,
        // while UCrop.getOutput is only logged.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            LogUtils.d("裁剪成功：${UCrop.getOutput(data)}")
            mCropFile?.also {
                mViewModel.saveHeadset(it, requireContext())
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Crop errors are only logged; the user gets no message.
            LogUtils.e("裁剪失敗：${UCrop.getError(data)}")
        }
    }

    override fun getLayoutId() = R.layout.fragment_hs_user_info

    /**
     * Observers are registered before any listener, so replies to the view-model calls made in
     * initViewModel and onResume reach the views.
     */
    override fun initView() {
        initViewModel()
        mViewBinding?.apply {

            LoginHandler.getMyUserInfo()?.apply {
                // A disabled view does not fire its click listener, so when isDefaultPwd is 1 both
                // password-row listeners below stay inert.
                if (isDefaultPwd == 1) {
                    //默认密码，无法修改密码
                    tvModifyPwd.setTextColor(requireActivity().getColor(R.color.hs_common_btn_disable_color))
                    tvModifyPwd.isEnabled = false
                    arrowModifyPwdContent.isEnabled = false
                }

            }

            btnLogout.setOnClickListener {
                showLogoutDialog()
            }

            ivHeadset.setOnClickListener {
                showChangeHeadsetDialog()
            }

            ivChangeHeadset.setOnClickListener {
                showChangeHeadsetDialog()
            }

            arrowAccountId.setOnClickListener {
                copyAccount()
            }

            tvAccountQrCode.setOnClickListener {
                toQrCodeFragment()
            }

            ivAccountQrCodeContent.setOnClickListener {
                toQrCodeFragment()
            }

            arrowAccountQrCode.setOnClickListener {
                toQrCodeFragment()
            }

            tvNickNameContent.setOnClickListener {
                toModifyNicknameFragment()
            }

            arrowNickName.setOnClickListener {
                toModifyNicknameFragment()
            }

            tvPhoneNum.setOnClickListener {
                checkPhoneEmpty()
            }
            tvPhoneNumContent.setOnClickListener {
                checkPhoneEmpty()
            }
            arrowPhoneNum.setOnClickListener {
                checkPhoneEmpty()
            }

            tvEmail.setOnClickListener {
                checkEmailEmpty()
            }
            tvEmailContent.setOnClickListener {
                checkEmailEmpty()
            }
            arrowEmail.setOnClickListener {
                checkEmailEmpty()
            }
            tvModifyPwd.setOnClickListener {
                // Resets mChangePasswordCode on the shared view model before each navigation, so
                // no value from an earlier visit is carried over.
                mViewModel.mChangePasswordCode = 0
                findNavController().navigate(R.id.action_hsUserInfoFragment_to_hsModifyPasswordFragment)
            }

            arrowModifyPwdContent.setOnClickListener {
                mViewModel.mChangePasswordCode = 0
                findNavController().navigate(R.id.action_hsUserInfoFragment_to_hsModifyPasswordFragment)
            }

            tvDeleteAccount.setOnClickListener {
                findNavController().navigate(R.id.action_hsUserInfoFragment_to_hsDeleteAccountFragment)
            }
            arrowDeleteAccount.setOnClickListener {
                findNavController().navigate(R.id.action_hsUserInfoFragment_to_hsDeleteAccountFragment)
            }
            tvThirdLogin.setOnClickListener {
                findNavController().navigate(R.id.action_hsUserInfoFragment_to_hsThirdPartyLoginManagerFragment)
            }
            arrowThirdLogin.setOnClickListener {
                findNavController().navigate(R.id.action_hsUserInfoFragment_to_hsThirdPartyLoginManagerFragment)
            }
        }
    }

    /**
     * Chooses bind or modify from the displayed phone text. Empty text sets type 1 and account ""
     * and navigates at once. Text "123" sets type 3 and account "123" and asks for confirmation
     * first.
     */
    private fun checkPhoneEmpty() {
        mViewBinding?.also {
            if (it.tvPhoneNumContent.text.isEmpty()) {
                //绑定
                mViewModel.mModifyBindType = 1
                mViewModel.mAccount = ""
                gotoModifyPhoneNum()
            } else {
                //修改
                mViewModel.mAccount = it.tvPhoneNumContent.text.toString()
                mViewModel.mModifyBindType = 3
                showModifyPhoneNumDialog()
            }
        }
    }

    /**
     * Same choice for email, using type 2 to bind and type 4 to modify, with the displayed address
     * stored as mAccount.
     */
    private fun checkEmailEmpty() {
        mViewBinding?.also {
            if (it.tvEmailContent.text.isEmpty()) {
                mViewModel.mModifyBindType = 2
                mViewModel.mAccount = ""
                //绑定
                gotoModifyEmail()
            } else {
                //修改
                mViewModel.mAccount = it.tvEmailContent.text.toString()
                mViewModel.mModifyBindType = 4
                showModifyEmailDialog()
            }
        }
    }

    /**
     * mModifyType 1 marks a phone change, where gotoModifyEmail uses 2. mVerifyCode is cleared so
     * no earlier code is carried into the next screen.
     */
    private fun gotoModifyPhoneNum(){
        mViewModel.mModifyType = 1
        mViewModel.mVerifyCode = ""
        findNavController().navigate(R.id.action_hsUserInfoFragment_to_hsModifyPhoneOrEmailFragment)
    }
    /**
     * Only the confirm button continues to gotoModifyPhoneNum; cancel just closes the dialog.
     */
    private fun showModifyPhoneNumDialog() {

        showDialog(
            "",
            getString(R.string.hs_mine_change_phone_confirm_tips),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            { dialog, which ->
               gotoModifyPhoneNum()
            }
        )
    }


    private fun gotoModifyEmail(){
        mViewModel.mModifyType = 2
        mViewModel.mVerifyCode = ""
        findNavController().navigate(R.id.action_hsUserInfoFragment_to_hsModifyPhoneOrEmailFragment)
    }
    /**
     * Same confirm step as the phone dialog, leading to gotoModifyEmail.
     */
    private fun showModifyEmailDialog() {

        showDialog(
            "",
            getString(R.string.hs_mine_change_email_confirm_tips),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            { dialog, which ->

                 gotoModifyEmail()
            }
        )
    }

    private fun toModifyNicknameFragment() {
        findNavController().navigate(R.id.action_hsUserInfoFragment_to_hsModifyNickNameFragment)
    }

    private fun toQrCodeFragment() {
        findNavController().navigate(R.id.action_hsUserInfoFragment_to_hsAccountQRFragment)
    }

    /**
     * Copies the displayed account id to the clipboard as plain text under the label "label", then
     * shows a toast. If the clipboard service is null, nothing is copied and no toast appears.
     */
    private fun copyAccount() {
        mViewBinding?.also { binding ->
            val textView = binding.tvAccountIdContent
            textView?.let {
                val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard?.let { manager ->
                    val clipData = ClipData.newPlainText("label", textView.text)
                    manager.setPrimaryClip(clipData)
                    ToastUtils.showToast(requireContext(), getString(R.string.hs_copysuccess), 0)
                }

            }

        }
    }

    //获取一个临时Uri用于暂存照片
    private fun getImgUri(): Uri? {

        // Stored in the inner cache directory and shared through the same FileProvider authority,
        // so the camera app can write to it through a content Uri.
        mHeadsetTempFile = File(
            FileUtils.getInnerCacheDir(requireContext()),
            "${LoginHandler.getUserId()}." + System.currentTimeMillis().toString() + ".jpg"
        )
        mFileUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireActivity().packageName}.fileProvider",
            mHeadsetTempFile!!
        )
        return mFileUri
    }

    private fun showChangeHeadsetDialog() {

        val list = listOf(
            HsMenuItem(getString(R.string.hs_mine_take_photo)),
            HsMenuItem(getString(R.string.hs_mine_album))
        )
        // Menu index 0 is the camera, index 1 is the album, and any other index is ignored.
        showBottomMenuDialog(list, -1) { index, any ->
            when (index) {
                0 -> {
                    // Without the camera permission, an explanation dialog is shown first. With
                    // it, the camera launches at once with a new temp Uri and no storage check on
                    // this path.
                    if (ContextCompat.checkSelfPermission(
                            requireActivity(),
                            android.Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        showCameraPermissionDescribe()
                    } else {
                        getImgUri()?.also {
                            mTakePictureContract.launch(it)
                        }
                    }
                }

                1 -> {
                    showAlbumPermissionDialog()
                }

                else -> {

                }
            }

        }
    }

    /**
     * The confirm button launches the camera only when PermissionUtil.checkCameraPermission and
     * then requestReadStoragePermission both return true. Otherwise nothing more happens here.
     */
    private fun showCameraPermissionDescribe() {
        val title = String.format(
            getString(R.string.hs_device_require_camera_permission_title_android),
            getString(R.string.hs_app_name)
        )
        val content = String.format(
            getString(R.string.hs_camera_permission_content_android),
            getString(R.string.hs_app_name)
        )
        showDialog(
            title,
            content,
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            true,
            true,
            false,
            true,
            { _, _ -> },
            { _, _ ->
                if (!PermissionUtil.checkCameraPermission(requireActivity())) {

                } else {
                    //权限通过，判断读写权限
                    if (PermissionUtil.requestReadStoragePermission(requireActivity())) {
                        getImgUri()?.also {
                            mTakePictureContract.launch(it)
                        }
                    }
                }

            }
        )
    }

    private fun showAlbumPermissionDialog() {

        // Above API 32 (S_V2), only READ_MEDIA_IMAGES is checked. Lower levels need both READ and
        // WRITE_EXTERNAL_STORAGE, so an API 30 device with read but not write granted gets the
        // explanation dialog.
        val permission = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            ActivityCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {

            (ActivityCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED)
        }


        if (permission) {
            selectPictureFromAlbum()
        } else {
            val title = String.format(
                getString(R.string.hs_device_require_album_title_android),
                getString(R.string.hs_app_name)
            )
            val content = String.format(
                getString(R.string.hs_device_require_album_desc_android),
                getString(R.string.hs_app_name)
            )

            // Confirming still goes through selectPictureFromAlbum, which opens the picker only if
            // requestReadStoragePermission returns true.
            showDialog(
                title,
                content,
                getString(R.string.hs_common_cancel),
                getString(R.string.hs_common_confirm),
                true,
                true,
                false,
                true,
                { _, _ -> },
                { _, _ ->
                    selectPictureFromAlbum()
                }
            )
        }
    }

    //拍照
    private fun takePhoto() {

        // Uses the same gate as the camera dialog's confirm button: the camera launches only when
        // both PermissionUtil calls return true.
        if (!PermissionUtil.checkCameraPermission(requireActivity())) {

        } else {
            //权限通过，判断读写权限
            if (PermissionUtil.requestReadStoragePermission(requireActivity())) {
                getImgUri()?.also {
                    mTakePictureContract.launch(it)
                }
            }
        }
    }

    //从相册选取
    private fun selectPictureFromAlbum() {
        //判断读写权限
        if (PermissionUtil.requestReadStoragePermission(requireActivity())) {
            mSelectPictureFromAlbumContract.launch(null)
        }
    }

    private fun showLogoutDialog() {

        // Confirming calls mViewModel.logout. The result comes back through the mLogoutResultMD
        // observer in initViewModel, which does the sign-out cleanup.
        showDialog(
            "",
            getString(R.string.hs_mine_logout_confirm_tips),
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm),
            { dialog, which ->
                mViewModel.logout()
            }
        )
    }

    private fun logoutThird() {
        //退出时需要判断当前的登录方式
        val spName = SPUtils.getInstance(requireContext())
        // The stored login method decides the extra sign-out. Only a value equal to
        // HsThirdAccountType.GOOGLE.value signs the Google client out; any other method needs
        // nothing further here.
        val mLoginWay = spName.getInt("login_method")
        if (mLoginWay == HsThirdAccountType.GOOGLE.value) {
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com") // OAuth 2.0 客户端 ID
                    .requestEmail().build()
            val client = GoogleSignIn.getClient(requireActivity(), gso)
            client.signOut()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, for example after editing the nickname. The server
        // reply fills the text fields through mAccountInfo, while the avatar and account id are
        // drawn at once from LoginHandler's cached user.
        mViewModel.getUserInfo()
        mViewBinding?.also {
            LoginHandler.getMyUserInfo()?.also { user ->
                GlideUtil.loadRoundImage(mContext, user.headIconImgUrl, mViewBinding?.ivHeadset)
                it.tvAccountIdContent.text = user.userId
            }

        }
    }

    private fun initViewModel() {
        // Each observer ignores null and posts null back after handling a value. A value is
        // therefore acted on once and not replayed when the observer is attached again, such as
        // after a configuration change.
        mViewModel.mLogoutResultMD.observe(this) {
            it?.also {
                mViewModel.mLogoutResultMD.postValue(null)
                // Only true triggers the cleanup: third-party sign-out, opening sign-in, closing
                // every activity except HsUserSettingActivity, and removing the cached device
                // list. False changes nothing.
                if (it) {
                    logoutThird()
                    ActivityJumpUtil.startSignIn()
                    BaseApplication.getInstance()
                        .closeAllActivityExcludeSelf(HsUserSettingActivity::class.java)
                    SPUtils.getInstance(context).remove("key_device_list_caches")
                }
            }
        }

        // The posted value itself is not used. The avatar is reloaded from LoginHandler's cached
        // headIconImgUrl, so it relies on that cache having been updated.
        mViewModel.mSetHeadsetMD.observe(this) {
            it?.also { headset ->
                mViewModel.mSetHeadsetMD.postValue(null)
                mViewBinding?.also { binding ->
                    binding.ivHeadset?.let { imageView ->
                        GlideUtil.loadRoundImage(
                            requireContext(),
                            LoginHandler.getMyUserInfo()?.headIconImgUrl,
                            imageView
                        )

                    }

                }

            }
        }

        // Fills the nickname, phone and email fields. The empty or non-empty state of the phone
        // and email fields later decides bind or modify in checkPhoneEmpty and checkEmailEmpty.
        mViewModel.mAccountInfo.observe(this) {
            it?.also { accountInfo ->
                mViewBinding?.apply {
                    tvNickNameContent.text = accountInfo.nick_name
                    tvPhoneNumContent.text = accountInfo.phone
                    tvEmailContent.text = accountInfo.mail
                    //load第三方登录情况
                    loadThird(accountInfo.third_account_list)
                }
                mViewModel.mAccountInfo.postValue(null)
            }

        }

        // Shows or hides all three phone-row views together, depending on whether phone binding is
        // supported.
        mViewModel.mCanUsePhone.observe(this) {
            it?.also { canUse ->
                mViewBinding?.also { binding ->
                    binding.tvPhoneNum.visibility =
                        if (canUse) View.VISIBLE else View.GONE
                    binding.tvPhoneNumContent.visibility =
                        if (canUse) View.VISIBLE else View.GONE
                    binding.arrowPhoneNum.visibility =
                        if (canUse) View.VISIBLE else View.GONE

                }


                mViewModel.mCanUsePhone.postValue(null)
            }

        }
        // Called after its observer is registered, so the answer to isSupportPhone is delivered to
        // the views.
        mViewModel.isSupportPhone()
    }

    /**
     * Turns each linked-account entry into icon visibility: is_bind 1 shows the icon, any other
     * value hides it. For example, Google bound and WeChat unbound leaves only the Google icon
     * visible. A null list leaves both icons unchanged.
     */
    private fun loadThird(thirdAccountList: List<ThirdAccount>?) {
        mViewBinding?.also {
            thirdAccountList?.forEach {
                when (it.source) {
                    // 微信
                    2 -> {
                        if (it.is_bind == 1) {
                            mViewBinding?.ivThirdLoginWechat?.visibility = View.VISIBLE
                        } else {
                            mViewBinding?.ivThirdLoginWechat?.visibility = View.GONE
                        }
                    }

                    // Google
                    3 -> {
                        if (it.is_bind == 1) {
                            mViewBinding?.ivThirdLoginGoogle?.visibility = View.VISIBLE
                        } else {
                            mViewBinding?.ivThirdLoginGoogle?.visibility = View.GONE
                        }
                    }

                    else -> {
                        // Any other source value dismisses the progress dialog instead of changing
                        // an icon.
                        dismissProgressDialog()
                    }
                }
            }
        }
    }
}
