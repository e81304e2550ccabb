/*
 * Builds a dialog the user cannot cancel. Its layout, views and message text are all looked up by
 * resource name, and the message is filled in with the privacy address from LTBaseDataCollector's
 * local init data. No view exists until show_view sets the content.
 */
package com.zenmelin.sdk.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

/**
 * The local privacy agreement shown before the game's first start: the message with the
 * privacy address, a box to tick and a confirm button. Confirm answers whether the box is
 * ticked; only then does the view close.
 */
public class LTBase_LocalAgreement_NativeView extends Dialog {

	public interface OnClickListener_Agreement {
		void onClickConfirm(boolean isagreemnt);
	}

	private final Context mContext;

	public LTBase_LocalAgreement_NativeView(Context context, int themeResId) {
		super(context, themeResId);
		mContext = context;
		// Back presses and outside taps cannot close it, so confirming with the box ticked is the
		// only way out.
		setCancelable(false);
	}

	public void show_view(final OnClickListener_Agreement listener) {
		// The content has to be set first, because the findViewById calls below return null before
		// it.
		setContentView(LTRhelperUtil.getLayoutResIDByName(mContext, "ltbase_localagreement_layout"));
		TextView msg = (TextView) findViewById(LTRhelperUtil.getIdResIDByName(mContext, "localagreement_msg"));
		msg.setText(mContext.getString(LTRhelperUtil.getStringResIDByName(mContext, "ltbase_localagreement_agree_tip"),
				LTBaseDataCollector.getInstance().getLocalInitData().getPrePrivacyUrl()));
		final CheckBox checkBox = (CheckBox) findViewById(LTRhelperUtil.getIdResIDByName(mContext, "localagreement_checkbox"));
		Button confirm = (Button) findViewById(LTRhelperUtil.getIdResIDByName(mContext, "localagreement_btn"));
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean agreed = checkBox.isChecked();
				if (agreed) {
					dismiss();
				}
				// This runs on every click, including unticked ones that pass false, and after any
				// dismiss.
				listener.onClickConfirm(agreed);
			}
		});
		show();
	}
}
