/*
 * Shows one scoreboard page: a vertical list of scores with a text on each side.
 * createScoresFragment packs the texts, the list and the player name into the arguments bundle,
 * onCreate unpacks them into fields, and onCreateView builds the list with a ScoreAdapter that
 * reads the same list and player name. The left text is shown with the part after its first colon
 * and two newlines enlarged and yellow, or hidden when it is empty.
 */
package cz.syvarex.space.hustle;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ScoresFragment extends Fragment {
   private RecyclerView.Adapter adapter;
   private RecyclerView.LayoutManager layoutManager;
   private RecyclerView recyclerView;
   private ArrayList scores;
   private String leftText;
   private String rightText;
   String playerName;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.fragment_scores, container, false);
      recyclerView = rootView.findViewById(R.id.my_recycler_view);
      // setHasFixedSize tells the list that its own size does not depend on the adapter's
      // contents.
      recyclerView.setHasFixedSize(true);
      LinearLayoutManager manager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
      layoutManager = manager;
      recyclerView.setLayoutManager(manager);
      // The adapter keeps this fragment and reads playerName from it on each bind, while the rows
      // come from the list taken from the arguments.
      ScoreAdapter scoreAdapter = new ScoreAdapter(this, this.scores);
      adapter = scoreAdapter;
      recyclerView.setAdapter(scoreAdapter);
      TextView tvLeft = rootView.findViewById(R.id.textLeft);
      // An empty leftText hides the view.
      if (this.leftText.length() > 0) {
         SpannableString spannableString = new SpannableString(this.leftText);
         // enlarge and highlight the text after ":\n\n"
         spannableString.setSpan(new RelativeSizeSpan(5.0F), this.leftText.indexOf(":") + 3, this.leftText.length(), 0);
         spannableString.setSpan(new ForegroundColorSpan(Color.YELLOW), this.leftText.indexOf(":") + 3, this.leftText.length(), 0);
         tvLeft.setText(spannableString);
      } else {
         tvLeft.setVisibility(View.GONE);
      }

      ((TextView)rootView.findViewById(R.id.textRight)).setText(this.rightText);
      return rootView;
   }

   /**
    * Everything travels in the arguments Bundle, so a recreated fragment gets the same texts and
    * scores back; the ScoreEntry items must be Serializable when that bundle is saved.
    */
   static ScoresFragment createScoresFragment(String leftText, String rightText, ArrayList scores, String playerName) {
      ScoresFragment fragment = new ScoresFragment();
      Bundle args = new Bundle();
      args.putString("text_left", leftText);
      args.putString("text_right", rightText);
      args.putSerializable("scores", scores);
      args.putString("player_name", playerName);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getArguments() != null) {
         this.scores = (ArrayList)this.getArguments().getSerializable("scores");
         this.leftText = this.getArguments().getString("text_left");
         this.rightText = this.getArguments().getString("text_right");
         this.playerName = this.getArguments().getString("player_name");
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   /**
    * Defaults for a fragment without arguments; onCreate replaces them when arguments exist.
    */
   public ScoresFragment() {
      super();
      this.scores = new ArrayList();
      this.playerName = "";
   }
}
