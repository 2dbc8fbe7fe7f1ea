package com.dorrotro.common.framwork;

/**
 * Joins a view to its repository; onDestroy ends the repository's requests.
 */
public class BasePresenter {

    protected final IView view;
    protected final BaseRepository repository;

    public BasePresenter(IView view, BaseRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    protected void onDestroy() {
        repository.onDestroy();
    }
}
