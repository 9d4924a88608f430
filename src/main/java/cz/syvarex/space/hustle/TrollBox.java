/*
 * Drives a chat panel inside SpaceHustleActivity. The constructor styles the header; init wires
 * the list, input and buttons, then fetches messages on a background thread. fetchMessages
 * downloads a JSON array over HTTPS, parses it into TrollMessage objects, reverses their order and
 * passes them to showMessages. showMessages builds the adapter and posts TrollBoxUpdater to the
 * main thread to attach it. sendMessage posts a nick, text and game label as a form. The context
 * must be a SpaceHustleActivity, because every view is looked up through that cast.
 */
package cz.syvarex.space.hustle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.github.ybq.android.spinkit.SpinKitView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TrollBox
{
    /**
     * The SpaceHustleActivity that hosts the panel; the constructor and init cast it to find
     * views.
     */
    Context context;

    /**
     * Replaced on each fetch by showMessages and read by TrollBoxUpdater on the main thread.
     */
    TrollBoxAdapter adapter;

    ListView listView;
    RelativeLayout container;
    EditText messageInput;

    /**
     * Spinner shown by showLoader and hidden only by TrollBoxUpdater once a list is attached.
     */
    SpinKitView loader;

    /**
     * Blocks the calling thread for the whole request. Every exception ends in the catch at the
     * bottom, so the method returns normally whether or not the post went through.
     */
    static void sendMessage(TrollBox trollBox, String nick, String message) {
        String version = "";

        try {
            PackageInfo pInfo = trollBox.context.getPackageManager().getPackageInfo(trollBox.context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }

        // TrollBoxAdapter draws the bracketed version in each row's game label at a smaller size.
        String game = "Space Hustle (" + version + ")";

        // 14 is only the initial capacity; three pairs are added.
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(14);

        nameValuePairs.add(new BasicNameValuePair("p1", nick));
        nameValuePairs.add(new BasicNameValuePair("p2", message));
        nameValuePairs.add(new BasicNameValuePair("p3", game));

        try {
            // init with null key and trust managers takes both from the installed security
            // providers' defaults.
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            sslcontext.init(null,
                    null,
                    new SecureRandom());

            HttpParams params = new BasicHttpParams();
            // Connect timeout is 10 s and read timeout 12 s; exceeding either throws into the
            // catch below.
            int timeoutConnection = 10000;
            HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
            int timeoutSocket = 12000;
            HttpConnectionParams.setSoTimeout(params, timeoutSocket);

            HttpClient client = new DefaultHttpClient(params);

            // Sockets come from sslcontext through TrustingSocketFactory, with browser-compatible
            // host name checks on the layered socket.
            SSLSocketFactory sf = new TrustingSocketFactory(sslcontext);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            ClientConnectionManager ccm = client.getConnectionManager();
            SchemeRegistry sr = ccm.getSchemeRegistry();
            // The scheme is registered on the first client's connection manager, and a second
            // client is built on that manager, so the second client uses this https scheme on port
            // 443.
            sr.register(new Scheme("https", sf, 443));
            client = new DefaultHttpClient(ccm, client.getParams());

            HttpPost post = new HttpPost("https://www.studio.example/trollbox/save.php");
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // execute HTTP post request
            client.execute(post);
            ccm.shutdown();
        } catch (Exception e) {
            Log.e("", "");
        }
    }

    /**
     * Builds the nick prompt in code rather than from a layout. OK passes the input field to
     * SaveNickListener, and Cancel goes to DismissClickListener.
     */
    static void showNickDialog(TrollBox trollBox) {
        String lastNick = GameUtils.loadLastNick(trollBox.context);

        LinearLayout layout = new LinearLayout(trollBox.context);
        layout.setOrientation(LinearLayout.VERTICAL);

        EditText nickInput = new EditText(trollBox.context);
        nickInput.setGravity(Gravity.START);
        InputFilter[] filters = new InputFilter[1];
        // The length filter also applies to setText, so the saved nick filled in below is cut to 9
        // characters if it is longer.
        filters[0] = new InputFilter.LengthFilter(9);
        nickInput.setFilters(filters);
        // Keeps the input method from switching to its full-screen extract editor, for example in
        // landscape.
        nickInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        nickInput.setSingleLine();
        nickInput.setHint("Please enter your nick name:");
        nickInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_CLASS_TEXT);
        layout.addView(nickInput, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        nickInput.setText(lastNick);

        // Selecting the whole text lets the first keystroke replace the saved nick.
        nickInput.selectAll();

        DialogInterface.OnClickListener dialogClickListener = new
                SaveNickListener(trollBox, nickInput);

        DialogInterface.OnClickListener cancelListener = new DismissClickListener(trollBox);

        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(trollBox.context, R.style.AlertDialogCustom);

        // Not cancelable, so the dialog closes only through OK or Cancel, not through back or an
        // outside touch.
        builder.setView(layout)
                .setCancelable(false)
                .setPositiveButton("OK", dialogClickListener)
                .setNegativeButton("Cancel", cancelListener)
                .create()
                .show();
    }

    /**
     * Packed ARGB colors. TrollBoxAdapter uses textColor for the message text and accentColor for
     * the nick, game and time.
     */
    int textColor;
    int accentColor;

    /**
     * Called on the fetch thread. The adapter is created here, but attaching it is posted to the
     * main looper because views may only be changed on that thread.
     */
    static void showMessages(TrollBox trollBox, List messages) {
        trollBox.adapter = new TrollBoxAdapter(trollBox, trollBox.context, messages);

        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new TrollBoxUpdater(trollBox));
    }

    /**
     * Runs on the AsyncTask thread started by init. It reads the whole reply into one string,
     * adding a newline after each line, then parses it.
     */
    final void fetchMessages() {
        ClientConnectionManager ccm = null;
        try {
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            sslcontext.init(null,
                    null,
                    new SecureRandom());

            HttpParams params = new BasicHttpParams();
            int timeoutConnection = 10000;
            HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
            int timeoutSocket = 12000;
            HttpConnectionParams.setSoTimeout(params, timeoutSocket);

            HttpClient client = new DefaultHttpClient(params);

            SSLSocketFactory sf = new TrustingSocketFactory(sslcontext);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            // Assigned to the outer variable so the finally block can shut it down.
            ccm = client.getConnectionManager();
            SchemeRegistry sr = ccm.getSchemeRegistry();
            sr.register(new Scheme("https", sf, 443));
            client = new DefaultHttpClient(ccm, client.getParams());

            HttpGet request = new HttpGet();
            String url = "https://www.studio.example/trollbox/getdata.php";

            request.setURI(new URI(url));

            HttpResponse response = client.execute(request);

            InputStream is = response.getEntity().getContent();

            // The body is decoded as UTF-8 with an 8-character buffer.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,"utf-8"), 8);

            StringBuilder sb = new StringBuilder();

            String line = null;

            line = reader.readLine();

            // The first line is appended even when readLine returned null. StringBuilder turns
            // that null into the text null, so an empty body yields null plus a newline, the same
            // string a literal null reply gives.
            while (true) {
                sb.append(line).append("\n");

                line = reader.readLine();

                if (line == null) {
                    break;
                }
            }

            is.close();

            String result = sb.toString();

            List messages;

            // Example: body [] gives an empty list, and body null, or an empty body, skips
            // parsing. Any other text that is not a JSON array makes the JSONArray constructor
            // throw. The outer catch prints the exception, and no list is shown.
            if (!result.equals("null\n")) {
                messages = parseMessages(new JSONArray(result));

                // Reverses the server's order; TrollBoxUpdater selects the last position, which
                // after reversal holds the server's first entry.
                Collections.reverse(messages);
            }
            else {
                messages = new ArrayList();
            }

            // Reached only when the download and parsing succeed; on failure the loader is not
            // hidden and the list keeps its previous adapter.
            showMessages(this, messages);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Also closes the connection when reading the reply failed.
            if (ccm != null) {
                ccm.shutdown();
            }
        }
    }

    /**
     * Needs the activity's layout to be set already, since every view is found by id. Both header
     * gradients run from opaque black to accentColor, one top to bottom and one bottom to top.
     */
    TrollBox(Context context, String title, String headerTitle, int textColor, int accentColor) {
        this.context = context;

        this.textColor = textColor;
        this.accentColor = accentColor;

        container = ((SpaceHustleActivity)context).findViewById(R.id.trollBoxContainer);
        loader = ((SpaceHustleActivity)context).findViewById(R.id.loader);

        TextView textView = ((SpaceHustleActivity)context).findViewById(R.id.textHead);
        textView.setText(String.format("%s - Troll Box", title));

        int[] colors1 = new int[] {
                Color.parseColor("#FF000000"),
                accentColor};

        int[] colors2 = new int[] {
                Color.parseColor("#FF000000"),
                accentColor};

        GradientDrawable gradient1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors1);
        GradientDrawable gradient2 = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors2);

        ((SpaceHustleActivity)context).findViewById(R.id.headerGradient1).setBackground(gradient1);
        ((SpaceHustleActivity)context).findViewById(R.id.headerGradient2).setBackground(gradient2);
    }

    /**
     * Each element must carry nick, text, game and a numeric timestamp. A missing or mistyped
     * field stops the loop, and the messages built before it are returned.
     */
    private List parseMessages(JSONArray jsonArray) {
        List<TrollMessage> result = new ArrayList<TrollMessage>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String nick = jsonObject.getString("nick");
                String text = jsonObject.getString("text");
                String game = jsonObject.getString("game");
                long timestamp = jsonObject.getLong("timestamp");

                TrollMessage message = new TrollMessage(this, nick, text, game, timestamp);

                result.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    void hide() {
        container.setVisibility(View.GONE);
    }

    /**
     * The container's visibility is the only record of whether the panel is open.
     */
    boolean isVisible() {
        return container.getVisibility() == View.VISIBLE;
    }

    /**
     * Can run more than once. The footer is added only when the list has none, while the button
     * listeners are replaced and another fetch starts on each call.
     */
    void init() {
        listView = ((SpaceHustleActivity)context).findViewById(R.id.listView);

        // The divider fades across three alpha levels of accentColor, 220, 128 and 50 out of 255,
        // drawn from right to left.
        int[] colors = {
                ColorUtils.setAlphaComponent(accentColor, 220),
                ColorUtils.setAlphaComponent(accentColor, 128),
                ColorUtils.setAlphaComponent(accentColor, 50)};

        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT, colors);

        listView.setDivider(gradientDrawable);
        listView.setDividerHeight(1);

        // Instantiate the footer of the list
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footer = layoutInflater.inflate(R.layout.troll_box_footer, null, false);

        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footer);
        }

        messageInput = ((SpaceHustleActivity)context).findViewById(R.id.editTextMessage);

        messageInput.setHintTextColor(accentColor);
        messageInput.setTextColor(textColor);

        View button = ((SpaceHustleActivity)context).findViewById(R.id.btnSend);
        button.setOnClickListener(new SubmitClickListener(this));

        button = ((SpaceHustleActivity)context).findViewById(R.id.btnRefresh);
        button.setOnClickListener(new ShowProgressClickListener(this));

        button = ((SpaceHustleActivity)context).findViewById(R.id.btnUser);
        button.setOnClickListener(new ScorePanelClickListener(this));

        // Loads messages in the background as the last step, after the list and buttons are wired.
        AsyncTask.execute(this::fetchMessages);
    }

    /**
     * Only shows the spinner; hiding it is left to TrollBoxUpdater after the next successful
     * fetch.
     */
    void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }
}
