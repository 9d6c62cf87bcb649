/*
 * Wraps one private SharedPreferences file named by FILE_NAME as static helpers: scalars stored by
 * runtime type, Serializable beans as Base64 text, JSON lists read through GsonUtil, and string
 * lists spread over numbered keys. The static field sp is opened once from BaseApp's instance, and
 * the other helpers look the same file up again by name, so all of them read and write the same
 * data. Writes go either through SharedPreferencesCompat.apply, which prefers Editor.apply and
 * falls back to commit, or straight through commit.
 */
package com.lanrerio.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.lanrerio.base.BaseApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SPreference {
    /**
     * 文件名
     */
    public static final String FILE_NAME = "ixnotia";
    /**
     * Opened when the class is first used, so BaseApp.getInstance() must already return the
     * application by then; Android caches preferences per name, so later
     * getSharedPreferences(FILE_NAME) lookups reach this same data.
     */
    private static SharedPreferences sp = BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

    /**
     * 存入key-value  id:"data"
     *
     * @param key
     * @param obj
     * @return key
     */
    public static String put(String key, Object obj) {
        SharedPreferences.Editor editor = sp.edit();
        // The branch follows the runtime type of obj; a Double or any other type is stored as its
        // toString text, so put(k, 1.5) saves the string "1.5", and a null obj fails at toString.
        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else {
            editor.putString(key, obj.toString());
        }
        SharedPreferencesCompat.apply(editor);
        // Returns the key it was given, not the stored value.
        return key;
    }

    /**
     * *取出key-value  id:"data"
     *
     * @param key
     * @param defaultObj
     * @return obj
     */
    public static Object get(String key, Object defaultObj) {
        // The type of defaultObj picks which getter runs, so it must match the type the value was
        // saved with, since SharedPreferences throws ClassCastException on a mismatch; a null
        // default or any other type returns null without reading.
        if (defaultObj instanceof String) {
            return sp.getString(key, (String) defaultObj);
        } else if (defaultObj instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return sp.getFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Long) {
            return sp.getLong(key, (Long) defaultObj);
        }
        return null;
    }
    /**
     * *删除key
     *
     * @param key
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * *删除preferences
     *
     * @return void
     */
    public static void clear(Context context) {
        // Empties every key in the file, including beans and string lists.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }
    /**
     * *查找是否存在key
     *
     * @return boolean
     */
    public static boolean contains(Context context, String key) {
        return sp.contains(key);
    }

    /**
     * *获取所有key-value
     *
     * @return Map<String,?>
     */
    public static Map<String, ?> getAll(Context context) {
        return sp.getAll();
    }

    /**
     * *存bean
     *
     * @param key
     * @param object void
     */
    public static void putBean(String key, Object object) {
      putBean(BaseApp.getInstance(),key,object);
    }

    public static void putBean(Context context,String key, Object object) {
        // Non-Serializable objects are rejected with IllegalArgumentException; an IOException
        // while writing is only printed and nothing is stored.
        if (object instanceof Serializable) {
            ByteArrayOutputStream baos = null;
            ObjectOutputStream oos = null;
            try {
                baos= new ByteArrayOutputStream();    //构建输出对接
                oos= new ObjectOutputStream(baos);  //构建对象输出流
                oos.writeObject(object);      //输出
                //将序列化后的数据进行Base64编码
                String encoded = new String(Base64.encode(baos.toByteArray(),Base64.DEFAULT));
                SharedPreferences sharedPreferences = context.getSharedPreferences(SPreference.FILE_NAME, Context.MODE_PRIVATE);
                // commit writes synchronously, unlike put, which goes through apply.
                sharedPreferences.edit().putString(key,encoded).commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }
    }

    /**
     * *取Bean
     *
     * @param key
     * @return Object
     */
    public static Object getBean(String key,Class<?> clazz) {
        try {
            String bean = sp.getString(key, "");
            // A missing or empty value yields null; a failure in decoding, deserializing or
            // clazz.cast is caught and also yields null.
            if (TextUtils.isEmpty(bean)) {
                return null;
            }
            // putBean stores Base64 of the Java-serialized object, so it is read back the same way.
            return clazz.cast(new ObjectInputStream(new ByteArrayInputStream(Base64.decode(bean, Base64.DEFAULT))).readObject());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * *取Beans
     *
     * @param key
     * @return List<Object>
     */
    public static List<Object> getBeans(String key, Type type) {
        List<Object> list = new ArrayList<>();
        try {
            String listStr = sp.getString(key, "");
            if (TextUtils.isEmpty(listStr)) {
                return list;
            }
            // Unlike getBean, this parses the stored string with GsonUtil's fromJson into type; a
            // missing key or a thrown exception leaves the empty list created above.
            list = GsonUtil.getInstance().fromJson(listStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * *存String的list
     *
     * @param key
     * @param datalist
     */
    public static void putStrListValue(String key, List<String> datalist) {
        // Layout: key+"size" holds the count and key+i the i-th item, so key "h" with ["a","b"]
        // writes "hsize"=2, "h0"="a", "h1"="b". A null list leaves storage untouched.
        if (null == datalist) {
            return;
        }
        //先清空列表
        removeStrList(key);

        // Clearing first, just above, removes entries past the new length that a longer old list
        // left behind.
        int size = datalist.size();
        // 保存集合的长度
        putIntValue(key + "size", size);
        // 保存集合中每一项的内容
        for (int i = 0; i < size; i++) {
            putStringValue(key + i, datalist.get(i));
        }

    }

    /**
     * 存储String数据
     *
     * @param key
     * @param value
     */
    private static void putStringValue(String key, String value) {
        SharedPreferences sharedPreferences = BaseApp.getInstance()
                .getSharedPreferences(SPreference.FILE_NAME,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取Int数据
     *
     * @param key
     * @return
     */
    public static int getIntValue(String key,int defValue) {
        SharedPreferences sharedPreferences = BaseApp.getInstance()
                .getSharedPreferences(SPreference.FILE_NAME,
                        Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key,defValue);
    }

    /**
     * 获取Boolean数据
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static boolean getBooleanValue(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = BaseApp.getInstance()
                .getSharedPreferences(SPreference.FILE_NAME,
                        Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 获取String数据
     *
     * @param key
     * @param defaultValue
     * @return String
     */
    public static String getStringValue(String key, String defaultValue) {
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(SPreference.FILE_NAME,
                        Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }
    /**
     * *取String的list
     *
     * @param key
     * @return List<String>
     */
    public static List<String> getStrListValue(String key) {
        List<String> datalist = new ArrayList<>();
        // A missing count reads as 0 and gives an empty list; a missing item is added as null.
        int size = getIntValue(key + "size",0);
        for (int i = 0; i < size; i++) {
            datalist.add(getStringValue(key + i,null));
        }
        return datalist;
    }
    /**
     * *按key清除String的list
     *
     * @param key void
     */
    public static void removeStrList(String key) {
        int size = getIntValue(key + "size",0);
        // A count of 0 or a missing count returns at once; otherwise the count key and items 0 to
        // size-1 are removed through apply.
        if (0 == size) {
            return;
        }
        remove(key + "size");
        for (int i = 0; i < size; i++) {
            remove(key + i);
        }
    }

    /**
     * *删除中Str的List中一项
     *
     * @param context
     * @param key
     * @param strItem void
     */
    public static void removeStrListItem(Context context,String key, String strItem) {
        int size = getIntValue(key + "size",0);
        if (0 == size) {
            return;
        }
        // The whole list is read, matches collected, and removeAll drops every element equal to
        // strItem; putStrListValue then clears and rewrites the stored list, so ["a","b","a"]
        // minus "a" ends as "hsize"=1, "h0"="b". strItem must be non-null because strItem.equals
        // is called.
        List<String> datalist = getStrListValue(key);
        List<String> tempList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if(strItem.equals(datalist.get(i))){
                if (i >= 0 && i < size) {
                    tempList.add(datalist.get(i));
                    remove(key + i);
                    putIntValue(key + "size",size-1);
                }
            }
        }
        datalist.removeAll(tempList);
        putStrListValue(key,datalist);
    }

    /**
     * 存储Int数据
     *
     * @param key
     * @param value
     */
    private static void putIntValue(String key, int value) {
        SharedPreferences sharedPreferences = BaseApp.getInstance()
                .getSharedPreferences(SPreference.FILE_NAME,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     *
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once by reflection when the nested class loads; null when Editor has no apply
         * method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        /**
         * Runs apply, which updates memory at once and writes to disk in the background; if apply
         * is absent or invoking it throws, falls back to synchronous commit.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            editor.commit();
        }
    }
}
