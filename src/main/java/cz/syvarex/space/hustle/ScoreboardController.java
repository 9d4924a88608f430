/*
 * Loads the scoreboard and fills a four-page pager with ScoresFragment pages. load runs
 * fetchScores on the calling thread, which reads the local best scores from ScoreStore and then
 * three online lists plus a total played count from a JSON reply at the set URL; load then posts
 * refreshPages to the main looper. refreshPages finds the player's position in each online list,
 * rebuilds the pages in a fixed order and posts ShowPagerTask. The lists live in fields shared by
 * both steps, and setUrl must be called before load.
 */
package cz.syvarex.space.hustle;

import android.content.Context;
import android.net.ParseException;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreboardController {
   /**
    * Top local scores from ScoreStore, read again on every fetch even when the network part fails;
    * they fill the last page.
    */
   ArrayList localScores;
   /**
    * Online lists parsed from elements 0, 1 and 2 of the reply; they stay null until a reply
    * parses, and positionOfPlayer treats null as not listed.
    */
   private ArrayList allTimeScores;
   private ArrayList todayScores;
   private ArrayList monthScores;
   /**
    * Read from the "worldplayed" key of the last object in the reply's fourth element; it stays 0
    * until a reply supplies it.
    */
   private int worldPlayedCount;
   private TabLayout.OnTabSelectedListener tabListener = new TabSelectionListener(this);
   private Context context;
   SpinKitView loader;
   ViewPager pager;
   PagerAdapter pagerAdapter;
   TabLayout tabLayout;
   private String url;

   void setUrl(String url) {
      this.url = url;
   }

   /**
    * Blocks on the network like fetchScores, then rebuilds the pages on the main thread.
    */
   void load() {
      fetchScores(this.url);
      // Views and fragments may only be changed on the main thread, so the page rebuild is posted
      // there after fetchScores has returned.
      new Handler(Looper.getMainLooper()).post(this::refreshPages);
   }

   /**
    * Runs synchronously. A failure while sending the request or reading the body returns early and
    * leaves every online field as it was; a JSON failure is only logged and keeps whatever lists
    * had already been replaced.
    */
   void fetchScores(String url) {
      InputStream is;

      // The local best scores are read first, so a network or parse failure below keeps them.
      ScoreStore local = new ScoreStore(this.context);

      try {
         this.localScores = local.getTopScores();
      } finally {
         local.close();
      }

      try {
         BasicHttpParams httpParams = new BasicHttpParams();
         // Connecting may take up to 10000 ms and each read may wait up to 12000 ms before the
         // request throws into the catch below.
         HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
         HttpConnectionParams.setSoTimeout(httpParams, 12000);
         HttpClient myClient = new DefaultHttpClient(httpParams);
         SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
         ClientConnectionManager mgr = myClient.getConnectionManager();
         // Registers https on port 443 with the platform SSL socket factory; a second
         // DefaultHttpClient is then built on the same connection manager and parameters, and that
         // client executes the GET.
         mgr.getSchemeRegistry().register(new Scheme("https", sslSocketFactory, 443));
         is = new DefaultHttpClient(mgr, myClient.getParams()).execute(new HttpGet(new URI(url)))
                 .getEntity().getContent();
      } catch (final Exception e) {
         // A network failure returns before any online list is touched, so the previous online
         // scores stay in place.
         e.printStackTrace();
         return;
      }

      String body;

      // The stream is closed when the body is read, and also when reading it fails.
      try (is) {
         // The body is decoded as UTF-8; the reader buffer is 8 chars.
         BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8);
         StringBuilder sb = new StringBuilder();

         // The first line is read before the loop, so every line is appended with a trailing
         // newline, e.g. the lines "[" and "]" give "[\n]\n".
         String line = reader.readLine();
         do {
            sb.append(line).append("\n");
            line = reader.readLine();
         } while (line != null);

         body = sb.toString();
      } catch (final Exception e) {
         e.printStackTrace();
         return;
      }

      try {
         // response layout: [all time, today, month, summary]
         JSONArray reply = new JSONArray(body);
         // Each list is replaced by a new empty one before its element is checked. A JSON null
         // therefore leaves an empty list, and an exception part way leaves earlier lists rebuilt,
         // the current one partly filled and later ones from the previous fetch.
         this.allTimeScores = new ArrayList();
         // JSONArray.get returns JSONObject.NULL for a JSON null, and its toString is "null"; this
         // is how an absent list is told apart from an array.
         if (!reply.get(0).toString().equals("null")) {
            for(int i = 0; i < reply.getJSONArray(0).length(); ++i) {
               JSONObject obj = reply.getJSONArray(0).getJSONObject(i);
               ScoreEntry entry = new ScoreEntry();
               // Each entry needs all four keys; a missing key or a non-numeric score throws
               // JSONException and stops the parse.
               entry.playerName = obj.getString("nick");
               entry.score = obj.getInt("score");
               entry.date = obj.getString("date");
               entry.version = obj.getString("ver");
               this.allTimeScores.add(entry);
            }
         }

         this.todayScores = new ArrayList();
         if (!reply.get(1).toString().equals("null")) {
            for(int i = 0; i < reply.getJSONArray(1).length(); ++i) {
               JSONObject obj = reply.getJSONArray(1).getJSONObject(i);
               ScoreEntry entry = new ScoreEntry();
               entry.playerName = obj.getString("nick");
               entry.score = obj.getInt("score");
               entry.date = obj.getString("date");
               entry.version = obj.getString("ver");
               this.todayScores.add(entry);
            }
         }

         this.monthScores = new ArrayList();
         if (!reply.get(2).toString().equals("null")) {
            for(int i = 0; i < reply.getJSONArray(2).length(); ++i) {
               JSONObject obj = reply.getJSONArray(2).getJSONObject(i);
               ScoreEntry entry = new ScoreEntry();
               entry.playerName = obj.getString("nick");
               entry.score = obj.getInt("score");
               entry.date = obj.getString("date");
               entry.version = obj.getString("ver");
               this.monthScores.add(entry);
            }
         }

         // Only the last object of the fourth element is read, e.g. [{"a":1},{"worldplayed":5}]
         // gives 5.
         JSONArray summary = reply.getJSONArray(3);
         this.worldPlayedCount = summary.getJSONObject(summary.length() - 1).getInt("worldplayed");
      } catch (JSONException e) {
         e.printStackTrace();
      } catch (ParseException e) {
         e.printStackTrace();
      }
   }

   /**
    * Needs the SpaceHustleActivity whose layout holds the loader, pager and tab_layout views; any
    * other Context fails the cast.
    */
   ScoreboardController(Context context) {
      super();
      this.context = context;
      SpaceHustleActivity activity = (SpaceHustleActivity)context;
      this.loader = activity.findViewById(R.id.loader);
      this.pager = activity.findViewById(R.id.pager);
      this.pagerAdapter = new ScorePagerAdapter(this, activity.getSupportFragmentManager());
      this.tabLayout = activity.findViewById(R.id.tab_layout);
      // Links the tabs to the pager so that choosing a tab switches the page; the listener added
      // next then receives each tab selection.
      this.tabLayout.setupWithViewPager(this.pager);
      this.tabLayout.addOnTabSelectedListener(this.tabListener);
   }

   void refreshPages() {
      // Positions are matched by trimmed name against the last nick, and -1 selects the not-listed
      // message. E.g. a player third today gets "Your best position:\n\n3", and ScoresFragment
      // enlarges the part after the colon and the two newlines.
      String player = ((SpaceHustleActivity) context).getLastNick();
      int todayPosition = this.positionOfPlayer(player, this.todayScores);
      int monthPosition = this.positionOfPlayer(player, this.monthScores);
      int allTimePosition = this.positionOfPlayer(player, this.allTimeScores);
      String todayText = todayPosition > 0 ? "Your best position:\n\n" + todayPosition : "you are not\nin this score board\nyet :-)";
      String monthText = monthPosition > 0 ? "Your best position:\n\n" + monthPosition : "you are not\nin this score board\nyet :-)";
      String allTimeText = allTimePosition > 0 ? "Your best position:\n\n" + allTimePosition : "you are not\nin this score board\nyet :-)";
      // Counts are grouped by the default locale, e.g. 1234567 shows as "1,234,567" in an English
      // locale.
      String worldPlayed = String.format(Locale.getDefault(), "%,d", this.worldPlayedCount);
      String localPlayed = String.format(Locale.getDefault(), "%,d", SpaceHustleActivity.getPlayedGamesCount());

      ((ScorePagerAdapter)this.pagerAdapter).clearFragments();
      ((ScorePagerAdapter)this.pagerAdapter).addFragment(ScoresFragment.createScoresFragment(todayText, "You can swipe\nto right", this.todayScores, player), "TODAYS");
      ((ScorePagerAdapter)this.pagerAdapter).addFragment(ScoresFragment.createScoresFragment(monthText, "", this.monthScores, player), "MONTH");
      ((ScorePagerAdapter)this.pagerAdapter).addFragment(ScoresFragment.createScoresFragment(allTimeText, "played games\n\n" + worldPlayed, this.allTimeScores, player), "ALL TIME");
      ((ScorePagerAdapter)this.pagerAdapter).addFragment(ScoresFragment.createScoresFragment("", "played games\n\n" + localPlayed, this.localScores, "-1"), "YOUR");
      // The four pages above are cleared and added again on each refresh, in the order today,
      // month, all time, local; the local page passes "-1" as its player name, so ScoreAdapter
      // compares row names with that instead of the nick.
      this.pager.setPageTransformer(true, new ScoresPageListener(this));
      // Posted to the main looper, so ShowPagerTask runs after the current message, even when
      // already on the main thread.
      new Handler(Looper.getMainLooper()).post(new ShowPagerTask(this));
   }

   void hidePager() {
      // The pager takes no layout space while hidden.
      this.pager.setVisibility(View.GONE);
   }

   void showLoader() {
      this.loader.setVisibility(View.VISIBLE);
   }

   boolean isPagerVisible() {
      // Only VISIBLE counts; INVISIBLE and GONE both give false.
      return this.pager.getVisibility() == View.VISIBLE;
   }

   // returns the 1-based position of the player, or -1 when not listed
   private int positionOfPlayer(String playerName, ArrayList scores) {
      // A null list, which an online list stays until a reply parses, gives -1. Both names are
      // trimmed and the first match wins, so with rows "ann" and " bob " the player "bob" gets 2.
      if (scores != null) {
         for (int i = 0; i < scores.size(); i++) {
            if (((ScoreEntry)scores.get(i)).playerName.trim().equals(playerName.trim())) {
               return i + 1;
            }
         }
      }
      return -1;
   }
}
