package com.telritra.android.common.view;

import java.util.List;

/**
 * A presenter view that shows a paged list: each loaded page arrives with its page number, the
 * server's "no data" answer (code -100) ends the paging, and any other failure is a load error.
 */
public interface ListDataView<D, P> extends PresenterView<P> {

    void onDataLoaded(int page, List<D> data);

    void showNoMoreData();

    void showLoadError();
}
