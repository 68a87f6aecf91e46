/*
 * Helps with form input: it checks fields for empty text, and it wires a text view with an
 * optional icon and clear button. The clear button follows both the text and the focus, while the
 * icon and text colour switch on focus. It also resolves drawable resource ids by name through
 * reflection on R.drawable, falling back to a default id.
 */
package net.duohuo.magappx.common.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

public class FormUtil {

	/**
	 * Stops at the first empty field; called with no views, it returns true.
	 */
	public static boolean isNotEmpyt(TextView... editTexts) {
		for (int i = 0; i < editTexts.length; i++) {
			if (TextUtils.isEmpty(editTexts[i].getText().toString())) {
				return false;
			}
		}
		return true;
	}

	public static void inputIconClear(final TextView textV,
			final ImageView iconV, final View clearV,
			final int icon_n, final int icon_f) {
		textV.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (clearV != null) {
					clearV.setVisibility(TextUtils.isEmpty(textV.getText()) ? View.GONE
							: View.VISIBLE);
				}
			}
		});

		textV.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus shows the clear view only if there is text, and sets the focused
				// icon and the darker colour. Losing focus always hides the clear view and
				// restores the normal icon and the lighter colour.
				if (hasFocus) {
					if (clearV != null) {
						clearV.setVisibility(TextUtils.isEmpty(textV.getText()) ? View.GONE
								: View.VISIBLE);
					}
					if (iconV != null) {
						iconV.setImageResource(icon_f);
					}
					textV.setTextColor(Ioc.getApplicationContext().getResources().getColor(R.color.grey_dark));
				} else {
					if (clearV != null) {
						clearV.setVisibility(View.GONE);
					}
					if (iconV != null) {
						iconV.setImageResource(icon_n);
					}
					textV.setTextColor(Ioc.getApplicationContext().getResources().getColor(R.color.grey_light));
				}
			}

		});

		if (clearV != null) {
			clearV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Emptying the text fires afterTextChanged above, which then hides the clear
					// view.
					textV.setText("");
				}
			});
		}
	}

	public static void inputClear(TextView textV, View viewGroup) {
		// Passing 0 as both icon ids is harmless, because a null iconV skips setImageResource.
		inputIconClear(textV, null, viewGroup, 0, 0);
	}

	public static void inputColor(TextView textV) {
		inputIconClear(textV, null, null, 0, 0);
	}

	public static Integer getImgName(String prefix, int index, String suffix) {
		return getImgName(prefix, index, suffix,
				R.drawable.icon_256x256);
	}

	public static Integer getImgName(String prefix, int index, String suffix,
			Integer def_icon) {
		String imageName = prefix + index + suffix;
		return getImgName(imageName, def_icon);
	}

	public static Integer getImgName(String imageName, Integer def_icon) {
		int resId;
		try {
			Field field = R.drawable.class.getDeclaredField(imageName);
			// R.drawable fields are static, so getInt ignores its argument. A name with no
			// matching field throws, the exception is logged, and def_icon is returned; for
			// example, prefix "a", index 2 and suffix "b" look up "a2b".
			resId = field.getInt(def_icon);
			return resId;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return def_icon;
	}

}
