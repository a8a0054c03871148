/*
 * Data binding adapters that turn raw values from layouts into images, text and colors on views.
 * Event type codes go through parallel when tables for description text, alarm icon and gray cloud
 * video icon, and 0 or any unknown code falls back to the all-events entry. Other adapters pick
 * play, stream, speed and message resources. The fixed JVM name gives generated binding code one
 * class, HsCommonBindAdapterKt, through which to call these top-level functions as static methods.
 */
@file:JvmName("HsCommonBindAdapterKt")

package com.hs.smart.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.fenlenia.lsapp.bitdogbro.common.R
import com.hs.smart.enums.HSPlaySpeedMode
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.view.TitleView

@BindingAdapter("loadImageUrl")
fun loadImageUrl(imageView: ImageView, url: String?) {
    // A null or empty URL skips the image loader and shows no_picture at once. Otherwise GlideUtil
    // receives that same drawable in both of its resource slots.
    if (url.isNullOrEmpty()) {
        imageView.setImageResource(R.drawable.no_picture)
    } else {
        GlideUtil.loadImage(imageView.context, url, R.drawable.no_picture, R.drawable.no_picture,imageView)
    }
}

@BindingAdapter("eventTypeDes")
fun eventTypeDes(textView: TextView, eventType: Int) {
    // For example, code 13 selects the car-appeared string, while 7 and 0 both end on
    // hs_event_all.
    val des = when(eventType){
        1->textView.context.getString(R.string.hs_event_type_picture_changes)
        11->textView.context.getString(R.string.hs_event_type_baby_cry)
        13->textView.context.getString(R.string.hs_event_type_car_appeared)
        15->textView.context.getString(R.string.hs_event_type_car_non_motor_appeared)
        3->textView.context.getString(R.string.hs_event_type_human_appeared)
        4->textView.context.getString(R.string.hs_event_type_pet_appeared)

        0->textView.context.getString(R.string.hs_event_all)

        else -> textView.context.getString(R.string.hs_event_all)
    }
    textView.text = des
}


@BindingAdapter("alarmIcon")
fun alarmIcon(imageView: ImageView, eventType: Int) {
    // Uses the same codes as eventTypeDes, so the text and the icon agree.
    val res = when(eventType){
        1->R.drawable.ic_event_picture_change
        11->R.drawable.ic_event_baby_cry
        13->R.drawable.ic_event_car_appeared
        15->R.drawable.ic_event_non_motor_vehicle
        3->R.drawable.ic_event_human
        4->R.drawable.ic_event_pet

        0->R.drawable.ic_event_all

        else -> R.drawable.ic_event_all
    }
    imageView.setImageResource(res)
}

@BindingAdapter("eventTypeIcon")
fun eventTypeIcon(imageView: ImageView,res:Int){
    imageView.setImageResource(res)
}

@BindingAdapter("cloudVideoIcon")
fun cloudVideoIcon(imageView: ImageView,eventType:Int){
    // Uses the same codes as alarmIcon with gray drawables, except 15 and the fallback, whose
    // names carry no gray suffix.
    val icon = when(eventType){
        1->R.drawable.ic_event_picture_change_gray
        11->R.drawable.ic_event_cry_gray
        13->R.drawable.ic_event_car_gray
        15->R.drawable.ic_event_non_motorozed
        3->R.drawable.ic_event_human_gray
        4->R.drawable.ic_event_pet_gray

        0->R.drawable.ic_event_all

        else -> R.drawable.ic_event_all
    }
    imageView.setImageResource(icon)
}

@BindingAdapter("playStatus")
fun setPlayBtnImage(imageView: ImageView, isPlaying: Boolean) {

    // A playing state shows the pause button, and a stopped one shows play.
    if(isPlaying){
        imageView.setImageResource(R.mipmap.btn_pause);
    }else{
        imageView.setImageResource(R.mipmap.btn_play);
    }
}

@BindingAdapter("stream", "hasThirdStream")
fun setStream(view: ImageView, stream: String, hasThirdStream: Boolean) {
    // A Chinese system language selects the _ch drawables and any other language the _en set. Both
    // branches apply the same stream rules.
    if(MultiLanguageUtil.currentSystemLanguageIsZh()){
        // Any value other than "0", "1" or "2" changes nothing, so a recycled view keeps its
        // previous image.
        when (stream) {
            "0" -> view.setImageResource(R.drawable.ic_steam_1_ch)
            "1" -> {
                // Stream "1" shows the second icon only when hasThirdStream is true. Otherwise it
                // shows the same third icon as stream "2".
                if (hasThirdStream) {
                    view.setImageResource(R.drawable.ic_steam_2_ch)
                } else {
                    view.setImageResource(R.drawable.ic_steam_3_ch)
                }
            }
            "2" -> view.setImageResource(R.drawable.ic_steam_3_ch)
            else -> {}
        }
    }else{
        when (stream) {
            "0" -> view.setImageResource(R.drawable.ic_steam_1_en)
            "1" -> {
                if (hasThirdStream) {
                    view.setImageResource(R.drawable.ic_steam_2_en)
                } else {
                    view.setImageResource(R.drawable.ic_steam_3_en)
                }
            }
            "2" -> view.setImageResource(R.drawable.ic_steam_3_en)
            else -> {}
        }
    }

}

@BindingAdapter("playSpeed")
fun setSpeed(imageView: ImageView, speed: Float) {
    // The speed is truncated before matching, so 2.7 is compared as 2. A value that matches no
    // mode shows ic_speed_1_2.
    imageView.setImageResource(when(speed.toInt()){
        HSPlaySpeedMode.HSPlaySpeedMode_LOW_8.value->R.drawable.ic_speed_1_8
        HSPlaySpeedMode.HSPlaySpeedMode_LOW_4.value->R.drawable.ic_speed_1_4
        HSPlaySpeedMode.AAC_HSPlaySpeedMode_LOW_2.value->R.drawable.ic_speed_1_2
        HSPlaySpeedMode.HSPlaySpeedMode_NORMAL.value->R.drawable.ic_speed_1x
        HSPlaySpeedMode.HSPlaySpeedMode_FAST_2.value->R.drawable.ic_speed_2x
        HSPlaySpeedMode.HSPlaySpeedMode_FAST_4.value->R.drawable.ic_speed_4x
        HSPlaySpeedMode.HSPlaySpeedMode_FAST_8.value->R.drawable.ic_speed_8x
        HSPlaySpeedMode.HSPlaySpeedMode_FAST_16.value->R.drawable.ic_speed_16x
        HSPlaySpeedMode.HSPlaySpeedMode_FAST_32.value->R.drawable.ic_speed_32x
        else -> R.drawable.ic_speed_1_2
    })
}

@BindingAdapter("rightTextEnable")
fun setEnable(titleView: TitleView, enable: Boolean) {
    // Passes the color resource ids to TitleView: the hint color when disabled and the main color
    // when enabled.
    if(!enable){
        titleView.setRightTextColor(R.color.hs_common_text_hint)
    }else{
        titleView.setRightTextColor(R.color.app_main_color)
    }
}



@BindingAdapter("systemMessageTypeDes")
fun systemMessageTypeDes(textView: TextView, systemMessageType: String) {
    // Codes "1" to "5" each select a string, and any other code leaves the text untouched. Case
    // "3" reads context through a safe call and falls back to an empty string.
    when (systemMessageType) {
        "1"->textView.setText(textView.context.getString(R.string.hs_ims_err_geturl_fail))
        "2"->textView.setText(textView.context.getString(R.string.hs_system_msg_shared_from_friend))
        "3"->textView.setText(textView.context?.getString(R.string.hs_low_battery_title) ?: "")
        "4"->textView.setText(textView.context.getString(R.string.hs_cloud_storage_expired))
        "5"->textView.setText(textView.context.getString(R.string.hs_4g_plan_expired))
    }
}

@BindingAdapter("systemMessageTimeDes")
fun systemMessageTimeDes(textView: TextView, systemMessageType: String) {
    // Takes the same codes as systemMessageTypeDes but fills the time slot. Codes "3" to "5" reuse
    // the description strings.
    when (systemMessageType) {
        "1"->textView.setText(textView.context.getString(R.string.hs_device_offline_time))
        "2"->textView.setText(textView.context.getString(R.string.hs_share_shared_time))
        "3"->textView.setText(textView.context?.getString(R.string.hs_low_battery_title) ?: "")
        "4"->textView.setText(textView.context.getString(R.string.hs_cloud_storage_expired))
        "5"->textView.setText(textView.context.getString(R.string.hs_4g_plan_expired))
    }
}
