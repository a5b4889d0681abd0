/*
 * Reflection helpers that create objects and call static or instance methods by name. None of them
 * throws: on any failure each prints or logs the exception and returns null. A null result is
 * therefore ambiguous, since a void method or a genuine null return also yields null.
 */
package app.upgrade;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import upgradeutil.LogUtil;

public class ReflectHelper {

    public static final String TAG = "UpgradeSDK_ReflectHelper";

    public static Object newInstance(String className, Class[] argsType, Object[] arg) {
        Object obj = null;
        try {
            Class cls = Class.forName(className);
            // getDeclaredConstructor matches only exact parameter types and finds non-public
            // constructors; setAccessible then lets a private constructor be called.
            Constructor constructor = cls.getDeclaredConstructor(argsType);
            constructor.setAccessible(true);
            obj = constructor.newInstance(arg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return obj;
    }

    public static Object invokeStatic(Class<?> cls, String methodName, Class[] argsType, Object[] arg) {
        Object invokeObj = null;
        Method method = null;
        if (cls != null) {
            try {
                // getMethod finds only public methods, inherited ones included; the null receiver
                // passed to invoke below only works for static methods.
                method = cls.getMethod(methodName, argsType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (method != null) {
            method.setAccessible(true);
            try {
                invokeObj = method.invoke(null, arg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return invokeObj;
    }

    public static Object invokeMethod(Object owner, String methodName, Class[] argsType, Object[] arg) {
        Object invokeObj = null;
        if (owner != null && !TextUtils.isEmpty(methodName)) {
            Method method = null;
            Class cls = owner.getClass();
            int i = 0;
            // 沿父类向上查找 最多查找 4 层
            while (cls != Object.class && i++ <= 3) {
                try {
                    // getDeclaredMethod sees private and protected members of this class only and
                    // throws instead of returning null, which is why the loop climbs to the
                    // superclass.
                    method = cls.getDeclaredMethod(methodName, argsType);
                    if (method != null) {
                        break;
                    }
                } catch (NoSuchMethodException e) {
                    LogUtil.log(TAG, "invokeMethod NoSuchMethodException  " + methodName + "  " + e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log(TAG, "invokeMethod Exception " + methodName + "  " + e.getMessage());
                }

                cls = cls.getSuperclass();
            }

            if (method != null) {
                try {
                    method.setAccessible(true);
                    invokeObj = method.invoke(owner, arg);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.log(TAG, "invokeMethod invoke " + methodName + "  " + e.getMessage());
                }
            }

        }
        return invokeObj;
    }
}
