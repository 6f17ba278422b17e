// Stand-in for AndroidEventBus (not served): where a subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread; directly when posted from it. */
    MAIN,
    /** In the posting thread. */
    POST,
    /** On a background thread. */
    ASYNC
}
