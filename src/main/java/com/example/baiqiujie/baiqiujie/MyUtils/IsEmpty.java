/*
 * Decides whether a value counts as empty across strings, arrays, and the Java and Android
 * container types. The single static method tests the types one after another and returns true at
 * the first empty match. A non-null value of any other type, or a non-empty value of a listed
 * type, falls through to false.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.os.Build;
import android.support.v4.util.SimpleArrayMap;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class IsEmpty {
    public IsEmpty() {
    }

    /**
     通过此函数支持判空的类型如下:
     CharSequence，Array，Map，Collections，SimpleArrayMap，SparseArray，SparseBooleanArray，SparseIntArray，SparseLongArray，LongSparseArray。
     */
    public static boolean isEmpty(final Object object) {
        // 先把最简单的null判断搞定，提高响应速度。
        if (object == null) {
            return true;
        }

        final Object null_obj2 = null;

        if (object instanceof CharSequence &&
                null_obj2 == null &&
                object.toString().length() == 0) {
            return true;
        }

        // isArray covers primitive and object arrays alike, and the length is read through
        // reflection, so new int[0] and new String[0] both return true.
        if (object.getClass().isArray() &&
                null_obj2 == null &&
                Array.getLength(object) == 0) {
            return true;
        }

        if (object instanceof Collection &&
                null_obj2 == null &&
                ((Collection) object).isEmpty()) {
            return true;
        }

        if (object instanceof Map &&
                null_obj2 == null &&
                ((Map) object).isEmpty()) {
            return true;
        }

        if (object instanceof SimpleArrayMap &&
                null_obj2 == null &&
                ((SimpleArrayMap) object).isEmpty()) {
            return true;
        }

        if (object instanceof SparseArray &&
                null_obj2 == null &&
                ((SparseArray) object).size() == 0) {
            return true;
        }

        if (object instanceof SparseBooleanArray &&
                null_obj2 == null &&
                ((SparseBooleanArray) object).size() == 0) {
            return true;
        }

        if (object instanceof SparseIntArray &&
                null_obj2 == null &&
                ((SparseIntArray) object).size() == 0) {
            return true;
        }

        // The SDK test comes first so the && short-circuits before SparseLongArray is referenced
        // on releases below 18.
        if (Build.VERSION.SDK_INT >= 18 &&
                object instanceof SparseLongArray &&
                null_obj2 == null &&
                ((SparseLongArray) object).size() == 0) {
            return true;
        }

        if (object instanceof LongSparseArray &&
                null_obj2 == null &&
                ((LongSparseArray) object).size() == 0) {
            return true;
        }

        if (Build.VERSION.SDK_INT >= 16 &&
                object instanceof LongSparseArray &&
                null_obj2 == null &&
                ((LongSparseArray) object).size() == 0) {
            return true;
        }

        return false;
    }
}
