/*
 * A payment-confirmation screen. On creation it copies the amount, name, phone and order number
 * from its launch intent into public static fields, and shows the order title. Each new creation
 * overwrites these shared values.
 */
package com.example.yjk.zhufubao;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 确认支付Activity
 */
public class QueRenZhiFu extends Activity {

	public static QueRenZhiFu instance;
	public static String zhifushuzi;
	public static String name;
	public static String phone;
	public static String dingdanhao;
	public static TextView zhifu_dingdan_mingcheng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		zhifushuzi = getIntent().getStringExtra("zhifushuzi");
		name = getIntent().getStringExtra("name");
		phone = getIntent().getStringExtra("phone");
		dingdanhao = getIntent().getStringExtra("dingdanhao");
		// The TextView is stored and made the whole content view in one step, so no layout file is
		// inflated.
		setContentView(zhifu_dingdan_mingcheng = new TextView(this));
		zhifu_dingdan_mingcheng.setText(getIntent().getStringExtra("zhifu_dingdan_mingcheng"));
	}
}
