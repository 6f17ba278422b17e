// Stand-in for jwenfeng PullToRefreshLayout (not served): what a pull asks for.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    /** The content was pulled down past the header height at its top. */
    void refresh();

    /** The content was pulled up past the footer height at its bottom. */
    void loadMore();
}
