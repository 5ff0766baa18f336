/*
 * Keeps the most recently created instance of this screen in a public static field.
 */
package com.example.yjk.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 小时工追加Activity
 */
public class XiaoShiGongZhuiJia extends Activity {

	public static XiaoShiGongZhuiJia instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}
}
