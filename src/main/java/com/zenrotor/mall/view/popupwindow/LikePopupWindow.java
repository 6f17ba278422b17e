/*
 * A small popup with like, comment and share entries that slides in beside an anchor view and
 * slides out before it closes. The constructor inflates the layout, sizes the window to 200 by 40
 * dp, makes this the click listener for all three entries and sets the like label from isLiked.
 * showPopupWindow places the popup left of the anchor and centred on it vertically, and
 * showAtLocation starts the slide-in. A click closes the popup and passes the stored position to
 * one of three listener callbacks.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrotor.mall.utils.DisplayUtils;
import com.example.baiqiujie.baiqiujie.R;

public class LikePopupWindow extends PopupWindow implements View.OnClickListener {

  private TextView commentPopupText;
  private Context mContext;
  /**
   * May stay null, in which case a click only dismisses the popup.
   */
  private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;
  private int mPopupWindowHeight;
  private int mPopupWindowWidth;
  /**
   * Passed back in every callback; it is 0 until setCurrentPosition is called.
   */
  private int mCurrentPosition;

  public LikePopupWindow(Context context, boolean isLiked) {
    mContext = context;
    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_like,null);
    setContentView(contentView);

    contentView.findViewById(R.id.ll_like).setOnClickListener(this);
    contentView.findViewById(R.id.ll_comment).setOnClickListener(this);
    contentView.findViewById(R.id.ll_share).setOnClickListener(this);

    // Kept in pixels because showPopupWindow uses them to work out screen coordinates.
    mPopupWindowHeight = DisplayUtils.dip2px(context, 40);
    mPopupWindowWidth = DisplayUtils.dip2px(context, 200);

    setHeight(mPopupWindowHeight);
    setWidth(mPopupWindowWidth);
    // Focusable and outside-touchable, so a tap outside the popup closes it.
    setFocusable(true);
    setOutsideTouchable(true);
    update();
    // A transparent background, so only the inflated layout is drawn.
    setBackgroundDrawable(new ColorDrawable(0x0000000));

    commentPopupText = (TextView) contentView.findViewById(R.id.tv_like);
    // Must come after commentPopupText is found, or setTextView would hit a null view.
    setTextView(isLiked);
  }

  /**
   * Defers the real close until the 350 ms slide-out finishes, so the window stays on screen until
   * the animation ends.
   */
  @Override
  public void dismiss() {
    Animation dismissAnimation = onCreateDismissAnimation();
    dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        LikePopupWindow.super.dismiss();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    getContentView().startAnimation(dismissAnimation);
  }

  public LikePopupWindow setCurrentPosition(int currentPosition) {
    mCurrentPosition = currentPosition;
    return this;
  }

  /**
   * Shows the second label when the item is already liked and the first otherwise. It returns this
   * so calls can be chained.
   */
  public LikePopupWindow setTextView(boolean isLiked) {
    String text = "点赞";
    if (isLiked) {
      text = "取消";
    }
    commentPopupText.setText(text);
    return this;
  }

  public LikePopupWindow setOnPraiseOrCommentClickListener(OnPraiseOrCommentClickListener onPraiseOrCommentClickListener) {
    mOnPraiseOrCommentClickListener = onPraiseOrCommentClickListener;
    return this;
  }

  /**
   * A null anchor shows nothing.
   */
  public void showPopupWindow(View view) {
    if (null == view) {
      return;
    }
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    // The right edge sits 10 dp left of the anchor. For example, at density 2, an anchor at x=500
    // gives 500-400-20=80. An anchor 100 px tall against the 80 px popup gives y = top + 10.
    showAtLocation(view, Gravity.NO_GRAVITY, location[0] - mPopupWindowWidth - DisplayUtils.dip2px(mContext, 10), location[1] + (view.getHeight() - mPopupWindowHeight) / 2);
  }

  @Override
  public void showAtLocation(View parent, int gravity, int x, int y) {
    super.showAtLocation(parent, gravity, x, y);
    getContentView().startAnimation(onCreateShowAnimation());
  }

  /**
   * Starts one popup-width to the right and moves left into place, with no vertical movement.
   */
  protected Animation onCreateShowAnimation() {
    TranslateAnimation showAnimation = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    showAnimation.setInterpolator(new DecelerateInterpolator());
    showAnimation.setDuration(350);
    return showAnimation;
  }

  /**
   * The reverse of the show animation: it moves right by one popup width.
   */
  protected Animation onCreateDismissAnimation() {
    TranslateAnimation dismissAnimation = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    dismissAnimation.setInterpolator(new DecelerateInterpolator());
    dismissAnimation.setDuration(350);
    return dismissAnimation;
  }

  @Override
  public void onClick(View view) {
    // The callback runs at once, while the slide-out is still playing.
    dismiss();
    switch (view.getId()) {
      case R.id.ll_like:
        if (null != mOnPraiseOrCommentClickListener) {
          mOnPraiseOrCommentClickListener.onPraiseClick(mCurrentPosition);
        }
        break;
      case R.id.ll_comment:
        if (null != mOnPraiseOrCommentClickListener) {
          mOnPraiseOrCommentClickListener.onCommentClick(mCurrentPosition);
        }
        break;
      case R.id.ll_share:
        if (null != mOnPraiseOrCommentClickListener) {
          mOnPraiseOrCommentClickListener.onShareClick(mCurrentPosition);
        }
        break;
    }
  }

  /**
   * Each callback receives the position last given to setCurrentPosition.
   */
  public interface OnPraiseOrCommentClickListener {
    void onPraiseClick(int position);

    void onCommentClick(int position);

    void onShareClick(int position);
  }
}
