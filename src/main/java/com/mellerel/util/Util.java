/*
 * Treats null and the zero-length string alike as empty; whitespace counts as text.
 */
package com.mellerel.util;

public class Util {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
