/*
 * Robolectric tests drive the profile editor against a local backend, after setUp has started it
 * and logged out. The first test opens the editor from the user centre's profile row and walks
 * through four screens in turn: avatar (gallery pick, crop, upload), nickname, area and signature.
 * Each child screen is handed back to the editor with UserCentre.back. At the end it checks the
 * editor's text views, the server's profile reply and the result intent. The other tests check
 * that an empty signature only draws a toast, and that a crop whose file cannot be written ends
 * with RESULT_CANCELED.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.test.UserCentre;
import com.sellavik.yaoqianshu.util.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the profile editor (avatar through gallery, crop and upload; nickname, area, signature). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditInformationActivityTest {

    /**
     * Reassigned in setUp, so every test reads profiles from the server Backend.start returned for
     * that run.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before each test and logs out, so the login state left by an earlier test does not
        // carry over.
        server = Backend.start();
        Application.logout();
    }

    /**
     * Takes the text of the TextView with this id in the editor, as a String for assertEquals.
     */
    private static String text(EditInformationActivity edit, int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    @Test
    public void avatarNicknameAreaAndSignatureAreSavedAndShown() throws Exception {
        String phone = Backend.newPhone();
        // Opens the editor as a tap on the user centre's profile row does, for a newly made phone
        // number.
        EditInformationActivity edit = Screens.launch(UserCentre.tap(phone, R.id.user_profile_row));

        // Puts one photo in place before the avatar is clicked, so the gallery grid waited on
        // below ends up with exactly one item.
        UserCentre.galleryPhoto();
        edit.findViewById(R.id.avatar).performClick();
        // List item 1 of the avatar chooser is the entry that leads to CustomGalleryActivity,
        // which the next line expects as the editor's child.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        CustomGalleryActivity gallery = UserCentre.child(edit);
        // The grid fills asynchronously, so clicking item 0 before the count reaches 1 would hit
        // an empty grid.
        Backend.waitFor(() -> ((GridView) gallery.findViewById(R.id.gridGallery)).getCount() == 1);
        shadowOf((GridView) gallery.findViewById(R.id.gridGallery)).performItemClick(0);
        // Returns the gallery's pick to the editor, which then starts CropActivity as its next
        // child.
        UserCentre.back(edit, gallery);
        CropActivity crop = UserCentre.child(edit);
        Screens.save(crop, "crop");
        crop.findViewById(R.id.save).performClick();
        UserCentre.back(edit, crop);
        // An http headimg in the server profile shows that the cropped picture was uploaded.
        Backend.waitFor(() -> server.call(phone, "user.profile.info.get", null).contains("\"headimg\":\"http"));
        // The uploaded picture comes back from the server into the avatar view.
        Backend.waitFor(() -> edit.avatarView.getDrawable() instanceof BitmapDrawable);
        // The editor's avatar field holds the same URL the server now stores.
        assertTrue(server.call(phone, "user.profile.info.get", null).contains(edit.avatar));

        edit.findViewById(R.id.nickname).performClick();
        ModifyNicknameActivity nickname = UserCentre.child(edit);
        ((EditText) nickname.findViewById(R.id.nickname_input)).setText("老王");
        Screens.save(nickname, "nickname");
        nickname.findViewById(R.id.save).performClick();
        // The nickname screen finishes only after the save call returns, so the editor is resumed
        // only once the nickname has reached the server.
        Backend.waitFor(nickname::isFinishing);
        UserCentre.back(edit, nickname);

        edit.findViewById(R.id.address).performClick();
        ModifyAreaActivity provinces = UserCentre.child(edit);
        // Province item 1 opens a second ModifyAreaActivity listing its cities; the final
        // assertion expects that province to be 天津.
        shadowOf((ListView) provinces.findViewById(R.id.area_list)).performItemClick(1);
        ModifyAreaActivity cities = UserCentre.child(provinces);
        Screens.save(cities, "area");
        // Picking city 0 finishes the city screen, and the two backs below unwind city into
        // province and province into editor, in that order.
        shadowOf((ListView) cities.findViewById(R.id.area_list)).performItemClick(0);
        Backend.waitFor(cities::isFinishing);
        UserCentre.back(provinces, cities);
        UserCentre.back(edit, provinces);

        edit.findViewById(R.id.signature).performClick();
        ModifySignatureActivity signature = UserCentre.child(edit);
        ((EditText) signature.findViewById(R.id.et_modifysignatrue_report_reason)).setText("hi");
        Screens.save(signature, "signature");
        signature.findViewById(R.id.tv_toolbar_right).performClick();
        Backend.waitFor(signature::isFinishing);
        UserCentre.back(edit, signature);

        // Lets 100 ms of posted main-thread work run, so the editor's views are up to date for the
        // screenshot and assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.save(edit, "edit_information");
        // The expected city is entry 0 of the tianjin array, the same entry that was clicked in
        // the city list.
        String city = cities.getResources().getStringArray(R.array.tianjin)[0];
        assertEquals("老王", text(edit, R.id.nickname_text));
        assertEquals("天津 " + city, text(edit, R.id.address_text));
        assertEquals("hi", text(edit, R.id.signature_text));
        String profile = server.call(phone, "user.profile.info.get", null);
        assertTrue(profile, profile.contains("\"nickname\":\"老王\"") && profile.contains("\"shortdesc\":\"hi\"")
                && profile.contains("\"cityname\":\"" + city + "\""));
        // Back hands the shown address and signature to the user centre.
        edit.findViewById(R.id.left).performClick();
        assertEquals("hi", shadowOf(edit).getResultIntent().getStringExtra("signature"));
        assertEquals("天津 " + city, shadowOf(edit).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void anEmptySignatureIsRefused() throws Exception {
        EditInformationActivity edit = Screens.launch(UserCentre.tap(Backend.newPhone(), R.id.user_profile_row));
        edit.findViewById(R.id.signature).performClick();
        ModifySignatureActivity signature = UserCentre.child(edit);
        ((EditText) signature.findViewById(R.id.et_modifysignatrue_report_reason)).setText("");
        signature.findViewById(R.id.tv_toolbar_right).performClick();
        // With an empty text, the signature save shows the input_signature toast instead.
        assertEquals(signature.getString(R.string.input_signature), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCropThatCannotBeSavedIsNotReturnedAsDone() throws Exception {
        // A folder where crop.jpg should be written makes the save fail.
        File out = new File(StorageUtils.storageRoot + StorageUtils.imageDir + "crop.jpg");
        // mkdirs must create the folder, so the test fails instead of passing vacuously if that
        // path already exists.
        assertTrue(out.mkdirs());
        try {
            // Starts the crop screen on its own, with the gallery photo's absolute path as the
            // "path" extra.
            CropActivity crop = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                    .putExtra("path", UserCentre.galleryPhoto().getAbsolutePath()));
            crop.findViewById(R.id.save).performClick();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        } finally {
            // Runs even when an assertion fails; the folder is still empty, so delete can remove
            // it and later tests can write crop.jpg.
            out.delete();
        }
    }
}
