package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Bank;

/**
 * Lists banks by name and visacode. The action view depends on visastatus.
 */
public class BankAdapter extends BaseListAdapter<Bank> {
	public BankAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_bank_list;
	}

	@Override
	public View bindView(int position, View convertView, SparseViewHolder holder) {
		TextView nameView = holder.findView(R.id.text_bank_name);
		TextView numView = holder.findView(R.id.text_bank_num);
		TextView actionView = holder.findView(R.id.button_action);

		Bank bank = getItem(position);
		nameView.setText(bank.bankname);

		// Status 1 shows the bind action, 2 hides it, and 3 shows it as a red failure label. Other
		// values leave the view as it was.
		if (bank.visastatus == 1) {
			actionView.setVisibility(View.VISIBLE);
			// A reused row may have shown a status-3 label, so the bind button's look is set back.
			actionView.setBackgroundResource(R.drawable.btn_small);
			actionView.setText(R.string.action_bind);
			actionView.setTextColor(getContext().getResources().getColor(R.color.button_blue));
			// A new listener is set on every bind, so a reused row acts on its current bank.
			actionView.setOnClickListener(new BindBankClickListener(this, bank));
		} else if (bank.visastatus == 2) {
			actionView.setVisibility(View.GONE);
		} else if (bank.visastatus == 3) {
			actionView.setVisibility(View.VISIBLE);
			actionView.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
			actionView.setText(R.string.auth_fail);
			actionView.setOnClickListener(null);
			actionView.setTextColor(getContext().getResources().getColor(R.color.myRed));
		}

		numView.setText(bank.visacode);

		return convertView;
	}
}
