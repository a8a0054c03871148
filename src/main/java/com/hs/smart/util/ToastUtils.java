/*
 * Shows short text toasts through Toast.makeText and longer custom-layout toasts through
 * showLongTextToast. The custom path posts its work through MainHandler and keeps a weak reference
 * to the last custom toast, so each new one cancels the previous one if it is still reachable,
 * without holding it in memory.
 */
package com.hs.smart.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hs.smart.core.R;

import java.lang.ref.WeakReference;

public class ToastUtils {

  private static WeakReference<Toast> mToastWeakRef;

  public static void ToastMessage(Context mContext, String message) {
    if (!TextUtils.isEmpty(message)) {
      Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Both overloads skip empty text and delegate; duration goes straight to Toast.setDuration.
   */
  public static void showToast(Context mContext, String message, int duration) {
    if (!TextUtils.isEmpty(message)) {
      showLongTextToast(mContext, message, duration);
    }
  }

  public static void showToast(Activity activity, String message, int duration) {
    if (!TextUtils.isEmpty(message)) {
      showLongTextToast(activity, message, duration);
    }
  }

  public static void showLongTextToast(Context context, String message, int duration) {
    if (TextUtils.isEmpty(message)) {
      return;
    }
    // View inflation and showing run inside the posted task; context and message are captured by
    // the lambda.
    MainHandler.getInstance().post(() -> {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View toastRoot = inflater.inflate(R.layout.toast_longse, null,false);
      TextView tv = toastRoot.findViewById(R.id.tvContent);
      tv.setGravity(Gravity.CENTER_HORIZONTAL);
      tv.setText(message);
      // only one custom toast is shown at a time
      if (mToastWeakRef != null && mToastWeakRef.get() != null) {
        mToastWeakRef.get().cancel();
      }
      Toast mtoast = new Toast(context);
      mtoast.setDuration(duration);
      mtoast.setView(toastRoot);
      mToastWeakRef = new WeakReference<>(mtoast);
      mtoast.show();
    });
  }

  public static void ToastMessageRes(Context context, int resId) {
    // No empty check here; resId must name a string resource.
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
  }

}
