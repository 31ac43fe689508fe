package com.telritra.android.maker.contract.game;

import com.telritra.android.common.view.ListDataView;
import com.telritra.android.maker.data.bean.network.GameChapter;

/**
 * List view for game chapters, with GameChapterPresenter as its presenter type.
 */
public interface GameView extends ListDataView<GameChapter, GameChapterPresenter> {
}
