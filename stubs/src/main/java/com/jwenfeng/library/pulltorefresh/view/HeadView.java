// Stand-in for jwenfeng PullToRefreshLayout (not served): the view shown above the content while it is pulled down.
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface HeadView {
    /** A pull has started. */
    void begin();

    /** The pull is now progress px long; all is the length that triggers a refresh. */
    void progress(float progress, float all);

    /** Released at progress px, short of all: the pull is abandoned. */
    void finishing(float progress, float all);

    /** Refreshing. */
    void loading();

    /** Back at rest. */
    void normal();

    View getView();
}
