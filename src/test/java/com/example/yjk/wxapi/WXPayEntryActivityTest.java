/*
 * Runs WXPayEntryActivity under Robolectric after building QueRenZhiFu from fixed order extras.
 * The launch intent's type and errCode extras become a BaseResp through WXAPIFactory. Helpers read
 * back the screen's texts and panels and leave it by one of three routes. The tests then check
 * saved preferences, started activities, result codes and finishing.
 */
package com.example.yjk.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.yjk.R;
import com.example.yjk.activity.DianZiHeTong;
import com.example.yjk.activity.XiaoShiGongZhuiJia;
import com.example.yjk.zhufubao.QueRenZhiFu;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	private QueRenZhiFu queren;
	/**
	 * Opens the same "yjk" file that SharedPreferencesUtil writes (mode 0 is MODE_PRIVATE), so
	 * tests can read what leaving saved.
	 */
	private SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("yjk", 0);

	/**
	 * WXAPIFactory defaults a missing type to 5 and a missing errCode to -2, so an empty intent
	 * reads as type 5, errCode -2.
	 */
	private static Intent result(int type, int errCode) {
		return new Intent().putExtra("type", type).putExtra("errCode", errCode);
	}

	/**
	 * The expected texts 保姆 and D1 exist only in these confirmation extras, so QueRenZhiFu is set
	 * up first. queren keeps it for the result-code and finishing checks.
	 */
	private ActivityController<WXPayEntryActivity> pay(String zhifushuzi, Intent result) {
		queren = buildActivity(QueRenZhiFu.class, new Intent().putExtra("zhifushuzi", zhifushuzi).putExtra("name", "王")
				.putExtra("phone", "138").putExtra("dingdanhao", "D1").putExtra("zhifu_dingdan_mingcheng", "保姆")
				.putExtra("shengjihuiyuan", "shengjihuiyuan")).setup().get();
		return buildActivity(WXPayEntryActivity.class, result).setup();
	}

	/**
	 * Yields, for example, "支付成功 保姆 D1 true false": three texts, then whether the success and
	 * failure panels show.
	 */
	private static String shown(Activity wx) {
		String shown = "";
		for (int id : new int[] {R.id.success, R.id.zhifumingcheng, R.id.dingdanhao}) {
			shown += ((TextView) wx.findViewById(id)).getText() + " ";
		}
		return shown + wx.findViewById(R.id.zhifuchenggong).isShown() + " " + wx.findViewById(R.id.zhifushibai).isShown();
	}

	/**
	 * way 0 clicks fanhuiimg, 1 clicks zhifu_dismiss, and 2 presses back; each loop below covers
	 * all three.
	 */
	private static void leave(WXPayEntryActivity wx, int way) {
		if (way == 2) {
			wx.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		} else {
			wx.findViewById(way == 0 ? R.id.fanhuiimg : R.id.zhifu_dismiss).performClick();
		}
	}

	@Test
	public void paidResultIsShown() {
		assertEquals("支付成功 保姆 D1 true false", shown(pay("56", result(5, 0)).get()));
	}

	@Test
	public void paidContractFeeSavesEmployerAndOpensContract() {
		for (int way = 0; way < 3; way++) {
			// Cleared on each pass so the exact-map check sees only this pass's writes.
			preferences.edit().clear().commit();
			WXPayEntryActivity wx = pay("56", result(5, 0)).get();
			leave(wx, way);
			assertEquals(Map.of("leixing", "", "aname", "王", "aphone", "138"), preferences.getAll());
			assertEquals(DianZiHeTong.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void paidUpgradeSetsResultOk() {
		for (int way = 0; way < 3; way++) {
			leave(pay("62", result(5, 0)).get(), way);
			assertEquals(Activity.RESULT_OK, shadowOf(queren).getResultCode());
		}
	}

	@Test
	public void leavingClosesPaymentScreens() {
		for (int way = 0; way < 3; way++) {
			// Built before leaving so the test can check that leaving also finishes it.
			XiaoShiGongZhuiJia zhuijia = buildActivity(XiaoShiGongZhuiJia.class).setup().get();
			WXPayEntryActivity wx = pay("62", result(5, 0)).get();
			// Replaces the confirmation intent with an empty one, dropping its order extras,
			// before leaving.
			queren.setIntent(new Intent());
			leave(wx, way);
			assertTrue(queren.isFinishing() && wx.isFinishing() && zhuijia.isFinishing());
		}
	}

	@Test
	public void launchWithoutResultIsUnpaid() {
		WXPayEntryActivity wx = pay("56", new Intent()).get();
		assertEquals("支付失败 保姆 D1 false true", shown(wx));
		leave(wx, 0);
		assertNull(shadowOf(wx).getNextStartedActivity());
		assertTrue(preferences.getAll().isEmpty());
	}

	@Test
	public void responseOfAnotherTypeLeavesPanelHiddenUntilLaterResult() {
		ActivityController<WXPayEntryActivity> controller = pay("56", result(1, 0));
		// A type-1 response shows no outcome panel. newIntent then delivers a paid result to the
		// same activity.
		assertFalse(controller.get().findViewById(R.id.zhifuwancheng).isShown());
		assertEquals("支付成功 保姆 D1 true false", shown(controller.newIntent(result(5, 0)).get()));
	}
}
