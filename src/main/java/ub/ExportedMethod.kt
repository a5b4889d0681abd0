package ub

/**
 * Exports a public method to scripts under the given names; read by [MethodRegistry] through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ExportedMethod(vararg val value: String)
