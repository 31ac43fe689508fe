package com.telritra.android.maker.contract;

import com.telritra.android.common.view.ListDataView;
import com.telritra.android.maker.data.bean.network.Game;

/**
 * A list view of Game items bound to GameListPresenter.
 */
public interface GameListView extends ListDataView<Game, GameListPresenter> {

}
