/*
 * Drives the deposit screen against the stub server for a new logged-in phone with cards added on
 * the server. The first test opens it from the user centre, checks the amount, code and order
 * toasts in turn, then requests an order whose SMS code confirms the deposit, and reads the new
 * balance with balance(). The second test passes two cards in the intent, so the screen first
 * opens SelectBankActivity, and the picked card's result is fed back by hand.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.Serializable;
import java.util.List;

import backend.BackendServer;

import static com.sellavik.yaoqianshu.activity.BankCardTest.lastCode;
import static com.sellavik.yaoqianshu.activity.BankCardTest.toast;
import static com.sellavik.yaoqianshu.activity.BankCardTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** deposit 100 from the user centre, with the amount and order checks; a card picked from several. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepositTest {

    private BackendServer server;
    private String phone;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application.logout();
        phone = Backend.newPhone();
        Backend.loginAs(phone);
    }

    static double balance(BackendServer server, String phone) {
        JsonObject reply = new Gson().fromJson(server.call(phone, "user.profile.info.get", null), JsonObject.class);
        // The balance is the accountval of the resp object in the profile reply.
        return reply.getAsJsonObject("resp").get("accountval").getAsDouble();
    }

    @Test
    public void depositFromTheUserCentreRaisesTheBalance() throws Exception {
        server.addCard(phone, "6222021111222233", "ICBC");
        WithdrawTest.userCentre().getView().findViewById(R.id.user_deposit).performClick();
        DepositActivity deposit = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> deposit.bankNameText.getText().toString().startsWith("中国工商银行"));

        deposit.getCodeButton.performClick();
        // An empty amount blocks the code request.
        assertEquals(deposit.getString(R.string.amountEmptyTip), toast());
        type(deposit, R.id.moneyEditText, "1");
        deposit.getCodeButton.performClick();
        // An amount of 1 gets the amountTip toast and no order.
        assertEquals(deposit.getString(R.string.amountTip), toast());
        type(deposit, R.id.moneyEditText, "100");
        type(deposit, R.id.codeEditText, "123456");
        deposit.nextButton.performClick();
        // Pressing next before any code request gives the emptyPhoneTip toast, even with a code
        // typed.
        assertEquals(deposit.getString(R.string.emptyPhoneTip), toast());

        deposit.getCodeButton.performClick();
        // A valid amount makes the code request create an order and send an SMS to the phone.
        Backend.waitFor(() -> deposit.orderNumber != null);
        type(deposit, R.id.codeEditText, lastCode(server, phone));
        Screens.save(deposit, "deposit");
        deposit.nextButton.performClick();
        Backend.waitFor(deposit::isFinishing);
        assertEquals(deposit.getString(R.string.bankCardSuccess), toast());
        // The confirmed 100 must show in the server's balance, within 0.001.
        assertEquals(100, balance(server, phone), 0.001);
    }

    @Test
    public void theCardPickedFromSeveralIsTheOneDepositedTo() throws Exception {
        server.addCard(phone, "6222021111222244", "ICBC");
        server.addCard(phone, "6225881111222244", "CMB");
        // With no default card on the stored user, the user centre hands on the cards as user.visa.list.get lists them.
        JsonObject visas = new Gson().fromJson(server.call(phone, "user.visa.list.get", null), JsonObject.class);
        List<Bank> banks = new Gson().fromJson(visas.getAsJsonObject("resp").get("visas"), new TypeToken<List<Bank>>() { }.getType());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class);
        // Gson builds the list as an ArrayList, which can go into the intent as Serializable.
        open.putExtra("banks", (Serializable) banks);
        DepositActivity deposit = Screens.launch(open);

        // With several cards, the deposit screen starts SelectBankActivity at once.
        Intent select = Screens.nextStarted();
        SelectBankActivity picker = Screens.launch(select);
        ListView list = picker.findViewById(R.id.attactment_list);
        assertEquals(2, list.getAdapter().getCount());
        Screens.save(picker, "select_bank");
        // Position 1 picks the second card, and the picker finishes with it as its result.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the deposit screen by hand.
        shadowOf(deposit).receiveResult(select, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The bank name and the second card's masked number appear together in one text.
        Backend.waitFor(() -> deposit.bankNameText.getText().toString().equals("招商银行6225********2244"));
    }
}
