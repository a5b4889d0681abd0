/*
 * Sends every logging, flushing and configuration call of the Logger interface to one wrapped
 * Logger. That logger is a DefaultTagLogger unless another one is passed to the internal
 * constructor. Callers outside the module reach the shared instance through getInstance, and a
 * holder object creates that instance once, on first use. Configuration should go through
 * setConfig, which rejects a LogConfig without a context before passing it on through applyConfig.
 * No method here keeps state beyond the wrapped logger, so what gets written, filtered or buffered
 * depends entirely on that logger.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig

/**
 * The logger delegate,[Logger].Using [DefaultTagLogger] by default.
 */
class DelegatingLogger internal constructor(private val slave: Logger = DefaultTagLogger()) : Logger {

    /**
     * Checked entry point for configuration. Unlike the overridden applyConfig, it refuses a
     * config whose context is null, and it forwards the config only after that check passes.
     */
    fun setConfig(config: LogConfig) {
        // The Elvis throw fires before anything reaches the delegate, so a config with a null
        // context leaves the delegate's earlier configuration untouched. A non-null context is
        // only read here and never stored.
        config.context
            ?: throw NullPointerException("The context of logger shouldn't be null.")
        // Calls this object's own applyConfig instead of the delegate directly, so both
        // configuration paths end in the same forwarding call.
        this.applyConfig(config)
    }

    companion object {
        /**
         * Get the delegating logger instance
         */
        @JvmStatic
        fun getInstance(): DelegatingLogger {
            // Returns the same object from SingletonHolder on every call. Because the constructor
            // is internal, code in other modules cannot build a second instance with a different
            // delegate, but code in this module still can.
            return SingletonHolder.delegate
        }
    }

    /**
     * The singleton holder class
     */
    private object SingletonHolder {
        /**
         * Kotlin compiles an object's property into a static field that is set during JVM class
         * initialization. That initialization runs once, under the JVM's class initialization
         * lock, the first time SingletonHolder is touched, which is the first getInstance call.
         */
        val delegate = DelegatingLogger()    // thread safe
    }

    /**
     * Does not check the context for null. A config passed here directly reaches the delegate as
     * it is, whereas setConfig validates it first.
     */
    override fun applyConfig(config: LogConfig) {
        slave.applyConfig(config)
    }

    /**
     * This object holds no buffer of its own, so what a flush writes out depends entirely on the
     * delegate.
     */
    override fun flush() {
        slave.flush()
    }

    /**
     * Each numbered logMessage and logWithTag method forwards its arguments unchanged to the
     * delegate method with the same name and number. The numbers pair up one to one, and null
     * arguments are passed through rather than filtered here.
     */
    override fun logMessage1(message: String?) {
        slave.logMessage1(message)
    }

    /**
     * Tag and message keep their order on the way through. Both are String?, so the compiler would
     * not catch them being swapped, and output would be mislabelled without any error.
     */
    override fun logWithTag1(tag: String?, message: String?) {
        slave.logWithTag1(tag, message)
    }

    override fun logMessage2(message: String?) {
        slave.logMessage2(message)
    }

    override fun logWithTag2(tag: String?, message: String?) {
        slave.logWithTag2(tag, message)
    }

    override fun logMessage3(message: String?) {
        slave.logMessage3(message)
    }

    override fun logWithTag3(tag: String?, message: String?) {
        slave.logWithTag3(tag, message)
    }

    override fun logMessage4(message: String?) {
        slave.logMessage4(message)
    }

    override fun logWithTag4(tag: String?, message: String?) {
        slave.logWithTag4(tag, message)
    }

    override fun logMessage5(message: String?) {
        slave.logMessage5(message)
    }

    override fun logWithTag5(tag: String?, message: String?) {
        slave.logWithTag5(tag, message)
    }

    override fun logMessage6(message: String?) {
        slave.logMessage6(message)
    }

    override fun logWithTag6(tag: String?, message: String?) {
        slave.logWithTag6(tag, message)
    }

    override fun logMessage7(message: String?) {
        slave.logMessage7(message)
    }

    override fun logWithTag7(tag: String?, message: String?) {
        slave.logWithTag7(tag, message)
    }

    override fun logMessage8(message: String?) {
        slave.logMessage8(message)
    }

    override fun logWithTag8(tag: String?, message: String?) {
        slave.logWithTag8(tag, message)
    }

    override fun logMessage9(message: String?) {
        slave.logMessage9(message)
    }

    override fun logWithTag9(tag: String?, message: String?) {
        slave.logWithTag9(tag, message)
    }

    override fun logMessage10(message: String?) {
        slave.logMessage10(message)
    }

    override fun logWithTag10(tag: String?, message: String?) {
        slave.logWithTag10(tag, message)
    }

    override fun logMessage11(message: String?) {
        slave.logMessage11(message)
    }

    override fun logWithTag11(tag: String?, message: String?) {
        slave.logWithTag11(tag, message)
    }

    override fun logMessage12(message: String?) {
        slave.logMessage12(message)
    }

    override fun logWithTag12(tag: String?, message: String?) {
        slave.logWithTag12(tag, message)
    }

    override fun logMessage13(message: String?) {
        slave.logMessage13(message)
    }

    override fun logWithTag13(tag: String?, message: String?) {
        slave.logWithTag13(tag, message)
    }

    override fun logMessage14(message: String?) {
        slave.logMessage14(message)
    }

    override fun logWithTag14(tag: String?, message: String?) {
        slave.logWithTag14(tag, message)
    }

    /**
     * The number only selects which delegate method receives the call. This class adds no level,
     * tag or formatting of its own to any of them.
     */
    override fun logMessage15(message: String?) {
        slave.logMessage15(message)
    }

    override fun logWithTag15(tag: String?, message: String?) {
        slave.logWithTag15(tag, message)
    }

    override fun logMessage16(message: String?) {
        slave.logMessage16(message)
    }

    override fun logWithTag16(tag: String?, message: String?) {
        slave.logWithTag16(tag, message)
    }

    override fun logMessage17(message: String?) {
        slave.logMessage17(message)
    }

    override fun logWithTag17(tag: String?, message: String?) {
        slave.logWithTag17(tag, message)
    }

    override fun logMessage18(message: String?) {
        slave.logMessage18(message)
    }

    override fun logWithTag18(tag: String?, message: String?) {
        slave.logWithTag18(tag, message)
    }

    /**
     * The logWithThrowable methods, numbered 1 to 18, follow the same pattern: message and
     * throwable go to the delegate's matching method. A null throwable is neither replaced nor
     * dropped here.
     */
    override fun logWithThrowable1(message: String?, throwable: Throwable?) {
        slave.logWithThrowable1(message, throwable)
    }

    override fun logWithThrowable2(message: String?, throwable: Throwable?) {
        slave.logWithThrowable2(message, throwable)
    }

    override fun logWithThrowable3(message: String?, throwable: Throwable?) {
        slave.logWithThrowable3(message, throwable)
    }

    override fun logWithThrowable4(message: String?, throwable: Throwable?) {
        slave.logWithThrowable4(message, throwable)
    }

    override fun logWithThrowable5(message: String?, throwable: Throwable?) {
        slave.logWithThrowable5(message, throwable)
    }

    override fun logWithThrowable6(message: String?, throwable: Throwable?) {
        slave.logWithThrowable6(message, throwable)
    }

    override fun logWithThrowable7(message: String?, throwable: Throwable?) {
        slave.logWithThrowable7(message, throwable)
    }

    override fun logWithThrowable8(message: String?, throwable: Throwable?) {
        slave.logWithThrowable8(message, throwable)
    }

    /**
     * Any exception the delegate throws while handling the throwable reaches the caller directly,
     * because no forwarding method here catches anything.
     */
    override fun logWithThrowable9(message: String?, throwable: Throwable?) {
        slave.logWithThrowable9(message, throwable)
    }

    override fun logWithThrowable10(message: String?, throwable: Throwable?) {
        slave.logWithThrowable10(message, throwable)
    }

    override fun logWithThrowable11(message: String?, throwable: Throwable?) {
        slave.logWithThrowable11(message, throwable)
    }

    override fun logWithThrowable12(message: String?, throwable: Throwable?) {
        slave.logWithThrowable12(message, throwable)
    }

    override fun logWithThrowable13(message: String?, throwable: Throwable?) {
        slave.logWithThrowable13(message, throwable)
    }

    override fun logWithThrowable14(message: String?, throwable: Throwable?) {
        slave.logWithThrowable14(message, throwable)
    }

    override fun logWithThrowable15(message: String?, throwable: Throwable?) {
        slave.logWithThrowable15(message, throwable)
    }

    override fun logWithThrowable16(message: String?, throwable: Throwable?) {
        slave.logWithThrowable16(message, throwable)
    }

    override fun logWithThrowable17(message: String?, throwable: Throwable?) {
        slave.logWithThrowable17(message, throwable)
    }

    override fun logWithThrowable18(message: String?, throwable: Throwable?) {
        slave.logWithThrowable18(message, throwable)
    }

    /**
     * The logWithTagAndThrowable methods pass all three arguments by position, in tag, message,
     * throwable order, to the delegate method with the same number. This class is not abstract, so
     * any new Logger method needs a matching forwarding override here before the class will
     * compile.
     */
    override fun logWithTagAndThrowable1(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable1(tag, message, throwable)
    }

    override fun logWithTagAndThrowable2(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable2(tag, message, throwable)
    }

    override fun logWithTagAndThrowable3(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable3(tag, message, throwable)
    }

    override fun logWithTagAndThrowable4(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable4(tag, message, throwable)
    }

    override fun logWithTagAndThrowable5(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable5(tag, message, throwable)
    }

    override fun logWithTagAndThrowable6(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable6(tag, message, throwable)
    }

    override fun logWithTagAndThrowable7(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable7(tag, message, throwable)
    }

    override fun logWithTagAndThrowable8(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable8(tag, message, throwable)
    }

    override fun logWithTagAndThrowable9(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable9(tag, message, throwable)
    }

    override fun logWithTagAndThrowable10(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable10(tag, message, throwable)
    }

    override fun logWithTagAndThrowable11(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable11(tag, message, throwable)
    }

    override fun logWithTagAndThrowable12(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable12(tag, message, throwable)
    }

    override fun logWithTagAndThrowable13(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable13(tag, message, throwable)
    }

    override fun logWithTagAndThrowable14(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable14(tag, message, throwable)
    }

    override fun logWithTagAndThrowable15(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable15(tag, message, throwable)
    }

    override fun logWithTagAndThrowable16(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable16(tag, message, throwable)
    }

    override fun logWithTagAndThrowable17(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable17(tag, message, throwable)
    }

    /**
     * Last of the forwarding overrides. Like the others, it returns nothing and adds no behaviour
     * before or after the delegate call.
     */
    override fun logWithTagAndThrowable18(
        tag: String?,
        message: String?,
        throwable: Throwable?
    ) {
        slave.logWithTagAndThrowable18(tag, message, throwable)
    }

}
