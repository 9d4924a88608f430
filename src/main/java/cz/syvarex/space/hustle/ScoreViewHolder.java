/*
 * Looks up the row's four text views and its highlight view once, when the holder is built, so
 * binding a reused row needs no further findViewById calls.
 */
package cz.syvarex.space.hustle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class ScoreViewHolder extends RecyclerView.ViewHolder {
   TextView nameText;
   TextView positionText;
   TextView scoreText;
   View highlightView;
   TextView dateText;

   ScoreViewHolder(ScoreAdapter adapter, View view) {
      super(view);
      this.nameText = view.findViewById(R.id.textName);
      this.positionText = view.findViewById(R.id.textPosition);
      this.scoreText = view.findViewById(R.id.textScore);
      this.dateText = view.findViewById(R.id.textDate);
      this.highlightView = view.findViewById(R.id.highlight);
   }
}
