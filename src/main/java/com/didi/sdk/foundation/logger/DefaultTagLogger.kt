/*
 * Implements TaggedLogger by forwarding each call, unchanged, to one print method inherited from
 * SlaveLogger, passing msg and any tag exactly as given. Methods that take no tag use the literal
 * "default" as the tag, and methods without a Throwable pass null for it. The class holds no state
 * and needs no call order, and it forwards null tag, msg or tr without checking them. A method's
 * name does not always match the printer it reaches, so the printer named in each body decides how
 * the call is logged.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * Forwards every call to [SlaveLogger]; calls without a tag are logged under the "default" tag.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultTagLogger : SlaveLogger(), TaggedLogger {

    override fun logDefaultCritical(msg: String?) = super.printCritical("default", msg, null)

    override fun i(tag: String?, msg: String?) = super.printInfo(tag, msg, null)

    /**
     * Reaches the same printer as logDefaultCritical but keeps the caller's tag. Tagged and
     * default variants pair up this way throughout the class; for example, logTaggedEmergency and
     * logDefaultSevere both reach printEmergency.
     */
    override fun logTaggedCritical(tag: String?, msg: String?) = super.printCritical(tag, msg, null)

    override fun v(tag: String?, msg: String?) = super.printVerbose(tag, msg, null)

    /**
     * Reaches printFatal, the same printer as logTaggedNotice, and logDefaultThrowableDebug
     * reaches it with a Throwable.
     */
    override fun logDefaultNotice(msg: String?) = super.printFatal("default", msg, null)

    /**
     * Uses printAlertB, while logDefaultAlertB below uses printAlert. logTaggedAlert and
     * logTaggedAlertB follow the same crossing, so changing one of these printers affects both a
     * default and a tagged method.
     */
    override fun logDefaultAlert(msg: String?) = super.printAlertB("default", msg, null)

    override fun logDefaultFatal(msg: String?) = super.printSevere("default", msg, null)

    override fun logDefaultCaution(msg: String?) = super.printCaution("default", msg, null)


    /**
     * Reaches printTrace, which logTaggedTrace and logDefaultThrowableWarn also use.
     */
    override fun logDefaultEmergency(msg: String?) = super.printTrace("default", msg, null)

    override fun logDefaultTrace(msg: String?) = super.printTraceAlt("default", msg, null)

    /**
     * The Throwable variants pass tr through as the third argument in place of null; each
     * otherwise behaves like a tagless call.
     */
    override fun logDefaultThrowableVerbose(msg: String?, tr: Throwable?) =
        super.printVerbose("default", msg, tr)


    override fun logDefaultAlertB(msg: String?) = super.printAlert("default", msg, null)

    override fun e(tag: String?, msg: String?) = super.printError(tag, msg, null)

    override fun logDefaultOther(msg: String?) = super.printOther("default", msg, null)


    override fun logTaggedEmergency(tag: String?, msg: String?) = super.printEmergency(tag, msg, null)

    /**
     * Shares printAlertB with logDefaultAlert and adds the Throwable.
     */
    override fun logDefaultThrowableOther(msg: String?, tr: Throwable?) =
        super.printAlertB("default", msg, tr)

    override fun logDefaultThrowableGeneric(msg: String?, tr: Throwable?) =
        super.printLog("default", msg, tr)


    override fun logDefaultSevere(msg: String?) = super.printEmergency("default", msg, null)

    override fun logDefaultThrowableCritical(msg: String?, tr: Throwable?) =
        super.printCritical("default", msg, tr)

    override fun logDefaultThrowableDetail(msg: String?, tr: Throwable?) =
        super.printInfo("default", msg, tr)


    override fun logDefaultThrowableMessage(msg: String?, tr: Throwable?) =
        super.printDebug("default", msg, tr)

    override fun logDefaultThrowableCaution(msg: String?, tr: Throwable?) =
        super.printAssert("default", msg, tr)

    override fun logDefaultThrowableDebug(msg: String?, tr: Throwable?) =
        super.printFatal("default", msg, tr)

    override fun logTaggedAlertB(tag: String?, msg: String?) = super.printAlert(tag, msg, null)

    override fun logDefaultThrowableFatal(msg: String?, tr: Throwable?) =
        super.printAlert("default", msg, tr)


    override fun logTaggedSevere(tag: String?, msg: String?) = super.printCaution(tag, msg, null)

    override fun d(tag: String?, msg: String?) = super.printDebug(tag, msg, null)

    override fun logDefaultThrowableWarn(msg: String?, tr: Throwable?) =
        super.printTrace("default", msg, tr)

    override fun logDefaultThrowableTagless(msg: String?, tr: Throwable?) =
        super.printWarn("default", msg, tr)

    override fun logTaggedAssert(tag: String?, msg: String?) = super.printAssert(tag, msg, null)


    /**
     * Tagless counterpart of d(tag, msg); both calls end in printDebug.
     */
    override fun d(msg: String?) = super.printDebug("default", msg, null)


    override fun logTaggedTraceAlt(tag: String?, msg: String?) =
        super.printTraceAlt(tag, msg, null)

    /**
     * Despite the Tagged prefix, this method takes no tag and logs under "default" through
     * printSevere. That makes it logDefaultFatal with a Throwable attached.
     */
    override fun logTaggedThrowableAlt(msg: String?, tr: Throwable?) =
        super.printSevere("default", msg, tr)

    override fun logTaggedLog(tag: String?, msg: String?) = super.printLog(tag, msg, null)

    /**
     * Reaches printWtf, as logDefaultWtf and logTaggedVerbose also do.
     */
    override fun logDefaultThrowableNotice(msg: String?, tr: Throwable?) =
        super.printWtf("default", msg, tr)

    override fun logDefaultThrowableTrace(msg: String?, tr: Throwable?) =
        super.printEmergency("default", msg, tr)


    override fun logTaggedTrace(tag: String?, msg: String?) = super.printTrace(tag, msg, null)

    override fun logDefaultThrowableError(msg: String?, tr: Throwable?) =
        super.printError("default", msg, tr)

    override fun logDefaultThrowableLog(msg: String?, tr: Throwable?) =
        super.printOther("default", msg, tr)


    override fun logTaggedAlert(tag: String?, msg: String?) = super.printAlertB(tag, msg, null)

    /**
     * This tagged call reaches printWtf, not printVerbose; v(tag, msg) is the tagged route to
     * printVerbose.
     */
    override fun logTaggedVerbose(tag: String?, msg: String?) = super.printWtf(tag, msg, null)


    override fun logDefaultThrowableInfo(msg: String?, tr: Throwable?) =
        super.printCaution("default", msg, tr)


    override fun logDefaultThrowableTraceAlt(msg: String?, tr: Throwable?) =
        super.printTraceAlt("default", msg, tr)

    override fun logDefaultLog(msg: String?) = super.printLog("default", msg, null)


    override fun w(tag: String?, msg: String?) = super.printWarn(tag, msg, null)

    override fun logTaggedFatal(tag: String?, msg: String?) = super.printSevere(tag, msg, null)

    override fun logTaggedNotice(tag: String?, msg: String?) = super.printFatal(tag, msg, null)

    override fun logTaggedOther(tag: String?, msg: String?) = super.printOther(tag, msg, null)


    override fun logDefaultWarn(msg: String?) = super.printWarn("default", msg, null)

    override fun logDefaultVerbose(msg: String?) = super.printVerbose("default", msg, null)

    override fun logDefaultAssert(msg: String?) = super.printAssert("default", msg, null)

    override fun logDefaultWtf(msg: String?) = super.printWtf("default", msg, null)

    override fun logDefaultInfo(msg: String?) = super.printInfo("default", msg, null)

    /**
     * Tagless counterpart of e(tag, msg); both calls end in printError with a null Throwable.
     */
    override fun e(msg: String?) = super.printError("default", msg, null)

}
