/*
 * Extends Runnable without adding members, so implementors supply only run.
 */
package executor

interface RunnableTask : Runnable {
}
