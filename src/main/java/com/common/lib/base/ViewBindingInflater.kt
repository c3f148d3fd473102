package com.common.lib.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 沿父类链查找第一个 ViewBinding 类型参数，调用它的静态 inflate(LayoutInflater, ViewGroup, boolean)。
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type: Type? = owner.javaClass.genericSuperclass
    while (type != null) {
        val raw = if (type is ParameterizedType) {
            type.actualTypeArguments.forEach { arg ->
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    val inflate = arg.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    return inflate.invoke(null, inflater, parent, false) as VB
                }
            }
            type.rawType as Class<*>
        } else {
            type as Class<*>
        }
        type = raw.genericSuperclass
    }
    throw IllegalStateException("${owner.javaClass.name} names no ViewBinding type argument")
}
