/*
 * Runs a timed typing round over 36 entries drawn at random from basexC0hanziList, shown in a
 * four-column grid. initView deals the round into typingParamList and typingCurrentList and gives
 * the adapter a copy. The first item click starts a one-second Timer whose ticks run on the UI
 * thread and advance seconds, and every click recomputes speed, progress and accuracy from sums
 * over typingCurrentList. Clear, refresh, end and onDestroy all set running to false before
 * cancelling the timer; clear keeps the words, refresh draws new ones, and end shows the results,
 * then finishes.
 */
package com.example.imageninepalaces.nine.activity

import android.app.AlertDialog
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ThreadUtils
import com.example.imageninepalaces.nine.adapter.BasexA2TypingAdapter01
import com.example.imageninepalaces.nine.databinding.ActivityBasexA2TypingBinding
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity

import java.util.Timer
import java.util.TimerTask

import shu.module_sw_signture.data.TypingUnit
import shu.module_sw_signture.data.basexC0hanziList
import shu.module_sw_signture.data.typingCurrentList

/**
 * Basex打字测试
 */
class BasexA2TypingActivity01 : BaseViewModelActivity<ActivityBasexA2TypingBinding, BaseViewModel>() {

    private var running = false //是否在计时
    /**
     * Set on the first start and guards stopRefresh, because reading the lateinit timer or
     * updateTask before startRefresh has run would throw.
     */
    private var allowStopRunning = false //是否允许停止计时
    private lateinit var timer: Timer
    private lateinit var updateTask: TimerTask
    /**
     * Whole seconds elapsed in the round; only the timer tick raises it, and only clear and
     * refresh reset it.
     */
    private var seconds = 0

    /**
     * The words of the current round, kept so clear can rebuild typingCurrentList with the same
     * words.
     */
    private var typingParamList: List<String> = mutableListOf() //生成本轮题目的参数
    private val typingAdapter: BasexA2TypingAdapter01 by lazy { BasexA2TypingAdapter01() } //响应栏适配器

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityBasexA2TypingBinding = ActivityBasexA2TypingBinding.inflate(layoutInflater)

    override fun initView() {

        //题目展示区(4列,纵向不可滚动)
        binding.rvList.layoutManager = object : GridLayoutManager(this, 4) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.rvList.adapter = typingAdapter

        //分配题目(随机取36个字)
        typingParamList = basexC0hanziList.shuffled().take(36).map { it.word }.toMutableList()
        typingCurrentList = typingParamList.map { TypingUnit(it, "", it.length, 0, 0) }.toMutableList()
        // toMutableList gives the adapter its own list, though it holds the same TypingUnit
        // objects as typingCurrentList.
        typingAdapter.refreshData(typingCurrentList.toMutableList())

        //响应修改
        typingAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<TypingUnit> {
            override fun itemClick(view: View, position: Int, data: TypingUnit) {

                //第一次响应时启动计时器
                if (!running) {
                    running = true
                    startRefresh()
                    if (!allowStopRunning) allowStopRunning = true
                }

                //计算进度/速度/正确率
                val count_all = typingCurrentList.sumOf { it.length_show } //总字数
                val count_writing = typingCurrentList.sumOf { it.length_writing } //已打字数
                val count_correct = typingCurrentList.sumOf { it.length_right } //打对字数
                // 30 written in 90 seconds gives 60 * 30 / 90 = 20.00; the zero guards here and
                // below avoid division by zero at the start or on an empty round.
                val sudu = if (seconds == 0) 0.0 else 60.0 * count_writing / seconds
                binding.tvSudu.text = String.format("%.2f字/分", sudu)
                // 30 written of 120 gives 25.00%.
                val jindu = if (count_all == 0) 0.0 else 100.0 * count_writing / count_all
                binding.tvJindu.text = String.format("%.2f%%", jindu)
                // 27 right of 30 written gives 90.00%.
                val zhengquelv = if (count_writing == 0) 0.0 else 100.0 * count_correct / count_writing
                binding.tvZhengquelv.text = String.format("%.2f%%", zhengquelv)

            }
        })

        //清空(停止运行,清空计时与统计等)
        binding.btnClear.setOnClickListener {
            //停止运行,清空计时与统计;不要终止本轮题目!!
            running = false
            if (allowStopRunning) stopRefresh()
            typingCurrentList = typingParamList.map { TypingUnit(it, "", it.length, 0, 0) }.toMutableList()
            typingAdapter.refreshData(typingCurrentList.toMutableList())
            seconds = 0
            binding.tvJishi.text = "00:00:00"
            binding.tvSudu.text = "0字/分"
            binding.tvJindu.text = "0%"
            binding.tvZhengquelv.text = "0%"
        }

        //换一组(停止运行,清空计时与统计,终止前题目,生成后题目)
        binding.btnRefresh.setOnClickListener {
            //停止运行,清空计时与统计;终止前题目,生成后题目
            running = false
            if (allowStopRunning) stopRefresh()
            typingParamList = basexC0hanziList.shuffled().take(36).map { it.word }.toMutableList()
            typingCurrentList = typingParamList.map { TypingUnit(it, "", it.length, 0, 0) }.toMutableList()
            typingAdapter.refreshData(typingCurrentList.toMutableList())
            seconds = 0
            binding.tvJishi.text = "00:00:00"
            binding.tvSudu.text = "0字/分"
            binding.tvJindu.text = "0%"
            binding.tvZhengquelv.text = "0%"
        }

        //结束(停止计时,弹窗显示结果)
        binding.btnEnd.setOnClickListener {

            //停止运行;不要终止本轮题目!!
            running = false
            if (allowStopRunning) stopRefresh()

            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle("本次打字结果")
            // e.g. 125 s gives 2min5s, 3725 s gives 62min5s.
            val jishi_min: Int = seconds / 60
            val jishi_sec: Int = seconds % 60
            // Reuses the texts from the last click or reset, so the dialog shows those figures
            // rather than recomputing them.
            val sudu = binding.tvSudu.text
            val jindu = binding.tvJindu.text
            val zhengquelv = binding.tvZhengquelv.text
            alertDialog.setMessage("用时: ${jishi_min}min${jishi_sec}s\n速度: ${sudu}\n进度: ${jindu}\n正确率: ${zhengquelv}")
            alertDialog.setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                // Closing the screen runs onDestroy, which stops the clock.
                finish()
            }
            alertDialog.create().show()

        }

    }

    /**
     * 开始计时
     */
    private fun startRefresh() {
        //计时器.开始
        updateTask = object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    // A tick already queued when running turned false is dropped here, so seconds
                    // stay put after a stop.
                    if (running) {
                        seconds++
                        binding.tvJishi.text = String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60)
                        //计时达到两小时,提示后两秒退出
                        if (seconds / 3600 >= 2) {
                            toastShort("时间过长")
                            binding.btnEnd.postDelayed({ finish() }, 2000)
                        }
                    }
                }
            }
        }
        timer = Timer()
        // Delay 0 queues the first increment at once, then one every 1000 ms from the Timer's own
        // thread.
        timer.schedule(updateTask, 0, 1000)
    }

    override fun onDestroy() {
        // Leaving the screen (Back, or the two-hour finish) stops the clock too.
        running = false
        if (allowStopRunning) stopRefresh()
        super.onDestroy()
    }

    /**
     * 停止计时
     */
    private fun stopRefresh() {
        //计时器.停止
        timer.cancel()
        // A cancelled Timer cannot schedule again, so startRefresh builds a new Timer and task on
        // each start.
        updateTask.cancel()
    }

}
