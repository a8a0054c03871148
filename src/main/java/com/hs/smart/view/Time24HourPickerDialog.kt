/*
 * A dialog with start and end hour pickers over a 00:00–24:00 list padded with blank entries.
 * getInstance stores the hours in the arguments, and onCreateView reads them back. onViewCreated
 * waits 300 ms, then fills both pickers and wires the buttons. Confirm passes the chosen strings
 * to the callback only when the start comes before the end. The callback is not saved in the
 * arguments and has to be set through setSelectCallback.
 */
package com.hs.smart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.fenlenia.lsapp.bitdogbro.common.R

class Time24HourPickerDialog : DialogFragment() {

    private var mStartPicker: StringPicker? = null
    private var mEndPicker: StringPicker? = null
    private var mCancelBtn: View? = null
    private var mConfirmBtn: View? = null
    private var mSelectCallback: ((startTime: String, endTime: String) -> Unit)? = null
    private var mStartHour = 0
    private var mEndHour = 24
    private var mDataSet: List<String> = arrayListOf("",
        "00:00",
        "01:00",
        "02:00",
        "03:00",
        "04:00",
        "05:00",
        "06:00",
        "07:00",
        "08:00",
        "09:00",
        "10:00",
        "11:00",
        "12:00",
        "13:00",
        "14:00",
        "15:00",
        "16:00",
        "17:00",
        "18:00",
        "19:00",
        "20:00",
        "21:00",
        "22:00",
        "23:00",
        "24:00",
        "")

    companion object {
        // The hours go into the arguments under the START and END keys.
        fun getInstance(startHour: Int, endHour: Int): Time24HourPickerDialog {
            val timePickerDialog = Time24HourPickerDialog()
            val bundle = Bundle()
            bundle.putInt(START, startHour)
            bundle.putInt(END, endHour)
            timePickerDialog.arguments = bundle
            return timePickerDialog
        }
    }

    fun setSelectCallback(callback: (startTime: String, endTime: String) -> Unit) {
        this.mSelectCallback = callback
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_dialog_string_picker, container, false)
        mStartPicker = rootView.findViewById(R.id.start_picker)
        mEndPicker = rootView.findViewById(R.id.end_picker)
        mCancelBtn = rootView.findViewById(R.id.cancel_btn)
        mConfirmBtn = rootView.findViewById(R.id.confirm_btn)
        // Bundle.getInt returns 0 for a missing key, so the fallback applies only when there are
        // no arguments.
        mStartHour = arguments?.getInt(START) ?: 0
        mEndHour = arguments?.getInt(END) ?: mDataSet.size - 1
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Delayed so that the pickers have been measured, because StringPicker builds its adapter
        // with its measured row height.
        view.postDelayed({

            // The hour acts as the top row index, and the selection is that index plus one. Hour 8
            // selects index 9, which is "08:00".
            mStartPicker?.setDataSet(mDataSet, mStartHour)
            mEndPicker?.setDataSet(mDataSet, mEndHour)

            mCancelBtn?.setOnClickListener { dismiss() }

            mConfirmBtn?.setOnClickListener {
                val startTimePos = mStartPicker?.getSelectedPos() ?: 0
                val endTimePos = mEndPicker?.getSelectedPos() ?: 0

                // Compares list indices, and equal indices are rejected. Start 9 with end 9 shows
                // the toast and the dialog stays open.
                if (startTimePos >= endTimePos) {
                    Toast.makeText(context, getString(R.string.hs_common_time_limit), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }

                mSelectCallback?.invoke(mDataSet[startTimePos], mDataSet[endTimePos])

                dismiss()
            }
        }, 300)

    }

}
