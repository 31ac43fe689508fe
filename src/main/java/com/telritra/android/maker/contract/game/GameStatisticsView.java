package com.telritra.android.maker.contract.game;

import com.telritra.android.common.view.ListDataView;
import com.telritra.android.maker.data.bean.network.GameStatistcs;

/**
 * List view for game statistics, paired with GameStatisticsPresenter.
 */
public interface GameStatisticsView extends ListDataView<GameStatistcs, GameStatisticsPresenter> {
}
