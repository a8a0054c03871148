/*
 * Lets the user opt into logcat capture and share the captured log file. The StringCache key
 * "key_logcat_enable" holds "1" or "0" and sets the switch state and the share row's visibility
 * when the screen opens. Turning the switch on does not start capture directly. It shows
 * UserExperiencePlanDialog, and onListener then either starts logging or turns the switch back
 * off. canChange makes the switch listener ignore changes the code itself makes to isChecked.
 */
package com.hs.main.setting

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.main.R
import com.hs.main.databinding.ActivityUserExperiencePlanBinding
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.dialog.UserExperiencePlanDialog
import com.hs.smart.log.LogUtils
import com.hs.smart.log.LogcatHelper
import com.hs.smart.util.FileUtils
import java.io.File

class HsUserExperiencePlanActivity : BaseMVVMActivity<HsAboutUsViewModel, ActivityUserExperiencePlanBinding>(), UserExperiencePlanDialog.AgreeListener {
    /**
     * Set to false around programmatic isChecked writes so the switch listener does nothing during
     * them.
     */
    private var canChange = true

    override fun getLayoutId(): Int {
        return R.layout.activity_user_experience_plan
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding?.run {
            setSupportActionBar(toolbar)
            setTitle(getString(R.string.hs_user_exp_plan))
            toolbar.setNavigationOnClickListener {
                finish()
            }
            canChange = false
            // A missing key defaults to "0", so the switch starts off when nothing is stored.
            val logcatEnable = StringCache.getInstance().queryCache("key_logcat_enable", "0") == "1"
            lightAlarmEnableSh.isChecked = logcatEnable
            mineServiceExpand.visibility = if (logcatEnable) View.VISIBLE else View.GONE
            canChange = true
            lightAlarmEnableSh.setOnCheckedChangeListener { _, isChecked ->
                if (canChange) {
                    if (isChecked) {
                        // The switch stays checked while the dialog is open; capture starts only
                        // in onListener(true).
                        val userExperiencePlanDialog = UserExperiencePlanDialog.newInstance(this@HsUserExperiencePlanActivity)
                        userExperiencePlanDialog.show(supportFragmentManager, "")
                    } else {
                        // Turning the switch off stops capture, hides the share row and stores "0"
                        // at once, with no dialog.
                        LogcatHelper.getInstance().stop()
                        mineServiceExpand.visibility = View.GONE
                        StringCache.getInstance().addCache("key_logcat_enable", "0")
                    }
                }
            }
            mineServiceExpand.setOnClickListener {
                LogcatHelper.getInstance().stop()
                mineServiceExpand.visibility = View.GONE
                // Because canChange is true here, this triggers the switch listener, which repeats
                // the stop, hide and store "0" steps before shareFile runs.
                lightAlarmEnableSh.isChecked = false
                StringCache.getInstance().addCache("key_logcat_enable", "0")
                shareFile()
            }
        }
    }

    private fun shareFile() {
        val fileDir = FileUtils.getCacheFileDir(this)
        // The file sits under the cache directory at a fixed name. FileProvider.getUriForFile
        // throws IllegalArgumentException if that location is not among the provider's configured
        // paths.
        val file = File(fileDir, "360log.log")
        val intentBuilder = ShareCompat.IntentBuilder.from(this)
            .setChooserTitle(R.string.hs_common_share)
            .setType("text/*")
            .addStream(getLogUri(file))
        intentBuilder.startChooser()
    }

    private fun getLogUri(file: File): Uri {
        // The authority string must match the FileProvider declared for this package.
        return FileProvider.getUriForFile(this, "$packageName.fileProvider", file)
    }

    override fun onClick(flag: Int) {

    }

    /**
     * Callback from UserExperiencePlanDialog. Agreeing starts capture, stores "1" and shows the
     * share row.
     */
    override fun onListener(agree: Boolean) {
        if (agree) {
            LogUtils.d("用户体验计划同意打开")
            LogcatHelper.getInstance().start()
            StringCache.getInstance().addCache("key_logcat_enable", "1")
            mViewBinding?.mineServiceExpand?.visibility = View.VISIBLE
        } else {
            // Declining stores "0" and unchecks the switch under the canChange guard, so the
            // listener does not run again.
            StringCache.getInstance().addCache("key_logcat_enable", "0")
            canChange = false
            mViewBinding?.lightAlarmEnableSh?.isChecked = false
            canChange = true
        }
    }
}
