package cn.miveto.android.miveto;

/**
 * Told when a dialog closes on its confirming action.
 */
public interface DialogDismissListener {
    void onDialogDismissed();
}
