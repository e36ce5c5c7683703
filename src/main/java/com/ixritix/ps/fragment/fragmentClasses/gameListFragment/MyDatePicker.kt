/*
 * Shows a Material date picker limited to the days from ixritixLiveScoreStartDate() through
 * tomorrow, with the last stored day (or now) as its start selection. Once the dialog reaches
 * STARTED, it finds the picker's own views by resource name, hides confirm and cancel, adds a
 * go-today row, and hooks the month grids. A tap on an allowed day, or on go-today, stores that
 * day's millis in AppPreferencesHelper and then clicks the hidden confirm button. That click runs
 * the positive listener, so the OnDatePickerListener callbacks see the new stored date. show() can
 * be called any time after construction, and onDestroy() cuts the links back to the activity and
 * the listener.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameListFragment

import android.annotation.SuppressLint
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixritix.ps.MainApp
import com.ixritix.ps.R
import com.ixritix.ps.activity.MainActivity
import com.ixritix.ps.adapter.LsViewPagerAdapter
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.logs.ActionOnGameList
import com.ixritix.ps.other.isAvailableToSelect
import com.ixritix.ps.other.ixritixLiveScoreStartDate
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.toCalendar
import com.ixritix.ps.other.toYmd
import com.ixritix.ps.other.tomorrow
import com.ixritix.ps.other.gone

import java.util.Calendar

import kotlinx.coroutines.launch

/**
 * Wraps a MaterialDatePicker limited to the range from ixritixLiveScoreStartDate() through
 * tomorrow. Its confirm and cancel buttons are hidden: a tap on a day, or the go-today button,
 * closes it instead.
 */
class MyDatePicker(
    var mContext: MainActivity?,
    val allianceNow: Alliance,
    lsViewPagerAdapter: LsViewPagerAdapter,
    var onDatePickerListener: OnDatePickerListener?,
    viewPagerInGameListPositionY: Int
) {

    /**
     * Callbacks the picker fires after a day is chosen. The confirm path calls onSetLsViewPager
     * then onSetGameDateString; the go-today path triggers that pair and then calls both again.
     */
    interface OnDatePickerListener {
        fun onSetLsViewPager()
        fun onSetGameDateString()
    }

    private lateinit var cancelButton: Button
    private lateinit var confirmButton: Button
    private lateinit var rvDaySelector: RecyclerView
    private lateinit var llActionButtons: LinearLayout
    /**
     * Used by getIdentifier to look up the Material library's view ids by name; the !! throws at
     * construction if MainApp.instance is null.
     */
    private val packageName = MainApp.instance!!.packageName
    /**
     * Assigned in setupDatePicker, which init runs before anything else, so every later use finds
     * it set.
     */
    private lateinit var datePicker: MaterialDatePicker<*>
    private fun setupDatePicker(lsViewPagerAdapter: LsViewPagerAdapter) {
        val constraintsBuilderRange = CalendarConstraints.Builder()
        // A day passes the composite validator only if it satisfies both the forward bound and the
        // backward bound.
        val dateValidatorMin =
            DateValidatorPointForward.from(ixritixLiveScoreStartDate().timeInMillis)
        val dateValidatorMax =
            DateValidatorPointBackward.before(
                Calendar.getInstance().tomorrow().timeInMillis
            )

        val listValidators: MutableList<CalendarConstraints.DateValidator> = ArrayList()
        listValidators.add(dateValidatorMin)
        listValidators.add(dateValidatorMax)

        // setStart and setEnd limit which months the calendar offers, while the validator decides
        // which days inside them are enabled.
        constraintsBuilderRange.setStart(ixritixLiveScoreStartDate().timeInMillis)
        constraintsBuilderRange.setEnd(Calendar.getInstance().tomorrow().timeInMillis)
            .setValidator(CompositeDateValidator.allOf(listValidators))

        val constraints: CalendarConstraints = constraintsBuilderRange.build()

        // A stored 0 means no day was ever picked, so the picker opens on the current time
        // instead.
        val long = AppPreferencesHelper.getLastSelectDateMillisecond()
        val selected = if (long == 0L) {
            System.currentTimeMillis()
        } else {
            long
        }

        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.MaterialCalendarTheme)
            .setCalendarConstraints(
                constraints
            )
            .setSelection(selected)
            .build()

        datePicker.addOnPositiveButtonClickListener {
            // The pager and date string move to the picked day, stored by now, even when it is the
            // day the pager was built on: after a swipe the pager shows another day.
            onDatePickerListener?.onSetLsViewPager()
            onDatePickerListener?.onSetGameDateString()
        }
    }


    /**
     * setupDatePicker must run first: the coroutine below and show() both use datePicker.
     */
    init {
        setupDatePicker(lsViewPagerAdapter)
        // whenStarted suspends until the dialog fragment is started, so its view exists when
        // findViews runs. If mContext is null, none of these customisations happen.
        mContext?.lifecycleScope?.launch {
            datePicker.whenStarted {
                findViews()
                confirmButton.gone()
                cancelButton.gone()
                addGoTodayButtonToDatePicker()
                setClickDateOnCalendarThenCloseDatePicker()
                // Pins the dialog to the top of the screen. For example, position 0 gives y = 100,
                // and position 400 gives y = 365.
                datePicker.dialog?.window?.let {
                    val layoutParams = it.attributes
                    layoutParams.gravity = Gravity.TOP
                    var valueY = viewPagerInGameListPositionY
                    valueY =
                        if (valueY == 0)
                            100
                        else
                            valueY - 35

                    layoutParams.y = valueY
                    it.attributes = layoutParams
                }
            }
        }
    }

    /**
     * After this, show() does nothing, getIdentifier returns 0, and listener calls are skipped.
     */
    fun onDestroy() {
        mContext = null
        onDatePickerListener = null
    }

    fun show() {
        mContext?.let { datePicker.show(it.supportFragmentManager, "datePicker") }
    }

    /**
     * Every id is resolved by name through getIdentifier. Every lateinit field used later
     * (confirm, cancel, action row, month list) is set here.
     */
    private fun findViews() {
        (datePicker.view as LinearLayout).let { linearLayoutMain ->
            llActionButtons =
                linearLayoutMain.findViewById(getIdentifier("date_picker_actions"))
            // The action row is made full width so the go-today row added to it can span the
            // dialog.
            llActionButtons.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            confirmButton = llActionButtons.findViewById(getIdentifier("confirm_button"))
            cancelButton = llActionButtons.findViewById(getIdentifier("cancel_button"))
            rvDaySelector =
                linearLayoutMain.findViewById(getIdentifier("mtrl_calendar_months"))
            val tvYearMonth =
                linearLayoutMain.findViewById<TextView>(getIdentifier("month_navigation_fragment_toggle"))
            tvYearMonth?.setFixedTextSizeByScaledRatio(19f, 14f)
        }
    }

    @SuppressLint("InflateParams")
    private fun addGoTodayButtonToDatePicker() {

        // With no activity there is no inflater, so the go-today row is not added.
        mContext?.let {
            val goSelectTodayDatePicker = it.layoutInflater.inflate(
                R.layout.go_today_date_picker_layout,
                null
            )
            goSelectTodayDatePicker.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )


            (goSelectTodayDatePicker.findViewById<View>(R.id.tvSelectTodayDatePicker) as TextView)
                .let { tvSelectTodayDatePicker ->
                    tvSelectTodayDatePicker.setFixedTextSizeByScaledRatio(19f, 14f)
                    // The tap stores the current time before confirmButton.performClick().
                    // performClick runs the button's click handling even though the button is
                    // gone, which fires the positive listener with today already stored.
                    tvSelectTodayDatePicker.setOnClickListener {

                        ActionOnGameList.clickDatePickerGoTodayButton(
                            allianceNow.id
                        )
                        AppPreferencesHelper.setLastSelectDateMillisecond(System.currentTimeMillis())
                        confirmButton.performClick()
                        onDatePickerListener?.onSetGameDateString()
                        onDatePickerListener?.onSetLsViewPager()
                    }
                }

            // The row is appended to the action bar after the hidden confirm and cancel buttons.
            llActionButtons.addView(goSelectTodayDatePicker)
        }
    }

    /**
     * Returns 0 when mContext is null or the name is not found, and findViewById with 0 yields no
     * view.
     */
    private fun getIdentifier(key: String): Int {
        return mContext?.resources?.getIdentifier(key, "id", packageName) ?: 0
    }

    private fun setClickDateOnCalendarThenCloseDatePicker() {

        // Month pages are created while scrolling, so the day grid's click listener is attached at
        // touch time. That way it covers whichever month is under the finger.
        rvDaySelector.addOnItemTouchListener(
            object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        // Each ACTION_DOWN sets the listener again on the month_grid of the child
                        // under the touch point. If there is no child or no grid, nothing is set.
                        MotionEvent.ACTION_DOWN -> {
                            //go to attach event
                            rvDaySelector.findChildViewUnder(e.x, e.y)
                                ?.findViewById<GridView>(
                                    // go to recycler item's child : month_grid
                                    getIdentifier(
                                        "month_grid"
                                    )
                                )?.onItemClickListener =
                                AdapterView.OnItemClickListener { parent, _, position, _ ->
                                    //click grid view item

                                    //get clicked date
                                    val milliSelect = parent.getItemAtPosition(position) as? Long
                                        ?: return@OnItemClickListener

                                    // Days that fail isAvailableToSelect are ignored, and the
                                    // picker stays open.
                                    val dateSelect = milliSelect.toCalendar()
                                    if (dateSelect.isAvailableToSelect()) {
                                        Log.d(
                                            "neov",
                                            "DatePicker GridView onItemClicked:${dateSelect.toYmd()}"
                                        )

                                        // The choice is logged only while the picker is still
                                        // linked to an activity.
                                        if (mContext != null) {
                                            ActionOnGameList.clickDatePickerChooseDate(
                                                allianceNow.id,
                                                dateSelect.toYmd()
                                            )
                                        }

                                        // The day is stored before the confirm click, because the
                                        // positive listener's callbacks read the stored date, not
                                        // the picker's own selection.
                                        AppPreferencesHelper.setLastSelectDateMillisecond(
                                            milliSelect)
                                        confirmButton.performClick()
                                    }
                                }
                        }
                    }
                    // Returning false never claims the gesture, so the touch still reaches the
                    // grid and produces the item click.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }

            })

    }
}
