/*
 * Attaches TextWatchers to EditTexts that tidy numeric input as the user types, and forwards each
 * onTextChanged to an optional ExtraHandle. Editing the Editable inside afterTextChanged triggers
 * the watcher again, so each pass makes one fix and returns, and later passes finish the job.
 */
package net.duohuo.magappx.common.util;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public class InputNumUtil {

    public static void moneyStyle(EditText editText,final ExtraHandle handle){
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before afterTextChanged, so the handle sees the text before it is tidied.
                if(handle!=null){
                    handle.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String result = editable.toString();
                // Example: ".5" becomes "0.5"; "005" loses one zero per pass until it is "5"; "05"
                // becomes "5", while "0.5" is kept.
                if(result.startsWith(".")) {//第一个不能为.
                    editable.insert(0, "0");
                    return;
                }
                if(result.startsWith("00")){
                    editable.delete(0,1);
                    return;
                }
                if(result.startsWith("0")&&result.length()>1&& !result.startsWith("0.")){//第一个不能为0，0只能在第一个
                    editable.delete(0,1);
                    return;
                }
                int index = result.indexOf(".");
                // Handles text with no dot; a leading dot was already handled above.
                if(index<=0){
                    return;
                }
                //最多保留两位小数
                if(result.length()-index-1>2){
                    // Removes one digit past the second decimal, so "1.234" becomes "1.23"; longer
                    // pasted text loses one digit per pass.
                    editable.delete(index+3,index+4);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


        });
    }

    public static void IntegerStyle(EditText editText,final ExtraHandle handle){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(handle!=null){
                    handle.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //第一个不能为0，0只能在第一个
                if(editable.toString().equals("0")){
                    // Only a lone "0" is removed; text such as "05" or "10" is left as it is, and
                    // this style sets no input type.
                    editable.delete(0,1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


        });
    }

    public interface ExtraHandle{
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

}
