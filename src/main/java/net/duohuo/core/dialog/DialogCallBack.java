package net.duohuo.core.dialog;

public interface DialogCallBack {

    /**
     * which is the button or item clicked; -1 is the confirm button.
     */
    void onClick(int which);
}
