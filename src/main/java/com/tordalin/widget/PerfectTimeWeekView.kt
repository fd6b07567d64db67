/*
 * A wheel picker for a weekly reminder time, with wheels for hour, minute and weekday and a fixed
 * label wheel. initView inflates and styles the four wheels and loads the weekday labels. initDate
 * then fills the lists and selects the wheels from an hour, a minute and a Calendar day-of-week.
 * getResult turns the wheel positions back into values through parallel Int lists and builds a
 * JSON object. initDate must run before getResult, because until then the Int lists are empty and
 * indexing them fails.
 */
package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.tordalin.R
import com.tordalin.databinding.FutureTimeWeekViewBinding
import com.tordalin.extensions.addZero
import com.tordalin.utils.DipPxUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar

class PerfectTimeWeekView : LinearLayout {

    private lateinit var binding: FutureTimeWeekViewBinding
    /**
     * These wheels are kept together only so initView can style all four the same way.
     */
    private val mViews: MutableList<SWheelView2> = ArrayList()
    /**
     * The String lists are what the wheels show. The Int lists of the same name hold the value at
     * each matching index, so a wheel position can be turned back into a number.
     */
    private val hourStrList: MutableList<String> = ArrayList()
    private val minStrList: MutableList<String> = ArrayList()
    private val dayStrList: MutableList<String> = ArrayList()

    private val hourList: MutableList<Int> = ArrayList()
    private val minList: MutableList<Int> = ArrayList()
    private val dayList: MutableList<Int> = ArrayList()

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = FutureTimeWeekViewBinding.inflate(LayoutInflater.from(context), this, true)
        mViews.add(binding.hourView)
        mViews.add(binding.minView)
        mViews.add(binding.dayView)
        mViews.add(binding.textView)
        for (itemView in mViews) {
            // Every wheel shows seven rows with an alpha fade and a divider one dip wide.
            itemView.itemsVisibleCount = 7
            itemView.isAlphaGradient = true
            itemView.setDividerWidth(DipPxUtils.dip2px(context, 1f).toInt())
        }
        // The order of the label array must match dayList, which runs from 7 down to 1, and the
        // indices returned by getDayOfWeekIndex.
        val daysStrArray =context.resources.getStringArray(R.array.week_day_array)
        for (it in daysStrArray) {
            dayStrList.add(it)
        }
    }

    //初始化数据
    fun  initDate(hour: Int, min: Int, dayofweek: Int){
        for (i in 0 until 24) {
            hourList.add(i)
            // Hours and minutes are shown through addZero, while the Int lists keep the raw
            // number, so the value at index i is i.
            hourStrList.add(addZero(i))
        }
        for (i in 0 until 60) {
            minList.add(i)
            minStrList.add(addZero(i))
        }
        for (i in 7 downTo 1) {
            dayList.add(i)
        }
        // The label wheel holds one fixed string, does not cycle, and ignores selections.
        binding.textView.isCyclic = false
        binding.textView.adapter = ArrayWheelAdapter(mutableListOf(context.getString(R.string.radio_item_week)))
        binding.textView.setOnItemSelectedListener { index -> }


        binding.dayView.isCyclic = false
        binding.dayView.adapter = ArrayWheelAdapter<String>(dayStrList)
        binding.dayView.setOnItemSelectedListener { index -> }
        // For example, Calendar.TUESDAY gives index 5, which later reads back as dayList[5] = 2.
        binding.dayView.currentItem = getDayOfWeekIndex(dayofweek)

        binding.hourView.adapter = ArrayWheelAdapter<String>(hourStrList)
        binding.hourView.setOnItemSelectedListener { index -> }
        // Because the value at index i is i, indexOf returns the hour itself for 0 to 23, and -1
        // for any hour outside that range.
        binding.hourView.currentItem = hourList.indexOf(hour)

        binding.minView.adapter = ArrayWheelAdapter<String>(minStrList)
        binding.minView.setOnItemSelectedListener { index -> }
        binding.minView.currentItem = minList.indexOf(min)
    }

    //获取选中项
    @Throws(JSONException::class)
    fun getResult(): JSONObject {
        // Hour and minute go into the JSON as strings, while remindtype and weekday go in as
        // numbers.
        val dataResult = JSONObject()
        dataResult.put("remindtype", 2)
        // The day value ends up in Monday = 1 … Sunday = 7 form, because Sunday selects index 0
        // and dayList[0] is 7.
        dataResult.put("weekday", dayList[binding.dayView.currentItem])
        dataResult.put("remindhour", hourList[binding.hourView.currentItem].toString())
        dataResult.put("remindminute", minList[binding.minView.currentItem].toString())
        return dataResult
    }

    /**
     * This maps a Calendar constant to a wheel index that counts down from Sunday at 0. Monday,
     * and any value that is not a Calendar day, fall through to 6, which reads back as 1.
     */
    private fun getDayOfWeekIndex(dayofweek: Int): Int{
        return when(dayofweek){
            Calendar.SUNDAY -> 0
            Calendar.TUESDAY -> 5
            Calendar.WEDNESDAY -> 4
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 2
            Calendar.SATURDAY -> 1
            else -> 6
        }
    }
}
