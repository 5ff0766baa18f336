/*
 * Receives WeChat SDK payment callbacks and shows a payment result page. onCreate and onNewIntent
 * pass the launching intent to the SDK API, which calls back into onResp. onResp binds the views
 * through init, stores the error code in ZHIFUJIEGUO and fills the page from static fields of
 * QueRenZhiFu. The back image, the dismiss button and the Back key all run the same exit sequence,
 * which reads fields that only init assigns, so they depend on onResp having run first.
 */
package com.example.yjk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.activity.DianZiHeTong;
import com.example.yjk.activity.XiaoShiGongZhuiJia;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.util.AnimationController;
import com.example.yjk.util.Util;
import com.example.yjk.zhufubao.QueRenZhiFu;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付Activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	/**
	 * Used only by the log call in onResp.
	 */
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	private IWXAPI api;
	private View viewzhifuchengong;
	private AnimationController animationController;
	long durationMillis = 100;
	long delayMillis = 0;
	private TextView dingddanhaotext;
	//支付结果  0为支付成功
	private int ZHIFUJIEGUO;
	private ImageView zhifuchenggong;
	private ImageView zhifushibai;
	private ImageView fanhuiimg;
	private SharedPreferencesUtil perferencesutil;
	private TextView zhifumingcheng;
	private TextView success;
	private Button zhifu_dismiss;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.pay_result);
		// handleIntent dispatches any SDK request or response carried by the intent to onReq or
		// onResp on this handler.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(this.getIntent(), this);
		
	}
	
	/**
	 * Looks up the result views and creates the preferences and animation helpers; onResp calls it
	 * each time, before touching any view.
	 */
	private void init() {
		fanhuiimg=(ImageView)findViewById(R.id.fanhuiimg);
		perferencesutil=new SharedPreferencesUtil(this);
		animationController=new AnimationController();
		//支付信息
		zhifuchenggong=(ImageView)findViewById(R.id.zhifuchenggong);
		zhifushibai=(ImageView)findViewById(R.id.zhifushibai);
		viewzhifuchengong=this.findViewById(R.id.zhifuwancheng);
		dingddanhaotext=(TextView)this.findViewById(R.id.dingdanhao);
		zhifumingcheng=(TextView)this.findViewById(R.id.zhifumingcheng);
		success=(TextView)this.findViewById(R.id.success);
		zhifu_dismiss=(Button)this.findViewById(R.id.zhifu_dismiss);
		
		fanhuiimg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// On success with zhifushuzi "56", the name and phone from QueRenZhiFu are saved
				// and DianZiHeTong is opened before the payment screens close.
				if (ZHIFUJIEGUO==0) {
					if ("56".equals(QueRenZhiFu.zhifushuzi)) {
						perferencesutil.savePreferencesLeixing("");
						perferencesutil.savePreferencesAname(QueRenZhiFu.name);
						perferencesutil.savePreferencesAphone(QueRenZhiFu.phone);
						Intent intenthetong=new Intent(WXPayEntryActivity.this, DianZiHeTong.class);
						startActivity(intenthetong);							
					}
				}
				// With zhifushuzi "62", RESULT_OK is set only when QueRenZhiFu was started with
				// extra "shengjihuiyuan" equal to that same string, so the activity that started
				// it for a result sees success.
				if (QueRenZhiFu.zhifushuzi.equals("62")) {
					if (ZHIFUJIEGUO==0) {
						if ("shengjihuiyuan".equals(QueRenZhiFu.instance.getIntent().getStringExtra("shengjihuiyuan"))) {
							QueRenZhiFu.instance.setResult(RESULT_OK);
						}
					}
				}
				// Closes the confirmation screen and this page together;
				// XiaoShiGongZhuiJia.instance is finished only when Util.isEmpty reports it
				// present.
				QueRenZhiFu.instance.finish();
				finish();
				if (!Util.isEmpty(XiaoShiGongZhuiJia.instance)) {
					XiaoShiGongZhuiJia.instance.finish();
				}
			}
		});
		
		// Runs exactly the same exit sequence as the back image above.
		zhifu_dismiss.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (ZHIFUJIEGUO==0) {
					if ("56".equals(QueRenZhiFu.zhifushuzi)) {
						perferencesutil.savePreferencesLeixing("");
						perferencesutil.savePreferencesAname(QueRenZhiFu.name);
						perferencesutil.savePreferencesAphone(QueRenZhiFu.phone);
						Intent intenthetong=new Intent(WXPayEntryActivity.this, DianZiHeTong.class);
						startActivity(intenthetong);							
					}
				}
				if (QueRenZhiFu.zhifushuzi.equals("62")) {
					if (ZHIFUJIEGUO==0) {
						if ("shengjihuiyuan".equals(QueRenZhiFu.instance.getIntent().getStringExtra("shengjihuiyuan"))) {
							QueRenZhiFu.instance.setResult(RESULT_OK);
						}
					}
				}
				QueRenZhiFu.instance.finish();
				finish();				
				if (!Util.isEmpty(XiaoShiGongZhuiJia.instance)) {
					XiaoShiGongZhuiJia.instance.finish();
				}
				
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent makes later getIntent calls return the new intent; the SDK then handles it and
		// may call onResp again.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests from WeChat are ignored; only responses matter here.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// init must come first because every following step writes to views it looks up.
		init();
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

		// 5 is the WeChat pay response type
		if (resp.getType() == 5) {
			viewzhifuchengong.setVisibility(View.VISIBLE);
			// Responses of other types leave ZHIFUJIEGUO and the hidden result view unchanged.
			ZHIFUJIEGUO=resp.errCode;
			// Both branches show the order name and number from QueRenZhiFu; only the icon and
			// status text differ, e.g. errCode -2 shows the failure icon and "支付失败".
			if (resp.errCode==0) {
				zhifuchenggong.setVisibility(View.VISIBLE);
				zhifushibai.setVisibility(View.GONE);
				zhifumingcheng.setText(QueRenZhiFu.zhifu_dingdan_mingcheng.getText().toString());
				dingddanhaotext.setText(QueRenZhiFu.dingdanhao);
				success.setText("支付成功");
			}
			else {
				zhifuchenggong.setVisibility(View.GONE);
				zhifushibai.setVisibility(View.VISIBLE);
				success.setText("支付失败");
				zhifumingcheng.setText(QueRenZhiFu.zhifu_dingdan_mingcheng.getText().toString());
				dingddanhaotext.setText(QueRenZhiFu.dingdanhao);
			}		
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Back key repeats the exit sequence, then still falls through to super.onKeyDown on
		// an already finishing activity.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
				if (ZHIFUJIEGUO==0) {
					if ("56".equals(QueRenZhiFu.zhifushuzi)) {
						perferencesutil.savePreferencesLeixing("");
						perferencesutil.savePreferencesAname(QueRenZhiFu.name);
						perferencesutil.savePreferencesAphone(QueRenZhiFu.phone);
						Intent intenthetong=new Intent(WXPayEntryActivity.this, DianZiHeTong.class);
						startActivity(intenthetong);							
					}
				}
				if (QueRenZhiFu.zhifushuzi.equals("62")) {
					if (ZHIFUJIEGUO==0) {
						if ("shengjihuiyuan".equals(QueRenZhiFu.instance.getIntent().getStringExtra("shengjihuiyuan"))) {
							QueRenZhiFu.instance.setResult(RESULT_OK);
						}
					}
				}
				QueRenZhiFu.instance.finish();
				WXPayEntryActivity.this.finish();				
				if (!Util.isEmpty(XiaoShiGongZhuiJia.instance)) {
					XiaoShiGongZhuiJia.instance.finish();
				}
		}
		// Every key, Back included, returns the default handling result.
		return super.onKeyDown(keyCode, event);
	}
}
