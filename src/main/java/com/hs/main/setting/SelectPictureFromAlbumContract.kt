/*
 * Opens the system picker for images of any type and turns the returned intent into its Uri;
 * callers register the contract and launch it with null.
 */
package com.hs.main.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * 从相册选取一张图片：launch(null) opens the picker, and the result is the picked image's Uri, or
 * null when the pick was cancelled.
 */
abstract class SelectPictureFromAlbumContract : ActivityResultContract<Void?, Uri?>() {
    override fun createIntent(context: Context, input: Void?): Intent {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Reads only the intent's data and never resultCode, so when no intent comes back the
        // result is null.
        return intent?.data
    }
}
