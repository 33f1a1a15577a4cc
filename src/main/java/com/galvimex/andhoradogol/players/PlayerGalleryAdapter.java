/*
 * Fills each gallery cell with a player's picture, loaded by URL through AsyncImageView. The
 * activity builds it from the fetched player list, while the gallery's selection listener handles
 * what happens when a cell is chosen.
 */
package com.galvimex.andhoradogol.players;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.PlayerLight;
import com.galvimex.andhoradogol.helpers.ImageUrlHelper;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class PlayerGalleryAdapter extends com.foxykeep.datadroid.adapter.BaseListAdapter implements View.OnClickListener,
        AdapterView.OnItemClickListener {

	private Context mContext;

	public PlayerGalleryAdapter(Context context, ArrayList data) {
		super(data);
		mContext = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_gallery_picture;
	}

	@Override
	public View bindView(int pos, View v, ViewGroup parent, Object o) {
		// Items are expected to be PlayerLight; any other type fails with ClassCastException.
		PlayerLight player = (PlayerLight) o;

		AsyncImageView image = (AsyncImageView) v.findViewById(R.id.image);
		// A null item or a player without a photo gets a fixed generic picture. Both branches set
		// a URL, so a reused view never keeps the previous player's image.
		if (player != null && player.hasPhoto) {
			image.setUrl(ImageUrlHelper.getPersonImageUrl(mContext, player.id));
		} else {
			image.setUrl("http://www.thefanclub.com/gsm_medias/soccer/persons/generic.png");
		}

		return v;
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
	}

}
