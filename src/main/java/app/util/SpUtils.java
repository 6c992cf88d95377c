/*
 * Stores and reads values in one private SharedPreferences file named by spName, through a Context
 * taken from ContextHolder when the class is loaded. Each method reopens the file through that
 * context and, when the context is null, does nothing or returns the default, null or false.
 * Writes pick the typed editor call from the runtime type of the value and finish through
 * ApplyCompat, which uses apply when Editor has it and commit otherwise. saveUserInfo and
 * clearUserInfo cover the same fixed set of user keys. Only getValue and putValue lock on the
 * class.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SpUtils {
    public static final String spName = "share_data";
    /**
     * Public and mutable, so callers can replace it; while it is null every method returns early.
     */
    public static Context context = null;

    static {
        context = ContextHolder.getContext();
    }

    /**
     * USER_ID and PHONE are written on every call, while the other fields are written only when
     * non-empty, so an empty argument keeps the value stored earlier.
     */
    public static void saveUserInfo(String username,String telphone,String token,String openid,String alipay,String nickname,String avatar,String zjid){
        putValue("USER_ID",username);
        putValue("PHONE",telphone);
        if(!StringUtils.isEmpty(openid)){
            putValue("OPENID",openid);
        }
        if(!StringUtils.isEmpty(alipay)){
            putValue("ALIPAYID",alipay);
        }

        if(!StringUtils.isEmpty(token)){
            putValue("TOKENBOY",token);
        }
        if(!StringUtils.isEmpty(nickname)){
            putValue("NICKNAME",nickname);
        }
        if(!StringUtils.isEmpty(avatar)){
            putValue("AVATOT",avatar);
        }
        if(!StringUtils.isEmpty(zjid)){
            putValue("ZJHM",zjid);
        }
    }
    /**
     * The runtime type of defaultObject selects the typed getter. For example, getValue("PHONE",
     * "") returns a String and getValue(k, 0) calls getInt. Any other default, including null,
     * returns null. A key stored under a different type makes the SharedPreferences getter throw
     * ClassCastException.
     */
    public static Object getValue(String k, Object defaultObject) {
        synchronized (SpUtils.class) {
            if (context == null)
                return defaultObject;

            SharedPreferences sp = context.getSharedPreferences(spName,
                    Context.MODE_PRIVATE);

            if (defaultObject instanceof String) {
                return sp.getString(k, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(k, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(k, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(k, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(k, (Long) defaultObject);
            } else {
                return null;
            }
        }
    }

    /**
     * Keys are overwritten with empty strings rather than removed, so contains still reports them
     * as present.
     */
    public static void clearUserInfo(){
        putValue("USER_ID","");
        putValue("PHONE","");
        putValue("TOKENBOY","");
        putValue("NICKNAME","");
        putValue("AVATOT","");
        putValue("ZJHM","");
        putValue("OPENID","");
        putValue("ALIPAYID","");
    }
    /**
     * save key-value data
     * 
     * @param k
     *            key
     * @param v
     *            value
     */
    public static void putValue(String k, Object v) {
        synchronized (SpUtils.class) {
            if (context == null)
                return;
            SharedPreferences sp = context.getSharedPreferences(spName,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();

            // Other types are stored as their toString text; a Double 1.5 becomes the String "1.5"
            // and must be read back with a String default.
            if (v instanceof String) {
                e.putString(k, (String) v);
            } else if (v instanceof Integer) {
                e.putInt(k, (Integer) v);
            } else if (v instanceof Boolean) {
                e.putBoolean(k, (Boolean) v);
            } else if (v instanceof Float) {
                e.putFloat(k, (Float) v);
            } else if (v instanceof Long) {
                e.putLong(k, (Long) v);
            } else {
                e.putString(k, v.toString());
            }

            ApplyCompat.applyEdit(e);
        }
    }
    
    /**
     * 添加键值对，如果该键值存在则将数值添加
     * 
     * @param k
     * @param v
     */
    public static void appendValue(String k, Object v) {
        // Read-modify-write without the class lock. Strings gain a trailing comma: appending "a"
        // then "b" stores "a,b,". Numbers are added to the stored value, starting from 0 when the
        // key is missing: 3 plus 4 stores 7, and int sums wrap on overflow. Booleans simply
        // overwrite the stored value.
        if (context == null)
            return;
        SharedPreferences sp = context.getSharedPreferences(spName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();

        if (v instanceof String) {
            String current = sp.getString(k, "");
            current += v + ",";
            e.putString(k, current);
        } else if (v instanceof Integer) {
            Integer i = sp.getInt(k, 0);
            i = i + (Integer) v;
            e.putInt(k, i);
        } else if (v instanceof Boolean) {
            e.putBoolean(k, (Boolean) v);
        } else if (v instanceof Float) {
            Float f = sp.getFloat(k, 0);
            f = f + (Float) v;
            e.putFloat(k, f);
        } else if (v instanceof Long) {
            Long l = sp.getLong(k, 0);
            l = l + (Long) v;
            e.putLong(k, l);
        } else {
            String current = sp.getString(k, "");
            current += String.valueOf(v) + ",";
            e.putString(k, current);
        }
        ApplyCompat.applyEdit(e);
    }

    /**
     * 移除数据
     * @param key
     */
    public static void remove(String key) {
        if (context == null)
            return;

        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.remove(key);

        ApplyCompat.applyEdit(e);
    }

    /**
     * Returns null rather than an empty map when there is no context.
     */
    public static Map<String, ?> getAll() {
        if (context == null) {
            return null;
        } else {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            return sharedPreferences.getAll();
        }
    }

    /**
     * Removes every key in the file, including the user-info keys that clearUserInfo only blanks.
     */
    public static void clear() {
        if (context == null) {
            return;
        } else {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.clear();

            ApplyCompat.applyEdit(edit);
        }
    }

    public static boolean contains(String key) {
        if (context == null) {
            return false;
        } else {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            return sharedPreferences.contains(key);
        }
    }

    // Uses Editor.apply() when available, falls back to commit()
    private static class ApplyCompat {
        /**
         * Resolved once, when ApplyCompat is first used.
         */
        public static final Method applyMethod = findApplyMethod();

        public ApplyCompat() {}

        public static Method findApplyMethod() {
            try {
                Class<?> cls = SharedPreferences.Editor.class;
                // Returns null when Editor lacks apply, which sends every later edit to commit.
                return cls.getMethod("apply", new Class[0]);
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        /**
         * Reflection errors are swallowed so that the edit is still saved, synchronously, through
         * commit; the boolean that commit returns is discarded.
         */
        public static void applyEdit(SharedPreferences.Editor e) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(e);
                    return;
                }
            } catch (IllegalArgumentException e1) {
            } catch (IllegalAccessException e1) {
            } catch (InvocationTargetException e1) {
            }
            e.commit();
        }
    }
}
