/*
 * Wraps the private preferences file "yjk". Each save call writes one string entry, under leixing,
 * aname or aphone.
 */
package com.example.yjk.sharepreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

	private SharedPreferences preferences;

	public SharedPreferencesUtil(Context context) {
		preferences = context.getSharedPreferences("yjk", Context.MODE_PRIVATE);
	}

	public void savePreferencesLeixing(String leixing) {
		// commit writes synchronously, so the value is stored before the method returns.
		preferences.edit().putString("leixing", leixing).commit();
	}

	public void savePreferencesAname(String aname) {
		preferences.edit().putString("aname", aname).commit();
	}

	public void savePreferencesAphone(String aphone) {
		preferences.edit().putString("aphone", aphone).commit();
	}
}
