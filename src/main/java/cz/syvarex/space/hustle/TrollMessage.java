package cz.syvarex.space.hustle;

/**
 * One troll-box message as the server lists it; timestamp is in epoch seconds.
 */
class TrollMessage {
    String nick;
    String text;
    String game;
    long timestamp;

    TrollMessage(TrollBox trollBox, String nick, String text, String game, long timestamp) {
        this.nick = nick;
        this.text = text;
        this.game = game;
        this.timestamp = timestamp;
    }
}
