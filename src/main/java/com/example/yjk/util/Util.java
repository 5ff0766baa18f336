/*
 * Null, and text that is blank after trimming, count as empty.
 */
package com.example.yjk.util;

public class Util {

	public static boolean isEmpty(Object object) {
		return object == null || object.toString().trim().length() == 0;
	}
}
