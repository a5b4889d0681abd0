package com.didi.sdk.tools.utils

import android.os.CountDownTimer

/**
 * A countdown of [totalMillis] that ticks every [tickMillis] on the main thread. Subclasses get
 * [onTick] with the time left and [onFinish] at the end; [startCountDown] may be called again,
 * also from [onFinish], to repeat.
 */
abstract class TickTimer(totalMillis: Long, tickMillis: Long) {

    /**
     * CountDownTimer binds to the looper of the thread that creates it, so construct a TickTimer
     * on the main thread.
     */
    private val timer = object : CountDownTimer(totalMillis, tickMillis) {
        override fun onTick(millisUntilFinished: Long) {
            this@TickTimer.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            this@TickTimer.onFinish()
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    /** Starts from the full time; a running countdown starts over. */
    fun startCountDown() {
        // Cancel first so a second start does not leave two tick schedules running. Calling it
        // from onFinish works because the timer has already stopped.
        timer.cancel()
        timer.start()
    }

    fun cancelCountDown() {
        timer.cancel()
    }
}
