/*
 * Tests the three identity cards of the info screen, reached through UserCentre.tap. Page 0
 * changes the phone with the SMS code read from the server's log, page 1 verifies the real name
 * with a photo picked from the gallery, and page 2 asks for VIP verification, each checked through
 * the user level the backend then reports. open waits until the cards are filled, and action reads
 * a card's button out of the pager's fragment. The second test covers the refusals: VIP before
 * real name, no name, and no photo.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.AlertDialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.test.UserCentre;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** identity checks from the user centre's "info" row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyInfoActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application.logout();
    }

    private static TextView action(MyInfoActivity info, int page) {
        ViewPager pager = info.findViewById(R.id.vp_common_list_root);
        // The button is found inside the view of the fragment the pager adapter holds for that
        // page, so that fragment's view must already exist.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.info_action);
    }

    private MyInfoActivity open(String phone) throws Exception {
        MyInfoActivity info = Screens.launch(UserCentre.tap(phone, R.id.user_info));
        // The cards are drawn once the progress replies arrive.
        Backend.waitFor(() -> info.getString(R.string.action_update).equals(action(info, 0).getText().toString())
                && action(info, 2).getText().length() > 0);
        return info;
    }

    /**
     * Takes the token after " code " in the last logged SMS; for example "Your code 482913
     * expires" gives "482913".
     */
    private String lastCode() {
        List<String> log = server.smsLog();
        return log.get(log.size() - 1).replaceAll(".* code (\\S+) .*", "$1");
    }

    @Test
    public void changePhoneThenRealNameWithAGalleryPhotoThenVip() throws Exception {
        String phone = Backend.newPhone(), newPhone = Backend.newPhone();
        MyInfoActivity info = open(phone);
        Screens.save(info, "myinfo");

        action(info, 0).performClick();
        PhoneActivity change = Screens.launch(Screens.nextStarted());
        ((EditText) change.findViewById(R.id.phoneEditText)).setText(newPhone);
        change.findViewById(R.id.sendCode).performClick();
        Backend.waitFor(() -> change.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.codeEditText)).setText(lastCode());
        Screens.save(change, "change_phone");
        change.findViewById(R.id.submitTextView).performClick();
        Backend.waitFor(change::isFinishing);
        // The profile is now found under the new phone, which is why the later steps use newPhone.
        assertTrue(server.call(newPhone, "user.profile.info.get", null).contains(newPhone));

        action(info, 1).performClick();
        VerifyNormalActivity normal = Screens.launch(Screens.nextStarted());
        ((EditText) normal.findViewById(R.id.user_real_name)).setText("张三");
        ((EditText) normal.findViewById(R.id.user_id_number)).setText("110101199003071234");
        // The photo is staged before the click so the gallery has one to show.
        UserCentre.galleryPhoto();
        normal.findViewById(R.id.photo_layout).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choice 1 is the one that opens CustomGalleryActivity, which the next line takes as the
        // child screen.
        shadowOf(choice.getListView()).performItemClick(1);
        CustomGalleryActivity gallery = UserCentre.child(normal);
        GridView grid = gallery.findViewById(R.id.gridGallery);
        // The device's photo shows in the grid.
        Backend.waitFor(() -> grid.getChildCount() == 1
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.image_thumb)).getDrawable() instanceof BitmapDrawable);
        Screens.save(gallery, "verify_gallery");
        // Picking the only photo and going back hands it to the verify screen before submitting.
        shadowOf(grid).performItemClick(0);
        UserCentre.back(normal, gallery);
        Screens.save(normal, "verify_normal");
        normal.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(normal::isFinishing);
        assertEquals(normal.getString(R.string.identify_success), ShadowToast.getTextOfLatestToast());
        // Real-name verification raises the user to level 1.
        assertTrue(server.call(newPhone, "user.profile.info.get", null).contains("\"userlevel\":1"));

        // Reopened under the new phone, now at level 1, so the VIP card is accepted.
        info = open(newPhone);
        action(info, 2).performClick();
        VerifyVipActivity vip = Screens.launch(Screens.nextStarted());
        // pickerDialog must exist before socialFuncView's click can show it.
        Backend.waitFor(() -> vip.pickerDialog != null);
        vip.orgNameEdit.setText("北京大学");
        vip.dutyEdit.setText("教授");
        vip.addressEdit.setText("海淀区颐和园路5号");
        vip.socialFuncView.performClick();
        shadowOf(((AlertDialog) vip.pickerDialog).getListView()).performItemClick(0);
        Screens.save(vip, "verify_vip");
        vip.submitButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(vip::isFinishing);
        assertEquals(vip.getString(R.string.identify_success), ShadowToast.getTextOfLatestToast());
        // VIP verification raises the user to level 2.
        assertTrue(server.call(newPhone, "user.profile.info.get", null).contains("\"userlevel\":2"));
    }

    @Test
    public void emptyNameNoPhotoAndVipBeforeRealNameAreRefused() throws Exception {
        MyInfoActivity info = open(Backend.newPhone());
        action(info, 2).performClick();
        // At level 0 the VIP card only shows this toast and opens no screen.
        assertEquals(info.getString(R.string.info_not_begined_vip_toast), ShadowToast.getTextOfLatestToast());
        action(info, 1).performClick();
        VerifyNormalActivity normal = Screens.launch(Screens.nextStarted());
        normal.findViewById(R.id.btn_submit).performClick();
        // An empty form is refused first for the missing name.
        assertEquals(normal.getString(R.string.error_real_name_needed), ShadowToast.getTextOfLatestToast());
        ((EditText) normal.findViewById(R.id.user_real_name)).setText("张三");
        ((EditText) normal.findViewById(R.id.user_id_number)).setText("110101199003071234");
        normal.findViewById(R.id.btn_submit).performClick();
        // With name and ID number filled, the missing photo is what is refused.
        assertEquals(normal.getString(R.string.error_photo_needed), ShadowToast.getTextOfLatestToast());
    }
}
