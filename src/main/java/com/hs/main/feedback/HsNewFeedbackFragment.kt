/*
 * Builds the form for a new feedback entry: a chosen device and question type, a trimmed question
 * text, a contact field capped at 50 characters and a horizontal list of attached images and short
 * videos. All form state lives in an HsFeedbackViewModel scoped to the host activity, so choices
 * made on the device and type screens reached through navigation land in the same object, and
 * onResume copies them back into the labels. Attachments come from the system photo picker first;
 * when it yields no usable file path, the fragment switches to an ACTION_PICK album intent for
 * that pick and every later one. Submitting hands the order values to the view model, whose result
 * LiveData pops this screen on success, and onDestroy clears the shared state.
 */
package com.hs.main.feedback

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.InputFilter
import android.text.TextUtils
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.aep.sdk.scan.utils.AlbumPathUtils
import com.hs.main.R
import com.hs.main.databinding.FragmentHsNewFeedbackBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsFeedbackFile
import com.hs.smart.log.LogUtils
import com.hs.smart.util.PermissionUtil
import com.hs.smart.util.SimpleTextWatcher
import com.hs.smart.util.ToastUtils

class HsNewFeedbackFragment : BaseMVVMFragment<HsFeedbackViewModel, FragmentHsNewFeedbackBinding>() {
    /**
     * Shows mViewModel.mFeedbackFileList; its add-new item triggers the permission check and
     * picker launch set up in initView, and its size changes are copied into mFeedbackImageNum.
     */
    private var mImageAdapter = HsFeedbackImageListAdapter()


    private fun initViewModel() {
        // The LiveData lives in an activity-scoped view model, so a later observer would receive
        // the last value again; skipping null here and posting null after handling makes each
        // commit result act only once. A false result is only cleared, leaving the user on the
        // form.
        mViewModel.mCommitFeedbackResultMD.observe(this, Observer {
            if (it != null) {
                if (it) {
                    // Left on the shared view model for whichever screen reads it after this one
                    // is popped.
                    mViewModel.mScrollFirst = true
                    findNavController().popBackStack()
                }
                mViewModel.mCommitFeedbackResultMD.postValue(null)
            }
        })
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsFeedbackViewModel {
        // The activity is passed instead of the given owner, so the view model outlives this
        // fragment and is shared with other fragments of the same activity that scope to it the
        // same way.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_new_feedback
    }

    /**
     * Runs again when the user navigates back from the device or question type screens, so the
     * labels show whatever is now stored in mFeedbackDevice and mFeedbackType; a null value leaves
     * the label unchanged.
     */
    override fun onResume() {
        super.onResume()
        mViewBinding?.apply {
            mViewModel.mFeedbackDevice?.apply {
                tvSelectDeviceContent.text = getDeviceName()
            }
            mViewModel.mFeedbackType?.apply {
                tvQuestionTypeContent.text = name
            }
        }

    }

    override fun initView() {
        initViewModel()
        mViewBinding?.apply {
            setViewModel(mViewModel)
            editQuestion.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    // A null text is stored as the empty string, and surrounding whitespace is
                    // dropped on every change, so mQuestionContent only ever holds trimmed text.
                    mViewModel.mQuestionContent = (s ?: "").trim().toString()
                }
            })
            mImageAdapter.setOnSizeChange {
                mViewModel.mFeedbackImageNum = it
            }
            recyclerView.adapter = mImageAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            mImageAdapter.setOnAddNewListener {
                // Storage permissions differ from API 33 on: above level 32 only READ_MEDIA_IMAGES
                // is checked and writeGranted stays true, while older releases need both read and
                // write external storage.
                var sdk = Build.VERSION.SDK_INT
                var readGranted: Boolean
                var writeGranted = true
                if (sdk > 32) {
                    readGranted = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                } else {
                    readGranted = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    writeGranted = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
                // If any needed permission is missing, a dialog with the app name filled into its
                // title and message asks for album access; its cancel action does nothing.
                if (!(readGranted && writeGranted)) {
                    val title = String.format(getString(R.string.hs_device_require_album_title_android), getString(R.string.hs_app_name))
                    val message = String.format(getString(R.string.hs_device_require_album_desc_android), getString(R.string.hs_app_name))
                    val cancel = getString(R.string.hs_common_cancel)
                    showDialog(title, message, cancel, getString(R.string.hs_common_confirm), true, true, false, true, { _, _ -> }, { _, _ ->
                        var activity = requireActivity()
                        // The picker is launched only when this call returns true; otherwise the
                        // dialog's confirm action ends here.
                        if (PermissionUtil.requestReadStoragePermission(activity)) {
                            // mUsePickVisualMedia picks between the system photo picker and the
                            // ACTION_PICK fallback; each adds its result through its own callback
                            // below.
                            if (mUsePickVisualMedia) {
                                mPickVisualMediaContract.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                            } else {
                                mSelectPictureFromAlbumContract.launch(null)
                            }
                        }
                    })
                } else {
                    if (mUsePickVisualMedia) {
                        mPickVisualMediaContract.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                    } else {
                        mSelectPictureFromAlbumContract.launch(null)
                    }
                }

            }
            // The shared list is shown as it is, so attachments added earlier stay visible; the
            // picker callbacks insert new ones at index 0.
            mImageAdapter.submitList(mViewModel.mFeedbackFileList)
            // The value, its arrow and its title all open the device selection screen.
            tvSelectDeviceContent.setOnClickListener {
                findNavController().navigate(R.id.action_hsNewFeedbackFragment_to_hsFeedbackSelectDeviceFragment)
            }
            arrowRight2.setOnClickListener {
                findNavController().navigate(R.id.action_hsNewFeedbackFragment_to_hsFeedbackSelectDeviceFragment)
            }
            tvSelectDeviceTitle.setOnClickListener {
                findNavController().navigate(R.id.action_hsNewFeedbackFragment_to_hsFeedbackSelectDeviceFragment)
            }

            // Likewise the arrow, title and value of the question type row all open the type
            // selection screen.
            arrowRight.setOnClickListener {
                findNavController().navigate(R.id.action_hsNewFeedbackFragment_to_hsFeedbackTypeSelectFragment)
            }
            tvQuestionTypeTitle.setOnClickListener {
                findNavController().navigate(R.id.action_hsNewFeedbackFragment_to_hsFeedbackTypeSelectFragment)
            }
            tvQuestionTypeContent.setOnClickListener {
                findNavController().navigate(R.id.action_hsNewFeedbackFragment_to_hsFeedbackTypeSelectFragment)

            }
            btnSubmit.setOnClickListener {
                commitFeedback()
            }
            // Caps the contact entry at 50 characters, whether typed or pasted.
            editContact.filters = arrayOf(InputFilter.LengthFilter(50))
        }
    }

    /**
     * Starts true and is set to false the first time the photo picker returns an item whose file
     * path cannot be resolved; from then on this fragment instance uses only
     * mSelectPictureFromAlbumContract.
     */
    private var mUsePickVisualMedia = true
    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started. The callback reads the MIME type, file path and duration of the picked
     * uri and sorts it into an image or a video.
     */
    private val mPickVisualMediaContract = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        LogUtils.d("mPickVisualMediaContract uri:${it.toString()}")
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (it != null) {
            val projection = arrayOf(MediaStore.Images.Media.MIME_TYPE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION)
            val cursor = requireActivity().contentResolver.query(it, projection,
                    null, null, null)
            cursor?.use { cursor ->
                val dataType = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
                val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                cursor.moveToFirst()
                val type = cursor.getString(dataType)
                // Any MIME type containing "image" counts as an image, with no duration limit;
                // every other type, for example video/mp4, takes the video branch.
                if (type.contains("image")) {
                    val filePath = AlbumPathUtils.getPath(requireActivity(), it)
                    LogUtils.d("获取文件路径 by ActivityResultContracts.PickVisualMedia -> $filePath")
                    if (!TextUtils.isEmpty(filePath)) {
                        // file type 0: image
                        mViewModel.mFeedbackFileList.add(0, HsFeedbackFile(0, filePath))
                        mImageAdapter.submitList(mViewModel.mFeedbackFileList)
                    } else {
                        // With no resolvable path, the user is sent through the album intent
                        // instead, and the photo picker is not used again.
                        mUsePickVisualMedia = false
                        mSelectPictureFromAlbumContract.launch(null)
                    }
                } else {
                    val duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    // DURATION is in milliseconds, so only videos shorter than one minute are
                    // kept: 59999 passes, while 60000 is refused with a toast.
                    if (duration < 60000) {
                        var filePath = AlbumPathUtils.getPath(requireActivity(), it)
                        LogUtils.d("获取文件路径 by ActivityResultContracts.PickVisualMedia -> $filePath")

                        // If no path can be resolved, the DATA column value is used
                        // instead.
                        if (filePath.isNullOrEmpty()) {
                            filePath = cursor.getString(dataIndex)
                        }
                        if (!TextUtils.isEmpty(filePath)) {
                            // file type 1: video
                            mViewModel.mFeedbackFileList.add(0, HsFeedbackFile(1, filePath))
                            mImageAdapter.submitList(mViewModel.mFeedbackFileList)
                        } else {
                            mUsePickVisualMedia = false
                            mSelectPictureFromAlbumContract.launch(null)
                        }
                    } else {
                        ToastUtils.showToast(requireActivity(), getString(R.string.hs_feedback_video_duration_limit), 0)
                    }
                }
            }

        }

    }
    private val mSelectPictureFromAlbumContract = registerForActivityResult(object : ActivityResultContract<Void?, Uri?>() {
        override fun createIntent(context: Context, input: Void?): Intent {
            var intent = Intent(Intent.ACTION_PICK)
            var array = arrayOf("image/*", "video/*")
            val type = TextUtils.join(";", array)
            intent.type = type
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return intent?.data
        }
    }) {
        // Same sorting as the photo picker callback, but with no further fallback: an image or
        // short video whose path cannot be resolved is dropped without notice, and the video
        // branch does not try the DATA column.
        LogUtils.d("mSelectPictureFromAlbumContract uri:${it.toString()}")
        if (it != null) {
            val projection = arrayOf(MediaStore.Images.Media.MIME_TYPE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION)
            val cursor = requireActivity().contentResolver.query(it, projection,
                    null, null, null)
            cursor?.use { cursor ->
                val dataType = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
                val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                cursor.moveToFirst()
                val type = cursor.getString(dataType)
                if (type.contains("image")) {
                    var filePath = AlbumPathUtils.getPath(requireActivity(), it)
                    LogUtils.d("获取文件路径 by ActivityResultContract custom -> $filePath")

                    if (!TextUtils.isEmpty(filePath)) {
                        mViewModel.mFeedbackFileList.add(0, HsFeedbackFile(0, filePath))
                        mImageAdapter.submitList(mViewModel.mFeedbackFileList)
                    }
                } else {
                    val duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    if (duration < 60000) {
                        var filePath = AlbumPathUtils.getPath(requireActivity(), it)
                        LogUtils.d("获取文件路径 by ActivityResultContract custom -> $filePath")

                        if (!TextUtils.isEmpty(filePath)) {
                            mViewModel.mFeedbackFileList.add(0, HsFeedbackFile(1, filePath))
                            mImageAdapter.submitList(mViewModel.mFeedbackFileList)
                        }
                    } else {
                        ToastUtils.showToast(requireActivity(), getString(R.string.hs_feedback_video_duration_limit), 0)

                    }
                }
            }

        }

    }

    /**
     * Passes the work order flag and current order number held on the view model; the outcome
     * comes back through mCommitFeedbackResultMD, handled in initViewModel.
     */
    private fun commitFeedback() {
        mViewModel.createFeedBackOrder(mViewModel.isWorkOrder, mViewModel.mCurrentOrderFoNo)

    }

    /**
     * Because the view model outlives this fragment, its form fields are reset here so the next
     * new feedback form opens empty instead of showing this one's device, type, text, files and
     * contact.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.mFeedbackType = null
        mViewModel.mFeedbackDevice = null
        mViewModel.mQuestionContent = ""
        // file type -1: placeholder for the "add new" item
        mViewModel.mFeedbackFileList = mutableListOf(HsFeedbackFile(-1, ""))
        mViewModel.mContactNumber = ""
    }

}
