/*
 * Renders each TrollMessage as a row: nick and text on one line with the nick and colon in the
 * accent color, the game label with its bracketed part shrunk, and the send time to the minute.
 * Colors come from the owning TrollBox. Because row views are reused through convertView, every
 * call sets all three texts and their colors again rather than relying on what a recycled view
 * holds.
 */
package cz.syvarex.space.hustle;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TrollBoxAdapter extends ArrayAdapter
{
    final TrollBox trollBox;

    private Context context;
    /**
     * The same list given to ArrayAdapter, so getCount and get agree on positions.
     */
    private List messages;

    TrollBoxAdapter(TrollBox trollBox, Context context, List messages) {
        super(context, 0, messages);

        this.trollBox = trollBox;

        this.context = context;
        this.messages = messages;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(R.layout.troll_box_row, parent, false);
        }

        TrollMessage message = (TrollMessage)messages.get(position);

        TextView textMessage = convertView.findViewById(R.id.textMessage);

        textMessage.setTextColor(trollBox.textColor);

        SpannableString messageSpan = new SpannableString(message.nick + ": " + message.text);
        // The span covers the nick and the colon after it: nick abc gives the range 0 to 4, over
        // abc and the colon, with the end exclusive.
        messageSpan.setSpan(new ForegroundColorSpan(trollBox.accentColor), 0, message.nick.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textMessage.setText(messageSpan);

        TextView textGame = convertView.findViewById(R.id.textGame);
        textGame.setTextColor(trollBox.accentColor);

        SpannableString gameSpan = new SpannableString(message.game);

        // Only the first bracket pair is used. Example: Space Hustle (x) gets the smaller size
        // from index 13 to 16, covering (x).
        if (message.game.contains("(") && message.game.contains(")")) {
            gameSpan.setSpan(new RelativeSizeSpan(0.75f), message.game.indexOf("("),
                    message.game.indexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textGame.setText(gameSpan);

        TextView textTime = convertView.findViewById(R.id.textTime);
        textTime.setTextColor(trollBox.accentColor);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm", Locale.US);
        // The timestamp is in seconds and is scaled to milliseconds. It is shown in the device
        // time zone, with Locale.US fixing the digits. Example: 60 gives 1970-01-01 00:01 in UTC.
        Date resultdate = new Date(message.timestamp * 1000);
        String date = sdf.format(resultdate);

        textTime.setText(date);

        return convertView;
    }
}
