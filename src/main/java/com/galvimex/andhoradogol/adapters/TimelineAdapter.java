/*
 * Turns a list of match events into timeline rows that show the minute, the half, any added
 * minutes, the team, the player and an icon for the event. bindView sets every field on each call,
 * clearing the ones that do not apply, so recycled rows keep no earlier values. The minute is
 * split by half, and the icon is picked from the event type and, for bookings, from its code.
 */
package com.galvimex.andhoradogol.adapters;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.foxykeep.datadroid.adapter.BaseListAdapter;
import com.galvimex.andhoradogol.R;
import com.galvimex.andhoradogol.model.TimelineEvent;

import java.util.ArrayList;

public final class TimelineAdapter extends BaseListAdapter {

    private Typeface mFont;

    public TimelineAdapter(Typeface font, ArrayList list) {
        super(list);
        this.mFont = font;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_timeline;
    }

    @Override
    public View bindView(int position, View view, ViewGroup parent, Object oObject) {
        TimelineEvent event = (TimelineEvent) oObject;
        TextView timeTextView = (TextView) view.findViewById(R.id.time);
        TextView periodTextView = (TextView) view.findViewById(R.id.period);
        TextView extraTimeTextView = (TextView) view.findViewById(R.id.time_extra);
        TextView clubNameTextView = (TextView) view.findViewById(R.id.club_name);
        TextView playerNameTextView = (TextView) view.findViewById(R.id.player_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);

        // The font goes on all five texts at each bind, so a recycled row keeps the same face.
        timeTextView.setTypeface(mFont);
        periodTextView.setTypeface(mFont);
        extraTimeTextView.setTypeface(mFont);
        clubNameTextView.setTypeface(mFont);
        playerNameTextView.setTypeface(mFont);

        // second half minutes are shown counted from the start of that half
        if (event.minute <= 45) {
            // Minutes up to 45 are shown as they are, under the first-half label.
            timeTextView.setText(parent.getContext().getString(R.string.minutes_timeline, event.minute));
            periodTextView.setText(R.string.primeiro_tempo);
        } else if (event.minute <= 90) {
            // Minutes 46 to 90 drop 45; for example minute 67 shows as 22 in the second half.
            timeTextView.setText(parent.getContext().getString(R.string.minutes_timeline, event.minute - 45));
            periodTextView.setText(R.string.segundo_tempo);
        } else {
            // Past 90 the raw minute is shown, and the period is cleared rather than labelled.
            timeTextView.setText(parent.getContext().getString(R.string.minutes_timeline, event.minute));
            periodTextView.setText(null);
        }

        // Added minutes show only when positive; zero or less clears the text.
        if (event.minuteExtra > 0) {
            extraTimeTextView.setText(parent.getContext().getString(R.string.minutes_extra_timeline, event.minuteExtra));
        } else {
            extraTimeTextView.setText(null);
        }

        // The team name is uppercased for display.
        clubNameTextView.setText(event.teamName.toUpperCase());
        playerNameTextView.setText(event.personName);

        String type = event.type;
        String typeCode = event.typeCode;

        // -1 marks that no icon was found; a type or code that is not known leaves it at -1.
        int imageRes = -1;

        // Substitutions and goals map by type alone, while bookings also need a non-empty typeCode
        // to pick a card.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("SubsIn")) {
                imageRes = R.drawable.timeline_subs_in;
            } else if (type.equals("SubsOut")) {
                imageRes = R.drawable.timeline_subs_out;
            } else if (type.equals("Goals")) {
                imageRes = R.drawable.timeline_goal;
            } else if (type.equals("Bookings") && !TextUtils.isEmpty(typeCode)) {
                // Each of the three booking codes maps to its own card drawable; any other code
                // keeps -1.
                if (typeCode.equals("YC")) {
                    imageRes = R.drawable.timeline_carton_jaune;
                } else if (typeCode.equals("Y2C")) {
                    imageRes = R.drawable.timeline_carton_yellow_to_red;
                } else if (typeCode.equals("RC")) {
                    imageRes = R.drawable.timeline_carton_rouge;
                }
            }
        }

        // Only a real resource id is applied; otherwise the image is cleared, so a recycled row
        // loses its old icon.
        if (imageRes > 0) {
            imageView.setImageResource(imageRes);
        } else {
            imageView.setImageDrawable(null);
        }
        
        return view;
    }
}
