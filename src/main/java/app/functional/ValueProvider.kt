/*
 * Function type taking no arguments; calling it returns an R.
 */
package app.functional

/**
 * 描述：提供一个值
 */
interface ValueProvider<out R> : Function<R> {
    operator fun invoke(): R
}
