// Stand-in for jwenfeng PullToRefreshLayout (not served): the view shown below the content while it is pulled up.
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface FooterView {
    /** A pull has started. */
    void begin();

    /** The pull is now progress px long; all is the length that triggers loading more. */
    void progress(float progress, float all);

    /** Released at progress px, short of all: the pull is abandoned. */
    void finishing(float progress, float all);

    /** Loading more. */
    void loading();

    /** Back at rest. */
    void normal();

    View getView();
}
