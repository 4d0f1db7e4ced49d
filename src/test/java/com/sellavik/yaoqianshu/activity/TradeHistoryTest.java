/*
 * Builds a trading history on the test backend and reads it through TradeHistoryActivity and
 * BillDetailActivity. investAndBorrow has phone and a friend credit each other, post 10000 loans
 * and fund each other's loans. It goes through call, which fails the test unless the reply's
 * result is 1000. The history test opens the screen from the user centre and checks the rows, the
 * totals and where the rows lead, then the 92-day limit on the begin date. The bill test finds the
 * bet's notice id on the backend and opens its bill as the notice list would.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.holder.PanelViewHolder;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import backend.BackendServer;

import static com.sellavik.yaoqianshu.activity.BankCardTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the trade history of a user who invested and borrowed, its rows' screens, a bill's detail, the 92-day rule. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TradeHistoryTest {

    private BackendServer server;
    private String phone;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application.logout();
        phone = Backend.newPhone();
    }

    private JsonObject call(String who, String api, String params) {
        JsonObject reply = new Gson().fromJson(server.call(who, api, params), JsonObject.class);
        // The whole reply is used as the assertion message, so a failed API call shows its cause.
        assertEquals(reply.toString(), 1000, reply.get("result").getAsInt());
        return reply.getAsJsonObject("resp");
    }

    private String id(String who) {
        // The userid is read from the user object in the login reply; each call logs that phone in
        // on the backend.
        return new Gson().fromJson(server.login(who), JsonObject.class).getAsJsonObject("user").get("userid").getAsString();
    }

    /** The user and a friend credit each other, each posts a 10,000 loan and fills the other's. */
    private void investAndBorrow() {
        String friend = Backend.newPhone();
        String me = id(phone), other = id(friend);
        server.setLevel(phone, 1);
        server.setLevel(friend, 1);
        // Credit is granted both ways first. Then come loans with val 10000, rate 8 and 5 loan
        // days, and then balances of 10000, so each user can bet the whole balance on the other's
        // loan.
        call(phone, "credit.common.action.post", "{targetuserid:'" + other + "',creditval:10000}");
        call(friend, "credit.common.action.post", "{targetuserid:'" + me + "',creditval:10000}");
        String loan = "{val:10000,loanrate:8,interestdaycount:30,loandaycount:5,loantype:0}";
        String mine = call(phone, "loan.order.item.post", loan).get("loanid").getAsString();
        String theirs = call(friend, "loan.order.item.post", loan).get("loanid").getAsString();
        server.setBalance(phone, 10000);
        server.setBalance(friend, 10000);
        // Each bet of 10000 equals the other loan's val of 10000, so both loans are fully funded.
        call(phone, "bet.order.item.post", "{loanid:'" + theirs + "',betval:10000}");
        call(friend, "bet.order.item.post", "{loanid:'" + mine + "',betval:10000}");
    }

    private static String opens(RecyclerView list, int row) {
        PanelViewHolder holder = (PanelViewHolder) list.findViewHolderForAdapterPosition(row);
        // Clicking the holder's divider opens the row's screen, and the method returns its short
        // class name, such as .activity.LoanMyDetailActivity.
        holder.divider.performClick();
        try {
            return Screens.nextStarted().getComponent().getShortClassName();
        } catch (Exception e) {
            // nextStarted throws a checked exception, so it is wrapped to let opens be used inside
            // assertEquals.
            throw new AssertionError(e);
        }
    }

    private static void pickBegin(TradeHistoryActivity history, Calendar day) {
        history.beginDateView.performClick();
        // The month is passed straight from Calendar.MONTH, which is zero-based like DatePicker's
        // month.
        history.datePickerDialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        history.datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's callback, so the begin date is set before the filter is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyListsTheBillsWithBalanceAndOpensLoanAndBet() throws Exception {
        investAndBorrow();
        Backend.loginAs(phone);
        // The history is reached from the user centre's user_history row.
        WithdrawTest.userCentre().getView().findViewById(R.id.user_history).performClick();
        TradeHistoryActivity history = Screens.launch(Screens.nextStarted());
        RecyclerView list = history.findViewById(R.id.list_transaction_history);
        // Waits for the first refresh to end before the rows are counted.
        Backend.waitFor(() -> !history.refreshLayout.isRefreshing());
        Screens.save(history, "trade_history");
        // Newest first: the loan paid out (L), the bet (B), the top-up.
        assertEquals(3, list.getAdapter().getItemCount());
        // The same 9,900 total shows in trade_total and in the summary view.
        assertEquals("9,900", ((TextView) history.findViewById(R.id.trade_total)).getText().toString());
        assertEquals("9,900", history.summaryView.getText().toString());
        assertEquals(".activity.LoanMyDetailActivity", opens(list, 0));
        assertEquals(".activity.InvestDetailActivity", opens(list, 1));

        // A begin date 100 days back is refused; 92 days is queried.
        Calendar from = Calendar.getInstance();
        // A begin date 100 days back is refused: the toast shows and the three rows stay.
        from.add(Calendar.DATE, -100);
        pickBegin(history, from);
        history.findViewById(R.id.btn_filter).performClick();
        assertEquals(history.getString(R.string.date_interval_error), toast());
        assertEquals(3, list.getAdapter().getItemCount());
        // Moving 8 days forward gives 92 days back, which is accepted. The list empties at once
        // and refills with the 3 rows when the query returns.
        from.add(Calendar.DATE, 8);
        pickBegin(history, from);
        history.findViewById(R.id.btn_filter).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void billDetailShowsTheBetNotice() throws Exception {
        investAndBorrow();
        Backend.loginAs(phone);
        String noticeid = null;
        // Only a notice with type 4 and behaviour 1 is taken. If several match the last one wins,
        // and if none match the id stays null.
        for (JsonElement n : call(phone, "notice.common.list.get", null).getAsJsonArray("notices")) {
            if (n.getAsJsonObject().get("noticetype").getAsInt() == 4 && n.getAsJsonObject().get("noticebehavior").getAsInt() == 1) {
                noticeid = n.getAsJsonObject().get("noticeid").getAsString();
            }
        }
        // As the notice list opens a type 4, behaviour 1 notice.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class);
        // The notice's id is passed as the bill's id, as the notice list does for this type.
        open.putExtra("id", noticeid);
        BillDetailActivity bill = Screens.launch(open);
        // typeText fills in once the bill loads; it then holds 10,000, and timeText starts with
        // TZ.
        Backend.waitFor(() -> bill.typeText.getText().length() > 0);
        Screens.save(bill, "bill_detail");
        assertEquals("10,000", bill.typeText.getText().toString());
        assertTrue(bill.timeText.getText().toString().startsWith("TZ"));
    }
}
