/*
 * Shows a top spacer, a divider line or neither, picked by bindView from a string code.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class TopBlankDataView extends DataView<String> {

	@BindView(R.id.blank)
	View blankV;
	@BindView(R.id.line)
	View lineV;
	public TopBlankDataView(Context context, View view) {
		super(context, view);
	}

	@Override
	public void bindView(String data) {
		// Code "1" shows only the blank and "2" only the line; any other value, null included,
		// hides both.
		if("1".equals(data)){
			resetVisible(true,false);
		}else if ("2".equals(data)){
			resetVisible(false,true);
		}else{
			resetVisible(false,false);
		}
	}

	/**
	 *  为true时显示
	 * @param topBlank
	 * @param line
	 */
	public void resetVisible(boolean topBlank,boolean line){
		blankV.setVisibility(topBlank?View.VISIBLE : View.GONE);
		lineV.setVisibility(line?View.VISIBLE : View.GONE);
	}
}
