// Stand-in for ImageWatcher (not served): a full-screen pager that shows the tapped picture of a group, loaded by the given Loader.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ViewPager viewPager;
    private Loader loader;
    private OnPictureLongPressListener onPictureLongPressListener;
    private int errorImageRes;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The status bar height only offsets the zoom-from-thumbnail animation, which this pager does not play. */
    public void setTranslucentStatus(int statusBarHeight) {
    }

    public void setErrorImageRes(int resId) {
        errorImageRes = resId;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        onPictureLongPressListener = listener;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    /**
     * Shows urlList full screen, starting at the picture of the tapped thumbnail i; imageGroupList maps positions in
     * urlList to their thumbnails. A tap closes it, a long press goes to the OnPictureLongPressListener.
     */
    public void show(ImageView i, List<ImageView> imageGroupList, List<Uri> urlList) {
        SparseArray<ImageView> group = new SparseArray<>();
        for (int k = 0; k < imageGroupList.size(); k++) {
            group.put(k, imageGroupList.get(k));
        }
        show(i, group, urlList);
    }

    public void show(ImageView i, SparseArray<ImageView> imageGroupList, final List<Uri> urlList) {
        int index = imageGroupList.indexOfValue(i);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView picture = new ImageView(getContext());
                // This is a plain ImageView with no pinch zoom or drag, both of which the
                // library's pictures support.
                picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
                picture.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This hides at once, whereas the library's ImageWatcher animates the
                        // picture back to its thumbnail before it closes.
                        setVisibility(GONE);
                    }
                });
                picture.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onPictureLongPressListener != null) {
                            onPictureLongPressListener.onPictureLongPress(picture, urlList.get(position), position);
                        }
                        return true;
                    }
                });
                container.addView(picture);
                loader.load(getContext(), urlList.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        picture.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        picture.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorImageRes != 0) {
                            picture.setImageResource(errorImageRes);
                        } else {
                            picture.setImageDrawable(errorDrawable);
                        }
                    }
                });
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(index < 0 ? 0 : imageGroupList.keyAt(index));
        // The pager appears at once over its siblings, whereas the library's watcher grows the
        // picture out of the tapped thumbnail.
        setVisibility(VISIBLE);
        bringToFront();
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    /** How a Loader hands back the picture it loads. */
    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }
}
