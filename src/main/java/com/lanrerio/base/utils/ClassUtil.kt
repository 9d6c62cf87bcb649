/*
 * Reflection helpers that classify classes and build instances without knowing their constructors.
 * newInstance takes the first declared constructor and fills each parameter from
 * getDefaultPrimiticeValue. It then invokes that constructor after lifting access checks. The
 * other methods answer type questions: primitive-like, collection or array.
 */
package com.lanrerio.base.utils

import java.util.Date

object ClassUtil {
    /**
     * 判断是否基本数据类型
     */
    fun isBaseDataType(clazz: Class<*>): Boolean {
        // True for every primitive through isPrimitive, and also for String, Date, ByteArray
        // (byte[]) and Array<Byte> (Byte[]); boxed classes such as java.lang.Integer give false.
        return ((clazz.isPrimitive
                || (clazz == String::class.java
                || clazz == java.lang.Boolean.TYPE
                || clazz == Integer.TYPE
                || clazz == java.lang.Long.TYPE
                || clazz == java.lang.Float.TYPE
                || clazz == java.lang.Double.TYPE
                || clazz == java.lang.Byte.TYPE
                || clazz == java.lang.Character.TYPE
                || clazz == java.lang.Short.TYPE
                || clazz == Date::class.java
                || clazz == ByteArray::class.java
                || clazz == Array<Byte>::class.java)))
    }


    /**
     * 创建类对象实例
     *
     * @throws java.lang.reflect.InvocationTargetException
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    @Throws(Exception::class)
    fun <T> newInstance(claxx: Class<T>): T? {
        val cls = claxx.declaredConstructors
        // Reflection does not fix the order of declaredConstructors, so with several constructors
        // the one chosen is not guaranteed. Null is returned only when there are none, as for
        // interfaces.
        val constor = if (cls.isNotEmpty()) cls[0] else null
        if (constor != null) {
            val parcls = constor.parameterTypes
            if (parcls.isEmpty()) {
                constor.isAccessible = true
                return constor.newInstance() as T
            }
            // Each argument is false for a boolean parameter, 0 for other primitives and null for
            // object types; e.g. a constructor (boolean, int, String) gets (false, 0, null).
            val objs = arrayOfNulls<Any>(parcls.size)
            for (i in parcls.indices) {
                objs[i] = getDefaultPrimiticeValue(parcls[i])
            }
            constor.isAccessible = true
            return constor.newInstance(*objs) as T
        }
        return null
    }

    fun getDefaultPrimiticeValue(clazz: Class<*>): Any? {
        if (clazz.isPrimitive) {
            // The 0 is a boxed Int whatever the primitive's width.
            return if (clazz == java.lang.Boolean.TYPE) false else 0
        }
        return null
    }

    /**
     * 检查是否集合
     */
    fun isCollection(claxx: Class<*>?): Boolean {
        // True for any Collection implementation or subinterface; Map does not extend Collection,
        // so map classes give false.
        return Collection::class.java.isAssignableFrom(claxx)
    }

    /**
     * 检查是否数组
     */
    fun isArray(claxx: Class<*>): Boolean {
        return claxx.isArray
    }
}
