package com.telritra.android.maker.contract.game;

import com.telritra.android.common.view.ListDataView;
import com.telritra.android.maker.data.bean.network.GameChapter;

/**
 * List contract for game chapters, with GameView as its view type.
 */
public interface GameChapterPresenter extends ListDataView<GameChapter, GameView> {
}
