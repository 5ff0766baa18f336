// Stand-in for the WeChat SDK's factory: reads the pay result from the intent; with none there, answers unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return (intent, handler) -> handler.onResp(new BaseResp(intent.getIntExtra("type", 5), intent.getIntExtra("errCode", -2)));
	}
}
