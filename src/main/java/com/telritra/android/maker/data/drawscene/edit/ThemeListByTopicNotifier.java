/*
 * Runs on the main thread and hands the enriched topic theme list, the same list object, to the
 * original LoadCallback.
 */
package com.telritra.android.maker.data.drawscene.edit;

class ThemeListByTopicNotifier implements Runnable {
    final ThemeListByTopicLoader themeListByTopicLoader;

    ThemeListByTopicNotifier(ThemeListByTopicLoader themeListByTopicLoader) {
        this.themeListByTopicLoader = themeListByTopicLoader;
    }

    @Override
    public void run() {
        themeListByTopicLoader.outer.callback.onSuccess(themeListByTopicLoader.themes);
    }
}
