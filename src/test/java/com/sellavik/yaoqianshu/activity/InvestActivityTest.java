/*
 * Tests the invest form reached from a loan's detail screen, with a fresh lender funded with 3000
 * and a loan titled with that lender's phone. openForm() takes the real path from the detail
 * screen, waiting for the loan to load there and in the form; invest() types an amount, sets the
 * agreement toggle and taps invest. Outcomes are checked on screen and on the backend through
 * state(). Numbers in the tests follow from the setup: 2000 invested leaves 8000 open on the loan
 * and 1000 in the account, so the loan is open for 10000 at the start.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Market;
import com.sellavik.yaoqianshu.test.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** investing in a loan from its detail screen, and the amount checks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvestActivityTest {

    private String me;
    private String loanId;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application.logout();
        me = Backend.newPhone();
        // The loan is borrowed by another fresh account and carries this lender's phone in its
        // title, which the receipt check relies on.
        loanId = Market.loan(Backend.newPhone(), Backend.newPhone(), "Invest " + me).get("loanid").getAsString();
        // Funds the lender with 3000, the balance every amount check below measures against.
        Market.user(me, 3000);
        Backend.loginAs(me);
    }

    /** Opens the loan's detail, taps "invest", and opens the form it starts. */
    private InvestActivity openForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailActivity.class);
        intent.putExtra("loanId", loanId);
        LoanDetailActivity detail = Screens.launch(intent);
        TextView title = detail.findViewById(R.id.title);
        // The detail screen loads the loan asynchronously; its title being filled shows the loan
        // is there before "invest" is tapped.
        Backend.waitFor(() -> title.getText().length() > 0);
        detail.findViewById(R.id.loan_bet).performClick();
        Intent next = Screens.nextStarted();
        // The loan handed over in the intent is remembered so the wait below can tell when the
        // form has replaced it.
        Loan passed = (Loan) next.getSerializableExtra("loan");
        InvestActivity form = Screens.launch(next);
        // Waits until the form's loan field holds a different object than the one passed in,
        // meaning it has been replaced before any amount is checked.
        Backend.waitFor(() -> form.loan != passed);
        return form;
    }

    private static void invest(InvestActivity form, String amount, boolean agree) {
        ((EditText) form.findViewById(R.id.invest_amount)).setText(amount);
        // A click flips the toggle, so it is only tapped when its state differs from the wanted
        // one; tapping regardless would undo an earlier setting.
        if (form.toggleView.isSelected() != agree) {
            form.findViewById(R.id.selected_toggle).performClick();
        }
        form.findViewById(R.id.invest_button).performClick();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Calls the backend as this lender and returns the resp object of the answer.
     */
    private JsonObject state(String api, String params) throws Exception {
        return Market.call(me, api, params).getAsJsonObject("resp");
    }

    @Test
    public void investingWithinRemainderAndBalanceShowsTheReceipt() throws Exception {
        InvestActivity form = openForm();
        Screens.save(form, "invest");
        ((EditText) form.findViewById(R.id.invest_amount)).setText("2000");
        // With 2000 typed the label must be formatted with 59.18; the wait lets the form update
        // it.
        String interest = form.getString(R.string.invest_label_last_left, "59.18");
        Backend.waitFor(() -> interest.equals(form.minInvestText.getText().toString()));
        invest(form, "2000", true);
        Intent next = Screens.nextStarted();
        InvestSuccessActivity receipt = Screens.launch(next);
        TextView orderNo = receipt.findViewById(R.id.order_no_text);
        Backend.waitFor(() -> orderNo.getText().length() > 0);
        Screens.save(receipt, "invest_success");
        // The receipt's "id" extra is the bet id; the order number shown must match the backend's
        // orderno for that bet.
        JsonObject bet = state("bet.order.detail.get", "{\"betid\":\"" + next.getStringExtra("id") + "\"}");
        assertEquals(bet.get("orderno").getAsString(), orderNo.getText().toString());
        assertEquals("Invest " + me, ((TextView) receipt.findViewById(R.id.title_text)).getText().toString());
        // 10000 open less 2000 invested gives 8000 remaining, and 3000 less 2000 leaves 1000.
        assertEquals(8000, state("loan.order.detail.get", "{\"loanid\":\"" + loanId + "\"}").get("planremindval").getAsDouble(), 0);
        assertEquals(1000, state("user.profile.info.get", "{}").get("accountval").getAsDouble(), 0);
    }

    @Test
    public void aBetLargerThanWhatIsLeftOffersTheRest() throws Exception {
        InvestActivity form = openForm();
        String other = Backend.newPhone();
        Market.user(other, 9500);
        // Another lender takes 9500 of the 10000, leaving 500 open before this lender asks for
        // 2000.
        Market.call(other, "bet.order.item.post", "{\"loanid\":\"" + loanId + "\",\"actiontype\":\"0\",\"betval\":\"9500\"}");
        invest(form, "2000", true);
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog offers the 500 left; the doubles are appended as 500.0, matching the message
        // text the form builds.
        assertEquals(string(R.string.amount_not_balance_tip1) + 500.0 + string(R.string.amount_not_balance_tip2) + 500.0
                + string(R.string.amount_not_balance_tip3), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(InvestSuccessActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Confirming invests the 500, so 3000 less 500 leaves 2500.
        assertEquals(2500, state("user.profile.info.get", "{}").get("accountval").getAsDouble(), 0);
    }

    @Test
    public void amountChecksStopTheBetBeforeTheServer() throws Exception {
        InvestActivity form = openForm();
        // An empty amount is refused with invest_error_1.
        invest(form, "", true);
        assertEquals(string(R.string.invest_error_1), ShadowToast.getTextOfLatestToast());
        // An unticked agreement is refused with its toast.
        invest(form, "2000", false);
        assertEquals(string(R.string.none_select_agreement), ShadowToast.getTextOfLatestToast());
        // 20000 draws amount_may_be_too_much.
        invest(form, "20000", true);
        assertEquals(string(R.string.amount_may_be_too_much), ShadowToast.getTextOfLatestToast());
        // 5000 is within the 10000 still open but above the 3000 balance, so the form offers a
        // deposit instead of betting.
        invest(form, "5000", true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.amount_not_balance), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(DepositActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // The balance is still 3000, so none of the refused attempts reached the server as a bet.
        assertEquals(3000, state("user.profile.info.get", "{}").get("accountval").getAsDouble(), 0);
    }
}
