/*
 * Handles a click on a section view in one of two modes fixed by the constructor used. The link
 * constructor sets only the link, so a click opens it with an ACTION_VIEW intent. The email
 * constructor sets the four email fields, so a click opens a send chooser through emailSendIntent.
 */
package com.galvimex.libs.netcosharelib.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class SectionClickListener implements View.OnClickListener {

	private String _EmailSubjet = null;
	private String _EmailExtra = null;
	private String[] _EmailReceiver = null;
	private String _EmailTitle = null;
	private String _Link = null;

	private Context mContext;

	public SectionClickListener(Context context, String link) {
		_Link = link;
		mContext = context;
	}

	public SectionClickListener(Context context, String eMailSubject, String eMailExtra, String[] emailReceiverList,
			String sEmailTitle) {
		_EmailSubjet = eMailSubject;
		_EmailExtra = eMailExtra;
		_EmailReceiver = emailReceiverList;
		_EmailTitle = sEmailTitle;
		mContext = context;
	}

	@Override
	public void onClick(View v) {
		// The link wins whenever it is set, and the context must then be an Activity because it is
		// cast to start the intent. The email branch runs only when all four email fields are
		// non-null; otherwise the click does nothing.
		if (_Link != null) {
			Intent webIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(_Link));
			((Activity) mContext).startActivityForResult(webIntent, 1);
		} else if (_EmailSubjet != null && _EmailExtra != null && _EmailReceiver != null && _EmailTitle != null) {
			emailSendIntent(_EmailSubjet, _EmailExtra, _EmailReceiver, _EmailTitle);
		}

	}

	protected void emailSendIntent(String subject, String body, String[] receiver, String title) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("plain/text");
		sendIntent.putExtra(Intent.EXTRA_EMAIL, receiver);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, body);
		mContext.startActivity(Intent.createChooser(sendIntent, title));
	}

}
