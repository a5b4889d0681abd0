/*
 * Maps exported names to the class and public method carrying an ExportedMethod annotation. Only
 * exportMethodNames scans on its own when the map is empty; the find methods return null until a
 * scan has run.
 */
package ub

import java.lang.reflect.Method
import org.json.JSONArray

class MethodRegistry(val ExportModuleName: String, clzSet: Set<Class<*>>) {

    private val classSet: Set<Class<*>> = clzSet

    private val clzMethods: MutableMap<String, Pair<Class<*>, Method>> = mutableMapOf()

    fun scanAnnotatedMethods() {
        classSet.forEach { clz ->
            // 收集所有公开方法，寻找注解@ExportedMethod的方法，将其暴露外部便于使用
            clz.methods.forEach { m ->
                m.getAnnotation(ExportedMethod::class.java)?.let { export ->
                    export.value.forEach {
                        // One method may export several names, and a repeated name overwrites the
                        // earlier entry, so the last match in set order wins.
                        clzMethods[it] = Pair(clz, m)
                    }
                }
            }
        }
    }

    fun findMethod(methodName: String) = clzMethods[methodName]?.second

    fun findEntry(methodName: String) = clzMethods[methodName]

    fun exportMethodNames() = JSONArray().apply {
        if (clzMethods.isEmpty())
            scanAnnotatedMethods()
        for (name in clzMethods.keys)
            put(name)
    }

    fun findClass(methodName: String) = clzMethods[methodName]?.first
}
