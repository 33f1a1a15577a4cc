/*
 * Handles image-load callbacks for a team logo in RankingExpandableAdapter. Only failure acts,
 * pointing the stored logo view at the generic logo URL; start and end do nothing.
 */
package com.galvimex.andhoradogol.adapters;

import android.graphics.Bitmap;

import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.asyncimageview.OnImageViewLoadListener;

final class TeamLogoLoadListener implements OnImageViewLoadListener {

    final RankingExpandableAdapter adapter;
    /**
     * The view captured at construction is the one reset on failure, not the callback's own
     * argument.
     */
    private final AsyncImageView logoView;

    TeamLogoLoadListener(RankingExpandableAdapter adapter, AsyncImageView view) {
        this.adapter = adapter;
        logoView = view;
    }

	@Override
	public void onLoadingStarted(AsyncImageView v) {

	}

	@Override
	public void onLoadingFailed(AsyncImageView v, Throwable e) {
        // Fall back to the generic team logo
        logoView.setUrl("http://www.images.example/gsm_medias/soccer/teams/generic.png");
	}

	@Override
	public void onLoadingEnded(AsyncImageView v, Bitmap bmp) {

	}
}
