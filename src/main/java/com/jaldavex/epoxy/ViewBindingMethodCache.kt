package com.jaldavex.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

private val cache = ConcurrentHashMap<Class<*>, Method>()

internal fun getBindMethod(clazz: Class<*>): Method {
    return findBindMethod(clazz)
}

// Resolves the static bind(View) method of the model's ViewBinding type argument, cached per model class.
@Synchronized
private fun findBindMethod(clazz: Class<*>): Method {
    return cache[clazz] ?: run {
        // Takes the first type argument; a ClassCastException is thrown if it is not a concrete
        // class.
        val viewBindingClass = (getParameterizedSuperclass(clazz).actualTypeArguments[0] as Class<ViewBinding>)
        val declaredMethod = viewBindingClass.getDeclaredMethod(
            "bind",
            View::class.java
        )
        val prev = cache.putIfAbsent(clazz, declaredMethod)
        prev ?: declaredMethod
    }
}

// Walks up the class hierarchy until a parameterized superclass is found.
private fun getParameterizedSuperclass(clazz: Class<*>): ParameterizedType {
    val type = clazz.genericSuperclass
    // With no parameterized ancestor, the walk reaches a null superclass and the cast throws.
    return type as? ParameterizedType ?: getParameterizedSuperclass(type as Class<*>)
}
