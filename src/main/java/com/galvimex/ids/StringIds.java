/*
 * Hard-coded int constants for string resources: general labels, then share texts for article,
 * Facebook, Twitter and mail, a bug report text, share dialog options and a Twitter status
 * message.
 */
package com.galvimex.ids;

public final class StringIds {

	//@formatter:off
	public static final int app_name = 2130968577;
	public static final int share = 2130968602;
	public static final int choose = 2130968579;

	// SHARE
	public static final int shareact_article = 2130968581;
	public static final int shareact_fb_title = 2130968584;
	public static final int shareact_twitter = 2130968585;
	public static final int shareact_fb_caption = 2130968586;
	public static final int shareact_fb_desc = 2130968587;
	public static final int shareact_mailapp_subject = 2130968588;
	public static final int shareact_mailapp_extra = 2130968589;
	
	/**
	 * Shared article text in a generic form, then variants for Facebook and Twitter.
	 */
	public static final int shareact_shared_article_text = 2130968604;
	public static final int shareact_shared_article_text_facebook = 2130968606;
	public static final int shareact_shared_article_text_twitter = 2130968605;
	
	public static final int shareact_report_bug_app = 2130968593;
	
	/**
	 * Labels for the mail, Twitter and Facebook choices in the share dialog.
	 */
	public static final int sharenews_DiagOptionsMail = 2130968598;
	public static final int sharenews_DiagOptionsTwitter = 2130968599;
	public static final int sharenews_DiagOptionsFacebook = 2130968600;
	
	public static final int twitact_status_updated = 2130968601;
	
	
	
	//@formatter:on

}
