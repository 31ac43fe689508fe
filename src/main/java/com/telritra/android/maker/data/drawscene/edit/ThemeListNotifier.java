/*
 * Delivers the enriched paged theme list to the caller's LoadCallback on the main thread.
 */
package com.telritra.android.maker.data.drawscene.edit;

class ThemeListNotifier implements Runnable {
    final ThemeListLoader loader;

    ThemeListNotifier(ThemeListLoader themeListLoader) {
        this.loader = themeListLoader;
    }

    @Override
    public void run() {
        loader.outer.callback.onSuccess(loader.themes);
    }
}
