package panel;

import editdialogdi.EditDialogBuilder;

/**
 * Builds the edit dialog shown over the home screen.
 */
public interface PanelDependencies {
    EditDialogBuilder editDialogBuilder();
}
