// Stand-in for the SPI framework's provider annotation as Kotlin code imports it from service (value and alias by position).
package service

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ImplementsInterface(val value: KClass<*>, val alias: String = "")
