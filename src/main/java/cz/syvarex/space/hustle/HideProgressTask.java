/*
 * Runnable that asks its listener's panel to fetch messages; ShowProgressClickListener runs it off
 * the UI thread.
 */
package cz.syvarex.space.hustle;

class HideProgressTask implements Runnable {
    final ShowProgressClickListener listener;

    HideProgressTask(ShowProgressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.panel.fetchMessages();
    }

}
