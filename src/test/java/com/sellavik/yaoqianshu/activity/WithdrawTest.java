/*
 * Drives a withdrawal end to end against the stub backend. Each test registers a fresh phone with
 * one bank card, opens the home screen's user-centre tab through userCentre, and taps its withdraw
 * rows. The main test checks the empty-amount toast, the success toast, the server balance and the
 * single row on the progress screen. The other test checks the refusal when the balance is zero.
 */
package com.sellavik.yaoqianshu.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.view.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

import static com.sellavik.yaoqianshu.activity.BankCardTest.toast;
import static com.sellavik.yaoqianshu.activity.BankCardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** withdraw from the user centre, then see it on the withdraw progress screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawTest {

    private BackendServer server;
    private String phone;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application.logout();
        // A new phone per test keeps the balances and withdrawals of earlier tests out of the
        // assertions.
        phone = Backend.newPhone();
        server.login(phone);
        server.addCard(phone, "6222023333444455", "ICBC");
    }

    /** The home screen's user centre tab, once its profile and cards have loaded. */
    static Fragment userCentre() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // A one-slot array, since the lambda below cannot assign a local variable.
        Fragment[] centre = new Fragment[1];
        // Tab index 3 holds the fragment tagged tab4. Its my_loan text is non-empty only once the
        // profile has loaded, so clicks made before that would act on an empty screen.
        Backend.waitFor(() -> (centre[0] = main.getSupportFragmentManager().findFragmentByTag("tab4")) != null
                && ((TextView) centre[0].getView().findViewById(R.id.my_loan)).getText().length() > 0);
        return centre[0];
    }

    @Test
    public void withdrawFiftyAndSeeItInTheProgressList() throws Exception {
        server.setBalance(phone, 200);
        Backend.loginAs(phone);
        Fragment centre = userCentre();
        centre.getView().findViewById(R.id.user_withdraw).performClick();
        WithdrawCashActivity withdraw = Screens.launch(Screens.nextStarted());
        withdraw.submitButton.performClick();
        assertEquals(withdraw.getString(R.string.error_money_empty), toast());
        type(withdraw, R.id.et_amount, "50");
        Screens.save(withdraw, "withdraw");
        withdraw.submitButton.performClick();
        Backend.waitFor(withdraw::isFinishing);
        assertEquals(withdraw.getString(R.string.withdraw_success_message), toast());
        // The 200 set above minus the 50 withdrawn leaves 150, compared with a small tolerance for
        // floating-point error.
        assertEquals(150, DepositTest.balance(server, phone), 0.001);

        centre.getView().findViewById(R.id.user_withdraw_progress).performClick();
        WithdrawCashProgressActivity progress = Screens.launch(Screens.nextStarted());
        XListView list = progress.noticeList;
        Backend.waitFor(() -> progress.noticeAdapter.getCount() == 1);
        Screens.save(progress, "withdraw_progress");
        ListAdapter rows = list.getAdapter();
        // The XListView puts its header rows before the data, so the first data row sits at
        // getHeaderViewsCount(). Its title carries the amount with two decimals.
        assertTrue(((TextView) rows.getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.title)).getText().toString().contains("50.00"));
    }

    @Test
    public void aZeroBalanceCannotBeWithdrawn() throws Exception {
        // No setBalance here, so the phone keeps the balance it was registered with.
        Backend.loginAs(phone);
        Fragment centre = userCentre();
        centre.getView().findViewById(R.id.user_withdraw).performClick();
        assertEquals(centre.getString(R.string.modal_toast_zero_withdraw_amount), toast());
    }
}
