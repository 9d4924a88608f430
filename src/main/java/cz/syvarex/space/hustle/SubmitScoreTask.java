/*
 * Background runnable that sends the message under the given name through TrollBox.sendMessage,
 * then fetches messages for the panel once that call has returned.
 */
package cz.syvarex.space.hustle;

class SubmitScoreTask implements Runnable {
    final SubmitClickListener listener;
    final String name;
    final String text;

    SubmitScoreTask(SubmitClickListener listener, String name, String text) {
        this.listener = listener;
        this.name = name;
        this.text = text;

    }

    @Override
    public void run() {
        TrollBox.sendMessage(this.listener.panel, this.name, this.text);
        this.listener.panel.fetchMessages();
    }

}
