package app.observe

/** Told when the value of an [Observable] it was added to changes. */
fun interface Observer {
    /**
     * Carries no value, so an observer reads the current value from its Observable.
     */
    fun onChanged()
}
