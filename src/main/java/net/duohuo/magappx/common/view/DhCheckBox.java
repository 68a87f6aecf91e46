/*
 * An ImageView that acts as a checkbox by switching between a checked drawable and an unchecked
 * drawable. setChecked updates the state and the image, and calls OnCheckChangeListener only when
 * the state actually changes. setCheckedOnly changes the state and the image without notifying
 * anyone. In both constructors a click toggles the state through setChecked. The code constructor
 * starts checked and the XML constructor starts unchecked.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import net.duohuo.magapp.R;

public class DhCheckBox extends ImageView {
	public DhCheckBox(Context context) {
		super(context);
		// Field initializers have already run at this point, so this shows checkon; no listener is
		// set yet, so none is notified.
		setChecked(true);
		this.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Either branch inverts the state, and setChecked notifies any listener that is
				// set.
				if (onCheckChangeListener == null) {
					setChecked(!checked);
				}else if (onCheckChangeListener != null) {
					if (!isChecked()) {
						setChecked(true);
					}else {
						setChecked(false);
					}
				}
			}
		});
	}
	
	public DhCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Reapplies the default drawables, which shows the unchecked image for the initial false
		// state.
		setCheckBg(R.drawable.uikit_check_on, R.drawable.uikit_check_un);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setChecked(!checked);
			}
		});
	}
	
	boolean checked = false;
	
	public  boolean isChecked (){
		return  checked;
	}
	
	
	int checkon = R.drawable.uikit_check_on;
	int checkun = R.drawable.uikit_check_un;
	
	OnCheckChangeListener onCheckChangeListener;
	
	public OnCheckChangeListener getOnCheckChangeListener() {
		return onCheckChangeListener;
	}
	
	public interface OnCheckChangeListener {
		public void onChange(View v, boolean checked);
	}
	
	public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
		this.onCheckChangeListener = onCheckChangeListener;
	}
	
	public void setCheckBg(int checkon, int checkun) {
		this.checkon = checkon;
		this.checkun = checkun;
		
		// Reapplying the current state redraws the image with the new drawables; the state is
		// unchanged, so no listener is called.
		setChecked(isChecked());
	}
	
	public void setChecked(boolean checked) {
		// Holds the previous state, so the listener fires only when the state actually changes.
		boolean change = this.checked;
		this.checked = checked;
		
		if (checked) {
			setImageResource(checkon);
		} else {
			setImageResource(checkun);
		}
		if (change != checked) {
			if (onCheckChangeListener != null) {
				onCheckChangeListener.onChange(this, checked);
			}
		}
	}
	
	/**
	 * Updates the state and the image without calling the listener, for setting the state from
	 * code.
	 */
	public void setCheckedOnly(boolean checked) {
		this.checked = checked;
		if (checked) {
			setImageResource(checkon);
		} else {
			setImageResource(checkun);
		}
	}
}
