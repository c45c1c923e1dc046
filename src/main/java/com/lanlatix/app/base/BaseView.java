package com.lanlatix.app.base;

/**
 * What every screen offers its presenter: the presenter is handed back through setPresenter, and
 * failures are shown through showErrorMessage.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);

    /**
     * msg may be null when the server sent a failure code without info.
     */
    void showErrorMessage(String msg);
}
