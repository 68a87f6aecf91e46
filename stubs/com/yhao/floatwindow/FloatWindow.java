// Stand-in for FloatWindow (com.yhao.floatwindow): app-wide floating views in the overlay window layer, by tag,
// draggable, shown or hidden per activity and when the app goes to the background.
package com.yhao.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FloatWindow {
    private static final String DEFAULT_TAG = "default_float_window_tag";
    public static Map<String, IFloatWindow> mFloatWindowMap = new HashMap<>();

    public static IFloatWindow get(String tag) {
        return mFloatWindowMap.get(tag == null ? DEFAULT_TAG : tag);
    }

    public static void destroy(String tag) {
        IFloatWindow window = mFloatWindowMap.remove(tag == null ? DEFAULT_TAG : tag);
        if (window != null) {
            window.dismiss();
        }
    }

    public static B with(Context context) {
        return new B(context);
    }

    public static class B {
        private final Context context;
        private View view;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x, y;
        private int moveType = 3, slideLeftMargin, slideRightMargin;
        private long duration = 300;
        private TimeInterpolator interpolator;
        private boolean filterShow = true;
        private List<Class<?>> filterActivities;
        private ViewStateListener viewStateListener;
        private PermissionListener permissionListener;
        private boolean desktopShow;
        private String tag = DEFAULT_TAG;

        private B(Context context) {
            this.context = context.getApplicationContext();
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        /** 0 fixed, 1 inactive, 2 free, 3 slide to the nearer side (with margins), 4 back to the start */
        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /** show true: only in these activities; false: in all but these */
        public B setFilter(boolean show, Class<?>... activities) {
            filterShow = show;
            filterActivities = Arrays.asList(activities);
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            viewStateListener = listener;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            permissionListener = listener;
            return this;
        }

        public B setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Unlike the FloatWindow library, which throws when a window with this tag already exists
         * or when no view was set, this stub dismisses the old window under the tag and replaces
         * it, and it does not check the view.
         */
        public void build() {
            destroy(tag);
            Window window = new Window(this);
            mFloatWindowMap.put(tag, window);
            window.setShown(true);
        }
    }

    private static class Window implements IFloatWindow, View.OnTouchListener {
        private final B b;
        private final WindowManager wm;
        private final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        private final Application.ActivityLifecycleCallbacks callbacks;
        private boolean added;
        private int started;
        private float downX, downY;
        private int startX, startY;
        private boolean dragging;

        Window(final B b) {
            this.b = b;
            wm = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            lp.format = PixelFormat.TRANSLUCENT;
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.width = b.width;
            lp.height = b.height;
            lp.x = b.x;
            lp.y = b.y;
            if (b.moveType > 1) {
                b.view.setOnTouchListener(this);
            }
            callbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStarted(Activity activity) {
                    started++;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    boolean listed = b.filterActivities != null && b.filterActivities.contains(activity.getClass());
                    setShown(b.filterActivities == null || b.filterActivities.isEmpty() || listed == b.filterShow);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (--started <= 0) {
                        started = 0;
                        if (!b.desktopShow) {
                            setShown(false);
                        }
                        if (b.viewStateListener != null) {
                            b.viewStateListener.onBackToDesktop();
                        }
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
            ((Application) b.context).registerActivityLifecycleCallbacks(callbacks);
        }

        @Override
        public View getView() {
            return b.view;
        }

        void setShown(boolean shown) {
            if (shown && !added) {
                // Without overlay permission the library opens its own permission request screen.
                // This stub only reports onFail and leaves the view unadded, and it tries again
                // the next time an activity resumes and the filter lets it show.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(b.context)) {
                    if (b.permissionListener != null) {
                        b.permissionListener.onFail();
                    }
                    return;
                }
                wm.addView(b.view, lp);
                added = true;
                if (b.permissionListener != null) {
                    b.permissionListener.onSuccess();
                }
            }
            if (!added || (b.view.getVisibility() == View.VISIBLE) == shown) {
                return;
            }
            b.view.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (b.viewStateListener != null) {
                if (shown) {
                    b.viewStateListener.onShow();
                } else {
                    b.viewStateListener.onHide();
                }
            }
        }

        @Override
        public void dismiss() {
            ((Application) b.context).unregisterActivityLifecycleCallbacks(callbacks);
            if (added) {
                wm.removeViewImmediate(b.view);
                added = false;
            }
            if (b.viewStateListener != null) {
                b.viewStateListener.onDismiss();
            }
        }

        private void moveTo(int x, int y) {
            lp.x = x;
            lp.y = y;
            if (added) {
                wm.updateViewLayout(b.view, lp);
            }
            if (b.viewStateListener != null) {
                b.viewStateListener.onPositionUpdate(x, y);
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = lp.x;
                    startY = lp.y;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(b.context).getScaledTouchSlop();
                    if (dragging || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        dragging = true;
                        moveTo(startX + (int) dx, startY + (int) dy);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && b.moveType >= 3) {
                        int screenWidth = b.context.getResources().getDisplayMetrics().widthPixels;
                        int toX = b.moveType == 4 ? startX : lp.x + v.getWidth() / 2 < screenWidth / 2
                                ? b.slideLeftMargin : screenWidth - v.getWidth() - b.slideRightMargin;
                        animateTo(toX, b.moveType == 4 ? startY : lp.y);
                    }
                    break;
            }
            return dragging;
        }

        private void animateTo(final int toX, final int toY) {
            final int fromX = lp.x, fromY = lp.y;
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(b.duration);
            if (b.interpolator != null) {
                animator.setInterpolator(b.interpolator);
            }
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float f = (Float) animation.getAnimatedValue();
                    moveTo(fromX + (int) ((toX - fromX) * f), fromY + (int) ((toY - fromY) * f));
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (b.viewStateListener != null) {
                        b.viewStateListener.onMoveAnimStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (b.viewStateListener != null) {
                        b.viewStateListener.onMoveAnimEnd();
                    }
                }
            });
            animator.start();
        }
    }
}
