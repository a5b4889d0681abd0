/*
 * Contract for a nullable value holder whose changes observers can follow.
 */
package app.observe

interface Observable<T> {

    fun getValue(): T?

    fun addObserver(observer: Observer)

    fun removeObserver(observer: Observer)


}
