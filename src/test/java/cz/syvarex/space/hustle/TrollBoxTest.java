/*
 * Opens the troll box from the title and waits for messages to load. It sends one as Guest and
 * checks that a blank message isn't sent. It sets a nick through the user dialog and sends again
 * under it, refreshes without duplicates, and backs out. The second test checks that the chat
 * socket factory rejects a host its certificate doesn't name.
 */
package cz.syvarex.space.hustle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.SSLSocketFactory;

import org.junit.Test;

/** The troll box: messages from the chat server, sending as Guest or with the saved nick. */
public class TrollBoxTest extends GameHost {
    @Test
    public void messagesAreListedSentAndFetchedAgain() {
        startToTitle();
        tap(SpaceRenderer.introGroup.get(10));
        assertEquals(GameState.TrollBox, game.gameState);
        TrollBox box = activity.trollBox;
        waitFor(() -> box.isVisible() && box.loader.getVisibility() == View.GONE);
        int before = box.adapter.getCount();

        box.messageInput.setText("hello");
        activity.findViewById(R.id.btnSend).performClick();
        // The input clears as soon as Send is clicked, while the message appears only once loading
        // ends.
        assertEquals("", box.messageInput.getText().toString());
        waitFor(() -> box.adapter.getCount() == before + 1 && box.loader.getVisibility() == View.GONE);
        assertEquals("Guest", newest(box).nick);
        assertEquals("hello", newest(box).text);
        // Each message carries the game name with its version.
        assertEquals("Space Hustle (1.0)", newest(box).game);

        box.messageInput.setText("   ");
        activity.findViewById(R.id.btnSend).performClick();
        // A message of only spaces is neither sent nor cleared, and no loading starts.
        assertEquals("   ", box.messageInput.getText().toString());
        assertEquals(View.GONE, box.loader.getVisibility());

        activity.findViewById(R.id.btnUser).performClick();
        EditText nick = dialogInput();
        nick.setText("Mia");
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Mia", setting("lastNick", ""));
        box.messageInput.setText("hi again");
        activity.findViewById(R.id.btnSend).performClick();
        waitFor(() -> box.adapter.getCount() == before + 2 && box.loader.getVisibility() == View.GONE);
        assertEquals("Mia", newest(box).nick);
        // The Guest message keeps its place, just after the messages loaded first.
        assertEquals("hello", ((TrollMessage) box.adapter.getItem(before)).text);

        activity.findViewById(R.id.btnRefresh).performClick();
        assertEquals(View.VISIBLE, box.loader.getVisibility());
        waitFor(() -> box.loader.getVisibility() == View.GONE);
        // Refreshing reloads the list without repeating the two sent messages.
        assertEquals(before + 2, box.adapter.getCount());

        back();
        assertEquals(GameState.Title, game.gameState);
        assertTrue(!box.isVisible());
    }

    @Test
    public void theChatServerMustBeTheHostItsCertificateNames() throws Exception {
        SSLSocketFactory factory = new TrustingSocketFactory(defaultTls());
        layerOver(factory, "www.studio.example");
        assertThrows(SSLException.class, () -> layerOver(factory, "localhost"));
    }

    private TrollMessage newest(TrollBox box) {
        // The last adapter item is the newest message.
        return (TrollMessage) box.adapter.getItem(box.adapter.getCount() - 1);
    }
}
