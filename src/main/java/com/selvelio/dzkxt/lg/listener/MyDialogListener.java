/*
 * Callback pair for a dialog's yes and no buttons, both without arguments.
 */
package com.selvelio.dzkxt.lg.listener;

public interface MyDialogListener {
    void onYesClick();
    void onNoClick();
}
