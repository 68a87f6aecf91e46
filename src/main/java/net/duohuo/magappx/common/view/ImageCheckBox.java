/*
 * An ImageView that acts as a checkbox by swapping between an "on" and an "un" drawable.
 * setChecked updates the image and calls the listener only when the state really changes.
 * setCheckedOnly updates the image without notifying. A tap flips the state through setChecked.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import net.duohuo.magapp.R;

public class ImageCheckBox extends ImageView {
    boolean checked = false;
    OnCheckChangeListener onCheckChangeListener;
    int checkOn = R.drawable.uikit_check_on;
    int checkUn = R.drawable.uikit_check_un;
    public ImageCheckBox(Context context) {
        super(context);
        // Built from code, the box starts checked. Built from XML, it keeps the field's default of
        // unchecked.
        setChecked(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckChangeListener==null) {
                    // Each branch flips the current state, so a tap toggles the box whether or not
                    // a listener is set.
                    ImageCheckBox.this.setChecked(!checked);
                }else {
                    if (onCheckChangeListener!=null) {
                        if (!isChecked()) {
                            ImageCheckBox.this.setChecked(true);
                        } else {
                            ImageCheckBox.this.setChecked(false);
                        }
                    }
                }
            }
        });
    }
    public ImageCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheckBg(R.drawable.uikit_check_on,R.drawable.uikit_check_un);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageCheckBox.this.setChecked(!checked);
            }
        });
    }

    public boolean isChecked(){
        return checked;
    }

    public OnCheckChangeListener getOnCheckChangeListener() {
        return onCheckChangeListener;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }


    /**
     * Re-applies the current state so the new drawables show at once. No listener fires because
     * the state does not change.
     */
    public void setCheckBg(int on,int un){
        this.checkOn = on;
        this.checkUn = un;
        setChecked(isChecked());
    }

    public void setChecked(boolean newchecked){
        boolean oldChekced = this.checked;
        this.checked = newchecked;
        if(newchecked) {
            setImageResource(checkOn);
        }else {
            setImageResource(checkUn);
        }
        if(oldChekced != newchecked && onCheckChangeListener != null){
            onCheckChangeListener.onChange(this, newchecked);
        }
    }

    /**
     * For setting state from data without triggering onChange, for example when restoring a saved
     * value.
     */
    public void setCheckedOnly(boolean newchecked){
        this.checked = newchecked;
        if(newchecked) {
            setImageResource(checkOn);
        }else {
            setImageResource(checkUn);
        }
    }

    public interface OnCheckChangeListener {
        void onChange(View view, boolean checked);
    }
}
