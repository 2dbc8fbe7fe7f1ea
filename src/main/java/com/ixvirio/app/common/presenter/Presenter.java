package com.ixvirio.app.common.presenter;

/**
 * Interface representing a Presenter in a model view presenter (MVP) pattern. Its methods follow
 * the lifecycle of the view it presents.
 */
public interface Presenter {

    void start();

    /**
     * Method that control the lifecycle of the view. It should be called in the view's
     * (Activity or Fragment) onResume() method.
     */
    void resume();

    /**
     * Method that control the lifecycle of the view. It should be called in the view's
     * (Activity or Fragment) onPause() method.
     */
    void pause();

    void stop();

    /**
     * Method that control the lifecycle of the view. It should be called in the view's
     * (Activity or Fragment) onDestroy() method.
     */
    void destroy();
}
