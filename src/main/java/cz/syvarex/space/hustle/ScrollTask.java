/*
 * Runnable that scrolls the updater's chat list up by 100 pixels over two seconds.
 */
package cz.syvarex.space.hustle;

class ScrollTask implements Runnable {
    final TrollBoxUpdater updater;

    ScrollTask(TrollBoxUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        this.updater.trollBox.listView.smoothScrollBy(-100, 2000);
    }

}
