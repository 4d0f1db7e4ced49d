/*
 * Tests the borrower's own loans against the local backend: the list with its sort popup, the loan
 * detail with cancel and guarantors, repayment, and the history screen. Helpers parse the server's
 * "resp" object, press the positive button of the latest alert, and open a loan's detail from a
 * list row once it has loaded. The cancel test posts two loans and has an investor bet on the
 * first. It sorts the list so the second comes first, opens row 1 and cancels, then checks that
 * the loan left the list and the bet went back to the investor. Other tests cover a refresh after
 * an empty list, repayment with a deposit prompt when the balance is short, and the 万 amount
 * format.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Borrowing;
import com.sellavik.yaoqianshu.test.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the user's loans, cancel and repay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoanMyActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application.logout();
    }

    /**
     * Parses a server reply and returns its "resp" object, the part every assertion here reads.
     */
    private JsonObject resp(String phone, String api, String params) {
        return new Gson().fromJson(server.call(phone, api, params), JsonObject.class).getAsJsonObject("resp");
    }

    private static void confirm() {
        // Presses OK on the most recent AlertDialog, so one must be showing when this is called.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The loan detail for a row of the list, opened as the row's click does, once its detail arrived. */
    private static LoanMyDetailActivity openRow(LoanListAdapter2Access list, int row) throws Exception {
        // Clicks the row's action view and launches the detail intent that this click started.
        list.row(row).findViewById(R.id.item_action).performClick();
        final LoanMyDetailActivity detail = Screens.launch(Screens.nextStarted());
        // The detail's rootView going GONE is taken as the sign that its data has arrived.
        Backend.waitFor(() -> detail.rootView.getVisibility() == View.GONE);
        return detail;
    }

    /** A row view of a loan list screen, drawn by its adapter. */
    interface LoanListAdapter2Access {
        View row(int position);
    }

    @Test
    public void anOpenLoanIsCancelledFromTheUserCentreAndLeavesTheList() throws Exception {
        String phone = Borrowing.borrower(50000);
        String first = Borrowing.loan(phone, 20000).get("loanid").getAsString();
        // A second loan of 10000, posted straight to the server, so the list has two rows to sort.
        String second = resp(phone, "loan.order.item.post", "{\"val\":\"10000\",\"title\":\"周转\",\"loanrate\":\"15\",\"interestdaycount\":\"30\"}")
                .get("loanid").getAsString();
        String investor = Backend.newPhone();
        server.login(investor);
        server.setLevel(investor, 1);
        server.setBalance(investor, 8000);
        // The investor bets 5000 on the first loan only, so its cancellation has exactly one bet
        // to return, matching "5,000元，共1笔" below.
        server.call(investor, "bet.order.item.post", "{\"loanid\":\"" + first + "\",\"betval\":\"5000\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // Lets the tab switch to index 3 settle before its user_loan view is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.user_loan).performClick();
        final LoanMyActivity mine = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> mine.loanAdapter.getCount() == 2);
        mine.stickyList.findViewById(R.id.input_text).performClick();
        assertTrue(mine.sortPopup.isShowing());
        // Sort option 3 puts the second loan first, as the wait below checks; row 1 is then the
        // first loan, which the guarantor check relies on.
        shadowOf((ListView) mine.sortPopup.getContentView().findViewById(R.id.list)).performItemClick(3);
        Backend.waitFor(() -> ((Loan) mine.loanAdapter.getItem(0)).loanid.equals(second));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.save(mine, "loan_my");

        // Row 1 after the sort, so the detail opened is for first.
        LoanMyDetailActivity detail = openRow(p -> mine.loanAdapter.getView(p, null, mine.stickyList.getWrappedList()), 1);
        Screens.save(detail, "loan_my_detail");
        detail.findViewById(R.id.add_guarantor).performClick();
        Intent guarantors = Screens.nextStarted();
        assertEquals(GuarantorActivity.class.getName(), guarantors.getComponent().getClassName());
        assertEquals(first, guarantors.getStringExtra("loanId"));
        detail.findViewById(R.id.action_btn).performClick();
        // The cancel prompt counts the bets that will be returned: here one bet of 5,000.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("5,000元，共1笔"));
        confirm();
        Backend.waitFor(detail::isFinishing);
        // After cancelling, first is missing from the list for statuses 0, 1, 2 and 7.
        assertFalse(resp(phone, "loan.myorder.list.get", "{\"loanstatus\":[0,1,2,7]}").toString().contains(first));
        // The investor is back at 8000: 8000 − 5000 bet + 5000 returned.
        assertEquals(8000, resp(investor, "user.profile.info.get", "{}").get("accountval").getAsDouble(), 0);
    }

    @Test
    public void aLoanPostedAfterAnEmptyListShowsItsActionOnRefresh() throws Exception {
        String phone = Borrowing.borrower(50000);
        final LoanMyActivity mine = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoanMyActivity.class));
        // The adapter already holds one item before any loan exists, so the wait is for a count of
        // 1, not 0.
        Backend.waitFor(() -> mine.loanAdapter.getCount() == 1);
        String id = Borrowing.loan(phone, 20000).get("loanid").getAsString();
        // Calls the refresh listener directly, as a pull to refresh would.
        new LoanMyRefreshListener(mine).onRefresh();
        Backend.waitFor(() -> id.equals(((Loan) mine.loanAdapter.getItem(0)).loanid));
        View row = mine.loanAdapter.getView(0, null, mine.stickyList.getWrappedList());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_action).getVisibility());
    }

    @Test
    public void aFundedLoanIsRepaidFromTheBalanceAfterTheDepositPromptAndMovesToTheHistory() throws Exception {
        String phone = Borrowing.borrower(50000);
        String id = Borrowing.loan(phone, 10000).get("loanid").getAsString();
        String investor = Backend.newPhone();
        server.login(investor);
        server.setLevel(investor, 1);
        server.setBalance(investor, 10000);
        // The investor funds the whole 10000.
        server.call(investor, "bet.order.item.post", "{\"loanid\":\"" + id + "\",\"betval\":\"10000\"}");

        final LoanMyDetailActivity detail = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoanMyDetailActivity.class).putExtra("loanId", id));
        Backend.waitFor(() -> detail.rootView.getVisibility() == View.GONE);
        detail.findViewById(R.id.action_btn).performClick();
        RepaymentActivity repay = Screens.launch(Screens.nextStarted());
        Screens.save(repay, "repayment");
        // Principal 10000 plus 98.63 of interest gives 10,098.63 to repay.
        assertEquals("10,098.63", ((TextView) repay.findViewById(R.id.txt_amount)).getText().toString());
        // A balance of 10000 is below 10,098.63, so the repay click asks for a deposit.
        server.setBalance(phone, 10000);
        repay.findViewById(R.id.btn_repay).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.need_deposit_when_repay),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Clears earlier started intents, so nextStarted after confirm returns the deposit intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        confirm();
        assertEquals(DepositActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        server.setBalance(phone, 20000);
        // Building MainActivity makes the app fetch the user again; the wait ensures the repay
        // click sees the cached balance of 20000.
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitFor(() -> Application.getUser().accountval == 20000);
        repay.findViewById(R.id.btn_repay).performClick();
        Backend.waitFor(repay::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.payment_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(repay).getResultCode());
        // Status 3 is what the server reports for this loan after repayment.
        assertEquals(3, resp(phone, "loan.myorder.detail.get", "{\"loanid\":\"" + id + "\"}").get("loanstatus").getAsInt());
        // 20000 − 10098.63 = 9901.37 remains with the borrower.
        assertEquals(9901.37, resp(phone, "user.profile.info.get", "{}").get("accountval").getAsDouble(), 0.001);
        // The investor had 10000 − 10000 bet = 0, plus 10098.63 repaid.
        assertEquals(10098.63, resp(investor, "user.profile.info.get", "{}").get("accountval").getAsDouble(), 0.001);

        final LoanMyActivity mine = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoanMyActivity.class));
        // The filter button opens the history, which then lists only the repaid loan.
        mine.findViewById(R.id.filter).performClick();
        final LoanMyHistoryActivity history = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> history.historyAdapter.getCount() == 1);
        assertEquals(id, ((Loan) history.historyAdapter.getItem(0)).loanid);
        Screens.save(history, "loan_my_history");
    }

    @Test
    public void aLoanOfFifteenThousandShowsAsOneAndAHalfTenThousands() throws Exception {
        String phone = Borrowing.borrower(50000);
        String id = Borrowing.loan(phone, 15000).get("loanid").getAsString();
        final LoanMyDetailActivity detail = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoanMyDetailActivity.class).putExtra("loanId", id));
        Backend.waitFor(() -> detail.rootView.getVisibility() == View.GONE);
        // 15000 is shown in units of 万 (ten thousand): 15000 / 10000 = 1.5万元.
        assertEquals("1.5万元", ((TextView) detail.findViewById(R.id.loan_amount)).getText().toString());
    }
}
