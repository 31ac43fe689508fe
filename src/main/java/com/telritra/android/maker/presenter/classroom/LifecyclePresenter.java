/*
 * Links a GenericView to a presenter that owns a score repository. The constructor registers the
 * presenter with the view. Only destroy does any work.
 */
package com.telritra.android.maker.presenter.classroom;

import android.content.Context;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.data.network.ScoreRemoteRepository;
import com.telritra.android.maker.data.remote.topic.TopicScoreApi;
import com.telritra.android.maker.learn.contract.GenericView;

public class LifecyclePresenter implements LifecycleListener {


    private final GenericView view;
    private final TopicScoreApi repository;

    public LifecyclePresenter(Context context, GenericView view) {
        this.view = view;
        view.setPresenter(this);
        repository = new ScoreRemoteRepository();
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // This is the only lifecycle hook with a body. It tells the repository to cancel its
        // requests once the screen goes away.
        repository.cancelRequests();
    }
}
