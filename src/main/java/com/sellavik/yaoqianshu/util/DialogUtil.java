/*
 * Builds the app's dialogs and HTML snippets for red text. showAgreementDialog shows one agreement
 * dialog at a time and keeps it in the static currentDialog, which its button and link listeners
 * close. createDialog only builds a dialog, and the caller must show it.
 */
package com.sellavik.yaoqianshu.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;

public class DialogUtil {

	/**
	 * DialogOkListener, MainClickListener and OpenMainSpan cancel this dialog; it stays set after
	 * the dialog closes.
	 */
	static Dialog currentDialog = null;

	public static String redFontNumber(double number) {
        // The cast truncates toward zero, so 12.9 renders as 12 inside the font tag.
        return "<font color='#a7281f'>" + (int) number + "</font>";
    }

	public static String redFontText(String text) {
        return "<font color='#a7281f'>" + text + "</font>";
    }

	public static Dialog createDialog(Context context, int message) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.common_dialog_layout, null);
		((TextView) view.findViewById(R.id.dialog_message)).setText(message);
		Dialog dialog = new Dialog(context, R.style.CommonDialog);
		dialog.setContentView(view);
		return dialog;
	}

	public static Dialog createDefaultDialog(Context context) {
		return createDialog(context, R.string.network_exception);
	}

	public static void showAgreementDialog(Activity activity) {
		if (activity == null) {
			return;
		}
		// Keeps a second agreement dialog from stacking on one already on screen.
		if (currentDialog != null && currentDialog.isShowing()) {
			return;
		}

		currentDialog = new Dialog(activity, R.style.AgreementDialog);
		LayoutInflater inflate = LayoutInflater.from(activity);
		View layout = inflate.inflate(R.layout.dialog_agreement_layout, null);
		currentDialog.setContentView(layout);
		// Because the dialog is not cancelable, the back key and outside taps don't dismiss it;
		// the user must pick a button or the link.
		currentDialog.setCancelable(false);

		TextView messageView = ((TextView) layout.findViewById(R.id.dialog_message));
		SpannableString spannableString = new SpannableString(Application.getInstance().getString(R.string.first_open_message));
		// Characters 26 to 30 of the message become the link, so the string resource must be at
		// least 30 characters long.
		spannableString.setSpan(new OpenMainSpan(activity), 26, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(-12869920), 26, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		((TextView) messageView).setText(spannableString);
		((TextView) messageView).setMovementMethod(LinkMovementMethod.getInstance());

		layout.findViewById(R.id.dialog_cancel_button).setOnClickListener(new MainClickListener(activity));
		layout.findViewById(R.id.dialog_positive_button).setOnClickListener(new DialogOkListener(activity));

		currentDialog.show();
	}
}
