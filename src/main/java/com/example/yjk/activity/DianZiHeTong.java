package com.example.yjk.activity;

import android.app.Activity;

/**
 * 电子合同Activity
 */
public class DianZiHeTong extends Activity {
}
