package hybrid

/** Reports whether a page event happened, when reporting is allowed and enabled. */
interface Reporter : Tagged {
    /**
     * The value reports whether the page event happened.
     */
    fun report(msg: Boolean)

    fun setAllowReporting(value: Boolean)

    fun setReportingEnabled(enabled: Boolean)
}
