/*
 * Maps a string code to a bottom separator: "1" shows the blank spacer, "2" shows the line, and
 * any other value, including null, hides both.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class BottomBlankDataView extends DataView<String>{
	
	@BindView(R.id.blank)
	View blankV;
	
	@BindView(R.id.line)
	View lineV;

	public BottomBlankDataView(Context context, View view) {
		super(context, view);
	}

	@Override
	public void bindView(String data) {
		if("1".equals(data)){
			resetVisible(true,false);
		}else if("2".equals(data)){
			resetVisible(false,true);
		}else {
			resetVisible(false,false);
		}
	}
	
	/**
	 * Each flag maps to VISIBLE or GONE, so a hidden view takes no layout space. It can also be
	 * called directly without binding data.
	 */
	public void resetVisible(boolean blankVisible,boolean lineVisible){
		blankV.setVisibility(blankVisible?View.VISIBLE:View.GONE);
		lineV.setVisibility(lineVisible?View.VISIBLE:View.GONE);
	}

}
