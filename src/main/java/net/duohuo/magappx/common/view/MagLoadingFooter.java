/*
 * A load-more footer view for a recycler list library, implementing ILoadMoreFooter: it inflates
 * list_more_view into itself and maps onReset, onComplete, onLoading and onNoMore onto setState.
 * setState records the state in mState and toggles the box, the tip text and the arrow's loading
 * animation, ignoring a repeat of the current state.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.view.LoadingFooter;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.Constants;

public class MagLoadingFooter extends RelativeLayout implements ILoadMoreFooter {
    /**
     * Starts at Normal, so the onReset call in init matches it and changes nothing; the view first
     * shows the layout as inflated.
     */
    protected LoadingFooter.State mState = LoadingFooter.State.Normal;

    public MagLoadingFooter(Context context) {
        super(context);
        init();
    }

    public MagLoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MagLoadingFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        inflate(getContext(), R.layout.list_more_view, this);
        setOnClickListener(null);
        // Looked up by an id from another package's R class, so it is null when the inflated
        // layout has no view with that id.
        layoutV = findViewById(com.haodanku.sdk.R.id.layout);
        onReset();
    }

    public void setState(LoadingFooter.State status) {
        setState(status, true);
    }

    public View layoutV;

    public void setState(LoadingFooter.State status, boolean showView) {
        // A repeated state returns here, so each animation starts or stops only on an actual
        // change.
        if (mState == status) {
            return;
        }
        mState = status;
        final ImageView arrayV = (ImageView) findViewById(R.id.array);
        switch (status) {
            // Normal only stops and hides the arrow, leaving the box and tip visibility as the
            // previous state set them.
            case Normal:
                setOnClickListener(null);
                stopAnimation(arrayV);
                break;
            case Loading:
                setOnClickListener(null);
                findViewById(R.id.box).setVisibility(VISIBLE);
                findViewById(R.id.tips).setVisibility(GONE);
                startAnimation(arrayV);
                break;
            case NoMore:
                setOnClickListener(null);
                findViewById(R.id.box).setVisibility(VISIBLE);
                findViewById(R.id.tips).setVisibility(VISIBLE);
                ((TextView) findViewById(R.id.tips)).setText(R.string.list_no_more);
                stopAnimation(arrayV);
                break;
            // NetWorkError is the only state that does not clear the click listener, so a listener
            // set by the caller stays active.
            case NetWorkError:
                findViewById(R.id.box).setVisibility(VISIBLE);
                findViewById(R.id.tips).setVisibility(VISIBLE);
                ((TextView) findViewById(R.id.tips)).setText(Constants.ERROR_MSG_NET_DISCONNECTED);
                stopAnimation(arrayV);
                break;
        }

    }


    /**
     * Swaps in the loading animation drawable each time and starts it; a null view is ignored.
     */
    public void startAnimation(ImageView arrayV) {
        if (arrayV != null) {
            arrayV.setVisibility(View.VISIBLE);
            arrayV.setImageResource(R.drawable.pull_refresh_loading_anim);
            AnimationDrawable animationDrawable = (AnimationDrawable) arrayV.getDrawable();
            animationDrawable.start();
        }
    }

    /**
     * Hides the arrow and stops the drawable only when it is an AnimationDrawable, so a plain
     * arrow image is also accepted.
     */
    public void stopAnimation(ImageView arrayV) {
        if (arrayV != null) {
            arrayV.setVisibility(View.GONE);

            Drawable drawable = arrayV.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.stop();
            }
        }
    }

    @Override
    public void onReset() {
        onComplete();
    }

    @Override
    public void onLoading() {
        setState(LoadingFooter.State.Loading);
    }

    @Override
    public void onComplete() {
        setState(LoadingFooter.State.Normal);
    }

    @Override
    public void onNoMore() {
        setState(LoadingFooter.State.NoMore);
    }

    @Override
    public View getFootView() {
        return this;
    }
}
