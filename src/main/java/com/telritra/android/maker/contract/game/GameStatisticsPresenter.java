package com.telritra.android.maker.contract.game;

import com.telritra.android.common.view.ListDataView;
import com.telritra.android.maker.data.bean.network.GameStatistcs;

/**
 * List contract for game statistics, paired with GameStatisticsView.
 */
public interface GameStatisticsPresenter extends ListDataView<GameStatistcs, GameStatisticsView> {
}
