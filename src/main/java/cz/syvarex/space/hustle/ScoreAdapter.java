/*
 * Fills score rows for a RecyclerView from a list of ScoreEntry items held by one ScoresFragment.
 * onCreateViewHolder inflates scores_row_view into a ScoreViewHolder, and onBindViewHolder
 * colours, fades, bolds and fills that holder by row index, highlighting rows whose trimmed name
 * equals the fragment's player name.
 */
package cz.syvarex.space.hustle;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds ScoreEntry rows for one ScoresFragment; a null list gives zero rows.
 */
public class ScoreAdapter extends RecyclerView.Adapter {
   final ScoresFragment fragment;
   private List scores;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ScoreViewHolder vh = (ScoreViewHolder)holder;
      // Row 0 and row 1 each get their own colour, and every later row shares a third one.
      String color = position != 0?(position != 1?"#dd7a00":"#FFFFFF"):"#FFFF00";
      vh.positionText.setTextColor(Color.parseColor(color));
      vh.nameText.setTextColor(Color.parseColor(color));
      vh.scoreText.setTextColor(Color.parseColor(color));
      vh.dateText.setTextColor(Color.parseColor(color));
      // rows below the top two fade out gradually
      if (position > 1) {
         // Alpha drops by 1/400 per row, e.g. row 2 gets 0.995 and row 200 gets 0.5.
         float alpha = 1.0F - position / 400.0F;
         vh.positionText.setAlpha(alpha);
         vh.nameText.setAlpha(alpha);
         vh.scoreText.setAlpha(alpha);
         vh.dateText.setAlpha(alpha);
      } else {
         // The top two are fully opaque, also in a view that a faded row used before.
         vh.positionText.setAlpha(1.0F);
         vh.nameText.setAlpha(1.0F);
         vh.scoreText.setAlpha(1.0F);
         vh.dateText.setAlpha(1.0F);
      }

      // Rows 0 to 2 are bold; every bound field is set again on each bind because holders are
      // reused for other positions.
      int style = position < 3 ? Typeface.BOLD : Typeface.NORMAL;
      vh.positionText.setTypeface(null, style);
      vh.nameText.setTypeface(null, style);
      vh.scoreText.setTypeface(null, style);

      String name = ((ScoreEntry)this.scores.get(position)).playerName.trim();
      // Both names are trimmed, so a row "bob " matches the player "bob"; other rows get their
      // background cleared so a reused highlight does not carry over.
      if (name.equals(this.fragment.playerName.trim())) {
         vh.highlightView.setBackgroundColor(Color.parseColor("#33FF0000"));
      } else {
         vh.highlightView.setBackgroundColor(Color.TRANSPARENT);
      }

      // The int addition happens before the concatenation, so row 0 shows "1.".
      vh.positionText.setText(position + 1 + ".");
      vh.nameText.setText(((ScoreEntry)this.scores.get(position)).playerName);
      vh.scoreText.setText(String.valueOf(((ScoreEntry)this.scores.get(position)).score));
      String date = ((ScoreEntry)this.scores.get(position)).date;
      String version = ((ScoreEntry)this.scores.get(position)).version;
      if (date != null && version != null) {
         // The last three characters of the date are dropped before it is joined with the version;
         // a missing date or version makes the text INVISIBLE, which keeps its space in the row.
         vh.dateText.setText(String.format("%s / %s", date.substring(0, date.length() - 3), version));
         vh.dateText.setVisibility(View.VISIBLE);
      } else {
         vh.dateText.setVisibility(View.INVISIBLE);
      }
   }


   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scores_row_view, parent, false);
      return new ScoreViewHolder(this, itemView);
   }

   @Override
   public int getItemCount() {
      return this.scores == null?0:this.scores.size();
   }

   ScoreAdapter(ScoresFragment fragment, List scores) {
      super();
      this.fragment = fragment;
      this.scores = scores;
   }
}
