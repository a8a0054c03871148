/*
 * Full-screen viewer for a single image. ARouter injects the image path, the image loads into a
 * PhotoView on each resume, and a tap on the image closes the activity.
 */
package com.hs.cloud

import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.github.chrisbanes.photoview.PhotoView
import com.hs.smart.util.GlideUtil

class HsPhotoViewActivity : FragmentActivity() {

    /**
     * Exposed as a plain field for the generated injector to assign.
     */
    @JvmField
    var mImagePath: String? = null

    var photoView: PhotoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so that mImagePath is set before onResume loads it.
        ARouter.getInstance().inject(this)
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_hs_photo_view)

        photoView = findViewById(R.id.photoView)
        photoView?.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        GlideUtil.loadImageWithoutCenterCrop(this, mImagePath, photoView)
    }
}
