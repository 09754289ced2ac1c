/*
 * Tests a wallet top-up whose payment doesn't go through. It goes from the user centre to the
 * wallet and then the top-up screen, picks the 100 option and submits. It checks the failure
 * toast, then opens the top-up screen again and finds the order listed as unpaid.
 */
package com.bririlin.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bririlin.account.MyWalletActivity;
import com.bririlin.jianzhidaren.MainActivity;
import com.bririlin.jianzhidaren.R;
import com.bririlin.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

	@Test
	public void unpaidTopUpShowsTheFailureAndTheOrderStaysUnpaid() throws Exception {
		MainActivity main = Screens.loggedInUserCentre("13800000401");
		main.getFragment("MY").getView().findViewById(R.id.wallet_layout).performClick();
		Activity wallet = Screens.next();
		assertTrue(wallet instanceof MyWalletActivity);
		wallet.findViewById(R.id.wallet_recharge_layout).performClick();
		Activity recharge = Screens.next();
		assertTrue(recharge instanceof RechargeActivity);
		// Lets the top-up screen load before its options are clicked.
		Screens.settle(500);

		// The 100 option is chosen before submit; the later row reads 充值100元 for it.
		recharge.findViewById(R.id.recharge_100).performClick();
		recharge.findViewById(R.id.recharge_submit).performClick();
		Screens.settle(1500);
		// The payment answer must arrive within this 1500 ms settle.
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

		// the top-up screen, opened again, lists the order as unpaid
		wallet.findViewById(R.id.wallet_recharge_layout).performClick();
		Activity again = Screens.next();
		Screens.settle(1500);
		String shown = Screens.texts(again);
		assertTrue(shown, shown.contains("充值100元 未支付"));
	}
}
