/*
 * Wraps another Reporter and keeps only the reference, so the reporting flags set through this
 * wrapper live only in the wrapped object.
 */
package hybrid

/** Passes every call on to [delegate]. */
class ForwardingReporter(delegate: Reporter) :
    Reporter {
    private val delegate: Reporter

    init {
        this.delegate = delegate
    }

    override fun getTag(): Any? {
        return delegate.getTag()
    }

    override fun report(msg: Boolean) {
        delegate.report(msg)
    }

    override fun setAllowReporting(value: Boolean) {
        delegate.setAllowReporting(value)
    }

    override fun setReportingEnabled(enabled: Boolean) {
        delegate.setReportingEnabled(enabled)
    }
}
