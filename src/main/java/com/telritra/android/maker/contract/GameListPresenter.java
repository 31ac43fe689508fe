package com.telritra.android.maker.contract;

import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.common.view.ListDataView;

/**
 * A list presenter of Game items bound to GameListView.
 */
public interface GameListPresenter extends ListDataView<Game, GameListView> {

}
