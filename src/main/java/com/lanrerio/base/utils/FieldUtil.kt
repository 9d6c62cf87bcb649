/*
 * Reflection helpers for bean fields: type tests for long, int and Serializable, get and set that
 * first make the field accessible, the element class of a generic field, and a filter for fields
 * to skip.
 */
package com.lanrerio.base.utils

import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * description: javaBean字段属性判断工具
 */
object FieldUtil {

    fun isSerializable(f: Field): Boolean {
        // Only interfaces the type declares directly are listed, so a type that gets Serializable
        // through a superclass gives false.
        val interfaces: Array<Class<*>> = f.type.interfaces
        val length = interfaces.size
        for (i in 0 until length) {
            if (Serializable::class.java == interfaces[i]) {
                return true
            }
        }
        return false
    }

    fun set(f: Field, obj: Any?, value: Any?): Any? {
        f.isAccessible = true
        f[obj] = value
        // Returns the value read back after writing, not the argument.
        return f[obj]
    }

    fun get(f: Field, obj: Any?): Any? {
        f.isAccessible = true
        return f[obj]
    }

    fun isLong(field: Field): Boolean {
        // Matches both the primitive long and the boxed Long.
        return field.type == java.lang.Long::class.javaPrimitiveType || field.type == java.lang.Long::class.java
    }

    fun isInteger(field: Field): Boolean {
        return field.type == Integer::class.javaPrimitiveType || field.type == Integer::class.java
    }

    /**
     * JavaBean中List < Bean >的Bean的类
     */
    fun getGenericType(f: Field): Class<*>? {
        val genericType: Type = f.genericType
        if (genericType is ParameterizedType) {
            // Only the first type argument is used. List<String> gives String, and
            // List<List<String>> gives null.
            val type: Type = genericType.actualTypeArguments[0]
            return if (type is Class<*>)
                type
            else
                null
        }
        // A non-generic field gives its own type, for example int for an int field.
        return if (genericType is Class<*>)
            genericType
        else
            null
    }

    /**
     * 如果反射类Field的字段type属性的getComponentType
     */
    fun getComponentType(f: Field): Class<*> {
        return f.type.componentType
    }

    /**
     * 无法识别的字段
     */
    fun isInvalid(f: Field): Boolean {
        // && binds before ||, so this is true for static final fields such as serialVersionUID,
        // and for synthetic fields.
        return Modifier.isStatic(f.modifiers) && Modifier.isFinal(f.modifiers) || f.isSynthetic
    }

}
