/*
 * Tests the quick loan application on the main screen's second tab against the local backend.
 * loanTab opens MainActivity, switches to tab index 1 and waits until the fragment's loading
 * dialog has closed. A borrower meets the refusals in order: first the missing amount, then the
 * unaccepted loan terms. After that, a 3 becomes a confirmed 30000 loan that an investor can see
 * in the market list. An unverified user is sent to the qualification screen instead, and a
 * borrower made with 0 is refused with loan_amount_not_enough.
 */
package com.sellavik.yaoqianshu.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TabHost;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.LoanQualificationActivity;
import com.sellavik.yaoqianshu.activity.LoanSuccessActivity;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.activity.MyInfoActivity;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Borrowing;
import com.sellavik.yaoqianshu.test.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** the quick application from the loan tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoanApplyFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application.logout();
    }

    /** Opens the loan tab and waits for its profile and config to arrive. */
    private LoanApplyFragment loanTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Runs the pending tab transaction, so the fragment exists when it is looked up by the tag
        // "tab2".
        main.getSupportFragmentManager().executePendingTransactions();
        final LoanApplyFragment tab = (LoanApplyFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        // The loading dialog closes once the profile and config have arrived, so the hint and
        // calculation below depend on them.
        Backend.waitFor(() -> !tab.loadingDialog.isShowing());
        return tab;
    }

    private static String toastAfter(android.view.View button) {
        // Clears earlier toasts, so the result is the toast from this click, or null if it shows
        // none.
        ShadowToast.reset();
        button.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(int id) {
        return Application.getInstance().getString(id);
    }

    @Test
    public void aVerifiedUserBorrowsThreeTenThousandsAndTheLoanReachesTheMarket() throws Exception {
        String phone = Borrowing.borrower(50000);
        LoanApplyFragment tab = loanTab();
        // The hint shows the 30-day term taken from the loaded config.
        assertEquals(tab.getString(R.string.config_loan_day_count_hint, "30"), tab.hintText.getText().toString());
        android.view.View submit = tab.getView().findViewById(R.id.btn_submit);
        assertEquals(text(R.string.amount_required_hint), toastAfter(submit));
        ((EditText) tab.getView().findViewById(R.id.input_amount)).setText("3");
        // The amount is entered in units of 万: "3" becomes a loan of 30000, as loanmainval
        // confirms below.
        assertEquals(text(R.string.loan_method_not_agree), toastAfter(submit));
        // Accepting the terms via www_loan lets the calculation run; the result arrives
        // asynchronously, hence the wait for 30,295.89.
        tab.getView().findViewById(R.id.www_loan).performClick();
        Backend.waitFor(() -> tab.calcResultText.getText().toString().contains("30,295.89"));
        Screens.save(tab.getActivity(), "loan_apply");
        submit.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // text_big_left is the confirm dialog's button that submits the loan and starts
        // LoanSuccessActivity.
        confirm.findViewById(R.id.text_big_left).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(LoanSuccessActivity.class.getName(), next.getComponent().getClassName());
        Loan loan = (Loan) next.getSerializableExtra("loan");
        assertEquals(30000.0, loan.loanmainval, 0);
        Screens.save(Screens.launch(next), "loan_success");

        String investor = Backend.newPhone();
        Backend.start().login(investor);
        // A second user queries the market with statuses 1 and 2 and finds the new loan's id.
        JsonObject market = new Gson().fromJson(Backend.start().call(investor, "loan.order.list.get",
                "{\"querytypes\":[0,2,5],\"loanstatus\":[1,2]}"), JsonObject.class);
        assertTrue(market.toString().contains("\"loanid\":\"" + loan.loanid + "\""));
    }

    @Test
    public void anUnverifiedUserIsSentToQualifyAndAUserWithoutLimitIsRefused() throws Exception {
        String unverified = Backend.newPhone();
        // Logged in but not made a borrower, so a submit starts the qualification screen instead
        // of posting a loan.
        Backend.loginAs(unverified);
        LoanApplyFragment tab = loanTab();
        ((EditText) tab.getView().findViewById(R.id.input_amount)).setText("1");
        tab.getView().findViewById(R.id.www_loan).performClick();
        tab.getView().findViewById(R.id.btn_submit).performClick();
        LoanQualificationActivity qualify = Screens.launch(Screens.nextStarted());
        qualify.findViewById(R.id.btn_personal_info).performClick();
        assertEquals(MyInfoActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // Logs in a borrower made with 0; even an amount of 1 then ends with
        // loan_amount_not_enough.
        Borrowing.borrower(0);
        tab = loanTab();
        ((EditText) tab.getView().findViewById(R.id.input_amount)).setText("1");
        tab.getView().findViewById(R.id.www_loan).performClick();
        assertEquals(text(R.string.loan_amount_not_enough), toastAfter(tab.getView().findViewById(R.id.btn_submit)));
    }
}
